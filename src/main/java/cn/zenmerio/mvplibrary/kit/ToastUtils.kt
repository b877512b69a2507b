/*
 * Shows short or long toasts from plain text, string resources or format strings, and every public
 * call ends in the private CharSequence overload that keeps one shared Toast. init must run first,
 * because it sets the context that every show reads. The Safe variants post their work to the
 * main-looper handler, so they can be called from any thread; the others run on the calling
 * thread. cancelToast discards the shared toast, so the next show creates a new one.
 */
package cn.zenmerio.mvplibrary.kit

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    /**
     * Bound to the main looper, so lambdas posted by the Safe methods run on the UI thread.
     */
    private val sHandler = Handler(Looper.getMainLooper())
    /**
     * Being lateinit, reading this before init throws; only the application context is stored
     * here.
     */
    private lateinit var sContext: Context
    private var isJumpWhenMore: Boolean = false
    private var sToast: Toast? = null

    @JvmStatic
    fun init(isJumpWhenMore: Boolean, context: Context) {
        ToastUtils.isJumpWhenMore = isJumpWhenMore
        sContext = context.applicationContext
    }

    @JvmStatic
    fun showShortToastSafe(text: CharSequence) {
        sHandler.post { showToast(text, Toast.LENGTH_SHORT) }
    }

    @JvmStatic
    fun showShortToastSafe(resId: Int) {
        sHandler.post { showToast(resId, Toast.LENGTH_SHORT) }
    }

    @JvmStatic
    fun showShortToastSafe(resId: Int, vararg args: Any?) {
        sHandler.post { showToast(resId, Toast.LENGTH_SHORT, *args) }
    }

    @JvmStatic
    fun showShortToastSafe(format: String, vararg args: Any?) {
        sHandler.post { showToast(format, Toast.LENGTH_SHORT, *args) }
    }


    @JvmStatic
    fun showLongToastSafe(text: CharSequence) {
        sHandler.post { showToast(text, Toast.LENGTH_LONG) }
    }

    @JvmStatic
    fun showLongToastSafe(resId: Int) {
        sHandler.post { showToast(resId, Toast.LENGTH_LONG) }
    }

    @JvmStatic
    fun showLongToastSafe(resId: Int, vararg args: Any?) {
        sHandler.post { showToast(resId, Toast.LENGTH_LONG, *args) }
    }

    @JvmStatic
    fun showLongToastSafe(format: String, vararg args: Any?) {
        sHandler.post { showToast(format, Toast.LENGTH_LONG, *args) }
    }

    @JvmStatic
    fun showShortToast(text: CharSequence) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShortToast(resId: Int) {
        showToast(resId, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShortToast(resId: Int, vararg args: Any?) {
        showToast(resId, Toast.LENGTH_SHORT, *args)
    }

    @JvmStatic
    fun showShortToast(format: String, vararg args: Any?) {
        showToast(format, Toast.LENGTH_SHORT, *args)
    }

    @JvmStatic
    fun showLongToast(text: CharSequence) {
        showToast(text, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLongToast(resId: Int) {
        showToast(resId, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showLongToast(resId: Int, vararg args: Any?) {
        showToast(resId, Toast.LENGTH_LONG, *args)
    }

    @JvmStatic
    fun showLongToast(format: String, vararg args: Any?) {
        showToast(format, Toast.LENGTH_LONG, *args)
    }

    private fun showToast(resId: Int, duration: Int) {
        // getText can return styled text, but toString drops its spans, so only the plain
        // characters are shown.
        showToast(sContext.resources.getText(resId).toString() as CharSequence, duration)
    }

    private fun showToast(resId: Int, duration: Int, vararg args: Any?) {
        val s = sContext.resources.getString(resId)
        // For example, a resource string "%d new" formatted with the argument 3 yields "3 new".
        showToast(String.format(s, *args) as CharSequence, duration)
    }

    private fun showToast(format: String, duration: Int, vararg args: Any?) {
        val s = String.format(format, *args)
        showToast(s as CharSequence, duration)
    }

    private fun showToast(text: CharSequence, duration: Int) {
        // When this flag is set, the current toast is cancelled and nulled, so the branch below
        // always builds a new Toast instead of updating the old one.
        if (isJumpWhenMore) {
            cancelToast()
        }
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, duration)
        } else {
            // Otherwise the existing instance gets the new text and duration and is shown again.
            sToast!!.setText(text)
            sToast!!.duration = duration
        }
        sToast!!.show()
    }

    @JvmStatic
    fun cancelToast() {
        if (sToast != null) {
            sToast!!.cancel()
            sToast = null
        }
    }

}
