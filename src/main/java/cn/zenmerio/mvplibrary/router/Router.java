/*
 * Each Router wraps one Intent, so build and launch a new Router for every navigation.
 */
package cn.zenmerio.mvplibrary.router;

import android.app.Activity;
import android.content.Intent;

/**
 * Fluent screen start: Router.newIntent(from).to(Screen.class).putString(..).launch().
 * With requestCode set the screen is started for a result, otherwise plainly.
 */
public class Router {

    private final Activity from;
    private final Intent intent = new Intent();
    /**
     * -1 means no result is wanted unless requestCode is called.
     */
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        // Sets the target screen; launch without it sends an intent that names no component.
        intent.setClass(from, to);
        return this;
    }

    public Router putString(String key, String value) {
        // Putting the same key again replaces the earlier value.
        intent.putExtra(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        // Any value of zero or more starts the screen for a result, so requestCode(0) still
        // returns a result; negative values start it plainly.
        if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }
}
