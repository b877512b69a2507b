// Stand-in for the app maker's MyToast helper in es.dmoral.toasty (not in the tree; its library is
// not served here; called members only, written from this app's callers): plain Android toasts
// shown with the application context given to init().
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    private static Context sContext;

    private MyToast() {
    }

    /** The two flags' meaning is not visible in the app; they change nothing here. */
    public static void init(Context context, boolean flag1, boolean flag2) {
        sContext = context.getApplicationContext();
    }

    public static void errorBig(CharSequence message) {
        show(message == null ? "" : message);
    }

    public static void errorBig(int resId) {
        show(sContext.getText(resId));
    }

    public static void successBig(int resId) {
        show(sContext.getText(resId));
    }

    private static void show(CharSequence message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
