/*
 * Looks up the seven child views of an approve row by resource id and stores them in the
 * ViewHolder's fields, then clears those fields on unbind. The constructor fills every field
 * before the holder is used. unbind works once: after it, target is null and a second call throws
 * IllegalStateException.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class ApproveItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so its null value marks the bindings
   * as cleared.
   */
  private ApproveItemViewBinder.ViewHolder target;

  public ApproveItemViewBinder$ViewHolder_ViewBinding(ApproveItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source lacks the id or the view is not a TextView, so the
    // layout and the field types must match.
    target.mTvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'mTvNode'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'mTvSuggestion'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is bound as a plain View, so any view class with this id is accepted as long as
    // the id is present.
    target.mViewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'mViewDivide'");
  }

  @Override
  public void unbind() {
    ApproveItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNode = null;
    target.mTvContent = null;
    target.mTvPerson = null;
    target.mTvUnit = null;
    target.mTvSuggestion = null;
    target.mTvTime = null;
    target.mViewDivide = null;
  }
}
