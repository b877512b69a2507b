/*
 * Starts an activity of the given class, either plainly or for a result that comes back to the
 * calling activity under requestCode.
 */
package cn.zenmerio.mvplibrary.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    public static void openIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void openIntentForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }
}
