/*
 * A Timber tree that drops DEBUG, VERBOSE and INFO messages and passes every other priority to the
 * parent tree, which sends it to Logger.
 */
package cn.zenmerio.mvplibrary.log

import android.util.Log

class ReleaseTree : ThreadAwareDebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return !(priority == Log.DEBUG || priority == Log.VERBOSE || priority == Log.INFO)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            super.log(priority, tag, message, t)
        }
    }
}
