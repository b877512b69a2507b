/*
 * Binds the single tv_simply field of ExpertSimplyFragment to its view in the given source and
 * clears it again on unbind.
 */
package cn.zenmerio.wbcloud.modules.expert;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class ExpertSimplyFragment_ViewBinding implements Unbinder {
    private ExpertSimplyFragment target;

    @UiThread
    public ExpertSimplyFragment_ViewBinding(ExpertSimplyFragment target, View source) {
        this.target = target;

        target.tv_simply = Utils.findRequiredViewAsType(source, R.id.tv_simply, "field 'tv_simply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertSimplyFragment target = this.target;
        // Because target is cleared before the field, a repeated unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_simply = null;
    }
}
