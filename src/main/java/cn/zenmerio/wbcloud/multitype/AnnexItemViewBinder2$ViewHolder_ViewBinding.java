/*
 * Wires the views of AnnexItemViewBinder2.ViewHolder to its fields and clears them again, as the
 * ButterKnife Unbinder for that holder. The constructor looks up each of the eight views by id in
 * the source view and assigns it to the matching holder field. unbind then nulls those same fields
 * and drops the holder reference, so each binding can be released only once.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class AnnexItemViewBinder2$ViewHolder_ViewBinding implements Unbinder {
    private AnnexItemViewBinder2.ViewHolder target;

    public AnnexItemViewBinder2$ViewHolder_ViewBinding(AnnexItemViewBinder2.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type, so the row layout must contain all eight ids with
        // these types.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvAnnexName = Utils.findRequiredViewAsType(source, R.id.tv_annex_name, "field 'mTvAnnexName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mEtPublishGroup = Utils.findRequiredViewAsType(source, R.id.et_publish_group, "field 'mEtPublishGroup'", EditText.class);
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnexItemViewBinder2.ViewHolder target = this.target;
        // The reference is nulled below, so a second call reaches this check and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mTvAnnexName = null;
        target.mTvType = null;
        target.mIvDel = null;
        target.mEtNum = null;
        target.mEtPublishGroup = null;
        target.mTvStartDate = null;
        target.mTvEndDate = null;
    }
}
