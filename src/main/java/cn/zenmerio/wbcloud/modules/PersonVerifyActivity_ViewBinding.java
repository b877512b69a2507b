/*
 * Looks up each PersonVerifyActivity view field by id within a root view, checking its type, and
 * unbind nulls them again. Each instance unbinds once only.
 */
package cn.zenmerio.wbcloud.modules;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;

public class PersonVerifyActivity_ViewBinding implements Unbinder {
	private PersonVerifyActivity target;

	/**
	 * Searches from the activity window's decor view, covering its whole layout.
	 */
	public PersonVerifyActivity_ViewBinding(PersonVerifyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * The toolbar title must be a MarqueeTextView; a missing id or other type fails here.
	 */
	public PersonVerifyActivity_ViewBinding(PersonVerifyActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", MarqueeTextView.class);
		target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
		target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
	}

	/**
	 * A second call throws because the target reference is cleared first.
	 */
	@Override
	public void unbind() {
		PersonVerifyActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.toolbarTitle = null;
		target.ivPhoto = null;
		target.ivPhoto2 = null;
	}
}
