// Stand-in for the pre-AndroidX support library's ActivityCompat (not served here; the member
// ARouter 1.5.2 calls to start a route's activity). On a device the build's Jetifier points that
// call at androidx; here it goes to androidx the same way.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
