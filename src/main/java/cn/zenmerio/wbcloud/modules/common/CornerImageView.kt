/*
 * Image view that can clip itself to a rounded rectangle through the banner library's
 * ViewStyleSetter.
 */
package cn.zenmerio.wbcloud.modules.common

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zhpan.bannerview.provider.ViewStyleSetter

class CornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setRoundCorner(radius: Int) {
        // Below Lollipop the call does nothing, and the image keeps square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewStyleSetter(this).setRoundRect(radius)
        }
    }
}
