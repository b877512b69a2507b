/*
 * Wires the seven views of ApproveItemEditViewBinder.ViewHolder to its fields for ButterKnife and
 * releases them again. The constructor finds each view by id in source and assigns it. unbind
 * nulls the same fields and the holder reference, so a binding is released at most once.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class ApproveItemEditViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private ApproveItemEditViewBinder.ViewHolder target;

    public ApproveItemEditViewBinder$ViewHolder_ViewBinding(ApproveItemEditViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the layout lacks the id or the view has a
        // different type.
        target.mEtApproveMessage = Utils.findRequiredViewAsType(source, R.id.et_approve_message, "field 'mEtApproveMessage'", EditText.class);
        target.mTvApproveCompany = Utils.findRequiredViewAsType(source, R.id.tv_approve_company, "field 'mTvApproveCompany'", TextView.class);
        target.mEtApprovePerson = Utils.findRequiredViewAsType(source, R.id.et_approve_person, "field 'mEtApprovePerson'", EditText.class);
        target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
        target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
        target.mRgSuggestion = Utils.findRequiredViewAsType(source, R.id.rg_suggestion, "field 'mRgSuggestion'", RadioGroup.class);
        target.mTvApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_time, "field 'mTvApproveTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ApproveItemEditViewBinder.ViewHolder target = this.target;
        // The reference is nulled right after this check, so a repeated unbind reaches it and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtApproveMessage = null;
        target.mTvApproveCompany = null;
        target.mEtApprovePerson = null;
        target.mRbYes = null;
        target.mRbNo = null;
        target.mRgSuggestion = null;
        target.mTvApproveTime = null;
    }
}
