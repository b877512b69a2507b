/*
 * Connects SelectExamOrSignUpActivity to its layout. The constructor finds the toolbar title, the
 * toolbar and two buttons by id and stores them in the activity's fields, and unbind clears them
 * again. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.wbcloud.R;

public class SelectExamOrSignUpActivity_ViewBinding implements Unbinder {
    private SelectExamOrSignUpActivity target;

    public SelectExamOrSignUpActivity_ViewBinding(SelectExamOrSignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectExamOrSignUpActivity_ViewBinding(SelectExamOrSignUpActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.btnExam = Utils.findRequiredViewAsType(source, R.id.btn_exam, "field 'btnExam'", Button.class);
        target.btnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", Button.class);
    }

    @Override
    public void unbind() {
        SelectExamOrSignUpActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;

        target.btnExam = null;
        target.btnLook = null;
    }
}
