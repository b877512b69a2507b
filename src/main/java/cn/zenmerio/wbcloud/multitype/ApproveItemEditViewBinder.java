/*
 * Binds an editable approval row for an ApproveItem in a multitype list: the user picks agree or
 * disagree and writes a message, and the row shows the logged-in user's data and today's date.
 * Edits flow back through listeners that look the item up by the holder's current adapter position
 * rather than using the bound item, and they do nothing when the holder has no position. The order
 * of steps in onBindViewHolder matters, because any text set after a watcher is attached is
 * written back into the item.
 */
package cn.zenmerio.wbcloud.multitype;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;
import cn.zenmerio.wbcloud.bean.LoginModel;
import cn.zenmerio.wbcloud.utils.DateUtil;

import com.drakeet.multitype.ItemViewBinder;

public class ApproveItemEditViewBinder extends ItemViewBinder<ApproveItem, ApproveItemEditViewBinder.ViewHolder> {

    /**
     * Context used only to read the stored login data.
     */
    private Activity mActivity;

    public ApproveItemEditViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_approve_edit_multi, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, ApproveItem item) {
        // The item's choice is shown with no listener attached, so restoring it writes into no item.
        holder.mRgSuggestion.setOnCheckedChangeListener(null);
        // Any value other than "1" or "2", including null, checks -1, which clears the group.
        holder.mRgSuggestion.check("1".equals(item.approveSuggestion) ? R.id.rb_yes
                : "2".equals(item.approveSuggestion) ? R.id.rb_no : -1);
        // Choosing yes fills the message with a fixed agreement text and choosing no clears it.
        // Either change passes through the message watcher, so the item's approveMessage is
        // updated along with approveSuggestion.
        holder.mRgSuggestion.setOnCheckedChangeListener((radioGroup, id) -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (id == R.id.rb_yes) {
                holder.mEtApproveMessage.setText("同意");
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    bean.approveSuggestion = "1";
                }
            } else if (id == R.id.rb_no) {
                holder.mEtApproveMessage.setText("");
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    bean.approveSuggestion = "2";
                }
            }
        });

        // The watchers of the previous bind are removed first, so they don't pile up on a
        // recycled holder; the tags keep them for that.
        if (holder.mEtApproveMessage.getTag() instanceof TextWatcher) {
            holder.mEtApproveMessage.removeTextChangedListener((TextWatcher) holder.mEtApproveMessage.getTag());
        }
        TextWatcher messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                if (obj instanceof ApproveItem) {
                    ApproveItem bean = (ApproveItem) obj;
                    // Empty text stores an empty string and any other text is trimmed, so this
                    // path never stores surrounding spaces.
                    bean.approveMessage = TextUtils.isEmpty(s) ? "" : s.toString().trim();
                }
            }
        };
        holder.mEtApproveMessage.addTextChangedListener(messageWatcher);
        holder.mEtApproveMessage.setTag(messageWatcher);
        if (holder.mEtApprovePerson.getTag() instanceof TextWatcher) {
            holder.mEtApprovePerson.removeTextChangedListener((TextWatcher) holder.mEtApprovePerson.getTag());
        }
        TextWatcher personWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the message, an empty person field leaves approvePerson unchanged instead
                // of clearing it.
                if (!TextUtils.isEmpty(s) && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Object obj = getAdapter().getItems().get(holder.getAdapterPosition());
                    if (obj instanceof ApproveItem) {
                        ApproveItem bean = (ApproveItem) obj;
                        bean.approvePerson = s.toString().trim();
                    }
                }
            }
        };
        holder.mEtApprovePerson.addTextChangedListener(personWatcher);
        holder.mEtApprovePerson.setTag(personWatcher);


        // These setText calls run after the watchers are attached, so the message is written back
        // trimmed, and the login user id becomes the item's approvePerson when it is non-empty.
        holder.mEtApproveMessage.setText(item.approveMessage);
        // On every bind, the login data supplies the name shown as company and the id shown as
        // person, and the time label shows today's date rather than item.approveTime.
        LoginModel bean = LoginSp.getLoginData(mActivity);
        holder.mTvApproveCompany.setText(bean.getRealityName());
        holder.mEtApprovePerson.setText(bean.getUserId());
        holder.mTvApproveTime.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_approve_message)
        EditText mEtApproveMessage;
        @BindView(R.id.tv_approve_company)
        TextView mTvApproveCompany;
        @BindView(R.id.et_approve_person)
        EditText mEtApprovePerson;
        @BindView(R.id.rb_yes)
        RadioButton mRbYes;
        @BindView(R.id.rb_no)
        RadioButton mRbNo;
        @BindView(R.id.rg_suggestion)
        RadioGroup mRgSuggestion;
        @BindView(R.id.tv_approve_time)
        TextView mTvApproveTime;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
