/*
 * Fills ExamActivity's view fields from a layout root, wires six click handlers, and undoes both
 * in unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one takes any root. Each required lookup throws if the id is absent or the view has the wrong
 * type; the quoted text names the field in that message. Clicks are debounced and forward to
 * changeExamType, chagneExamQuestionNumber or commitData. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind may be called only once.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private ExamActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners after the target's
   * own fields are nulled.
   */
  private View btnSingleView;
  private View btnJungeView;
  private View btnMultiView;
  private View btnUpView;
  private View btnNextView;
  private View btnCommitView;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up once untyped, then cast for the field, and
    // the same reference receives the listener.
    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", MarqueeTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.numRecyclerView = Utils.findRequiredViewAsType(source, R.id.numRecyclerView, "field 'numRecyclerView'", RecyclerView.class);
    target.examRecyclerView = Utils.findRequiredViewAsType(source, R.id.examRecyclerView, "field 'examRecyclerView'", LoopRecyclerViewPager.class);
    // The three question-type buttons share changeExamType. It receives the clicked view, so it
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_single, "field 'btn_single' and method 'changeExamType'");
    target.btn_single = Utils.castView(view, R.id.btn_single, "field 'btn_single'", TextView.class);
    btnSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeExamType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_junge, "field 'btn_junge' and method 'changeExamType'");
    target.btn_junge = Utils.castView(view, R.id.btn_junge, "field 'btn_junge'", TextView.class);
    btnJungeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeExamType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_multi, "field 'btn_multi' and method 'changeExamType'");
    target.btn_multi = Utils.castView(view, R.id.btn_multi, "field 'btn_multi'", TextView.class);
    btnMultiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeExamType(p0);
      }
    });
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Previous and next share chagneExamQuestionNumber and are likewise told apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btn_up' and method 'chagneExamQuestionNumber'");
    target.btn_up = Utils.castView(view, R.id.btn_up, "field 'btn_up'", Button.class);
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagneExamQuestionNumber(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'chagneExamQuestionNumber'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chagneExamQuestionNumber(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commitData'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    btnCommitView = view;
    // commitData takes no argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
    // These two are bound as plain View with no type check.
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before anything is cleared. A second call therefore
    // throws IllegalStateException instead of working on null fields.
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.numRecyclerView = null;
    target.examRecyclerView = null;
    target.btn_single = null;
    target.btn_junge = null;
    target.btn_multi = null;
    target.tv_grade = null;
    target.tv_time = null;
    target.btn_up = null;
    target.btn_next = null;
    target.btn_commit = null;
    target.bottomLayout = null;
    target.bottomLine = null;
    target.mSurfaceView = null;
    target.ivPhoto = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding the activity.
    btnSingleView.setOnClickListener(null);
    btnSingleView = null;
    btnJungeView.setOnClickListener(null);
    btnJungeView = null;
    btnMultiView.setOnClickListener(null);
    btnMultiView = null;
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
