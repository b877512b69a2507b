/*
 * Describes one main menu tile with its label, optional icon resource, background color and click
 * listener.
 */
package cn.zenmerio.wbcloud.bean

import android.view.View
import cn.zenmerio.wbcloud.R
import java.io.Serializable

class MainMenuItem(name :String,showIcon : Boolean,icon : Int?,bgColor : Int,listener : View.OnClickListener?) : Serializable {

    var name :String = ""
    var showIcon : Boolean = true
    var icon : Int? = R.drawable.icon_zpcj
    var bgColor : Int = 0
    var  listener : View.OnClickListener? = null

    /**
     * Runs after the property initializers, so every constructor argument replaces its default,
     * and a null icon replaces icon_zpcj.
     */
    init {
        this.name = name
        this.showIcon = showIcon
        this.icon = icon
        this.bgColor = bgColor
        this.listener = listener
    }
}
