/*
 * Fills AnnexItemViewBinder.ViewHolder's fields from the row view and clears them on unbind. Each
 * lookup throws if the id is missing from the layout, and unbind throws IllegalStateException if
 * it is called a second time.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class AnnexItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private AnnexItemViewBinder.ViewHolder target;

    public AnnexItemViewBinder$ViewHolder_ViewBinding(AnnexItemViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.mTvAnnexName = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'mTvAnnexName'", TextView.class);
        target.mTvAnnexSize = Utils.findRequiredViewAsType(source, R.id.tv_annex_size, "field 'mTvAnnexSize'", TextView.class);
        target.mTvAnnexReview = Utils.findRequiredViewAsType(source, R.id.tv_annex_review, "field 'mTvAnnexReview'", TextView.class);
        target.mTvAnnexDelete = Utils.findRequiredViewAsType(source, R.id.tv_annex_delete, "field 'mTvAnnexDelete'", TextView.class);
        // The divider field is a plain View, so it uses the untyped lookup with no cast.
        target.mViewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'mViewDivide'");
    }

    @Override
    public void unbind() {
        AnnexItemViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnnexName = null;
        target.mTvAnnexSize = null;
        target.mTvAnnexReview = null;
        target.mTvAnnexDelete = null;
        target.mViewDivide = null;
    }
}
