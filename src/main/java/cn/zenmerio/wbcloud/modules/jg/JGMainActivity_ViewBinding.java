/*
 * Binds thirteen views of a JGMainActivity to its fields and clears them again. The constructor
 * looks up each view by id in a root view and stores it in the matching field, and unbind() sets
 * the same fields back to null. unbind() is meant to be called once per binding.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import com.kennyc.view.MultiStateView;

public class JGMainActivity_ViewBinding implements Unbinder {
  private JGMainActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public JGMainActivity_ViewBinding(JGMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * field name goes into the error message.
   */
  public JGMainActivity_ViewBinding(JGMainActivity target, View source) {
    this.target = target;

    target.mTVUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTVUserName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mLearnTime'", TextView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBtnStrency = Utils.findRequiredViewAsType(source, R.id.btn_strency, "field 'mBtnStrency'", Button.class);
    target.mTVHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTVHint'", TextView.class);
    // These two use the untyped lookup, so the fields only need to hold a plain View, as mLlExam
    // below does.
    target.hintLayout = Utils.findRequiredView(source, R.id.hintLayou, "field 'hintLayout'");
    target.hintLayout2 = Utils.findRequiredView(source, R.id.hintLayou2, "field 'hintLayout2'");
    target.mTVHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTVHint2'", TextView.class);
    target.mIvSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'mIvSet'", ImageView.class);
    target.mTVExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mTVExamTime'", TextView.class);
    target.mLlExam = Utils.findRequiredView(source, R.id.ll_exam, "field 'mLlExam'");
  }

  @Override
  public void unbind() {
    JGMainActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a failure part-way still marks the binding
    // as used.
    this.target = null;

    target.mTVUserName = null;
    target.mRecyclerView = null;
    target.mLearnTime = null;
    target.mMultiStateView = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnStrency = null;
    target.mTVHint = null;
    target.hintLayout = null;
    target.hintLayout2 = null;
    target.mTVHint2 = null;
    target.mIvSet = null;
    target.mTVExamTime = null;
    target.mLlExam = null;
  }
}
