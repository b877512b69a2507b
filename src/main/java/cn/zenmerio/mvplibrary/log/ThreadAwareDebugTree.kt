/*
 * Routes Timber logging to the Logger library and adds the calling source line to automatically
 * derived tags.
 */
package cn.zenmerio.mvplibrary.log

import com.orhanobut.logger.Logger
import timber.log.Timber

/**
 * Timber 日志打印
 */
open class ThreadAwareDebugTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Logger.log(priority, tag, message, t)
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        return super.createStackElementTag(element) + "(Line " + element.lineNumber + ")"
    }
}
