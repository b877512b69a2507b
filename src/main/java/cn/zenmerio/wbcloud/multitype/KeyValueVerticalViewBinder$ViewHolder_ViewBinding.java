/*
 * Looks up the key text, the editable value field and the required-star view of a
 * KeyValueVerticalViewBinder.ViewHolder in its row, and nulls them on unbind. A second unbind
 * throws IllegalStateException.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class KeyValueVerticalViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private KeyValueVerticalViewBinder.ViewHolder target;

  public KeyValueVerticalViewBinder$ViewHolder_ViewBinding(KeyValueVerticalViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field \'mTvKey\'", TextView.class);
    // Despite its name, mTvValue must be an EditText in the row, or the typed lookup fails.
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field \'mTvValue\'", EditText.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field \'mTvStar\'", TextView.class);
  }

  @Override
  public void unbind() {
    KeyValueVerticalViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
    target.mTvStar = null;
  }
}
