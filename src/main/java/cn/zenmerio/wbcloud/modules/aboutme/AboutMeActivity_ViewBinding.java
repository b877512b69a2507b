/*
 * Generated ButterKnife binder for AboutMeActivity. The constructor looks up six required views
 * under a root view and stores them, cast to their types, in the activity's fields, and unbind
 * nulls them again. There are no click handlers to attach or detach here, and unbind may run only
 * once.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before binding.
   */
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    // Each lookup throws through Utils if the id is missing or the view is of another type, with a
    // message naming the field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mRvSettings = Utils.findRequiredViewAsType(source, R.id.rv_settings, "field 'mRvSettings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mIvUser = null;
    target.mTvUsername = null;
    target.mTvCompanyName = null;
    target.mRvSettings = null;
  }
}
