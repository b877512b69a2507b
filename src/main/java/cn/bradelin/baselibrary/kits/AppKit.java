/*
 * Keeps one process-wide Context: getContext returns whatever init last stored, or null before
 * init is called.
 */
package cn.bradelin.baselibrary.kits;

import android.content.Context;

public class AppKit {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
