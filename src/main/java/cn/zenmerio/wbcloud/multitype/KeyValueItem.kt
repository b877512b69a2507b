/*
 * Holds the data for one key/value form or detail row. It carries a label, an optional value and
 * unit, a row type from ItemType, display flags (divider, required mark, top and bottom borders,
 * vertical layout), value drawable and colors, and date settings. Each constructor sets only the
 * fields in its own parameter list and leaves every other field at its declared default. For
 * example, KeyValueItem(key, value) gives a TYPE_DETAIL row with isShowLine true, isRequired false
 * and no listener. Every field stays mutable, so callers can adjust an item after building it.
 */
package cn.zenmerio.wbcloud.multitype

import android.view.View
import androidx.annotation.IntDef
import java.util.Calendar

class KeyValueItem {
    @JvmField var key: String? = null
    @JvmField var value: String? = null
    var unit: String? = null
    /**
     * Nullable, yet it starts at 0L rather than null, so readers see 0 until a time is assigned.
     */
    @JvmField var dateTime: Long? = 0L
    /**
     * Starts as TYPE_DETAIL. Constructors without an itemType parameter, such as (key, value,
     * isShowLine), keep that value.
     */
    @ItemType @JvmField var itemType: Int = TYPE_DETAIL
    @JvmField var hint: String? = null
    @JvmField var listener: View.OnClickListener? = null
    @JvmField var isShowLine: Boolean = true
    @JvmField var isRequired: Boolean = false
    @JvmField var isShowTop: Boolean = false
    @JvmField var isShowBottom: Boolean = false
    @JvmField var valueDrawable = 0 // 右侧的 drawable
    @JvmField var valueColor = 0
    @JvmField var valueTextColor = 0
    var isEnable = true
    @JvmField var isHtmlValue = false
    @JvmField var isVertical = false
    @JvmField var datePattern: String = ""
    /**
     * No constructor sets datePattern, dateStart or dateEnd, so they must be assigned after
     * construction; the two Calendar bounds stay null until then.
     */
    @JvmField var dateStart: Calendar? = null
    @JvmField var dateEnd: Calendar? = null

    constructor(key: String, @ItemType itemType: Int) {
        this.key = key
        this.itemType = itemType
    }

    constructor(key: String, @ItemType itemType: Int, isRequired: Boolean) {
        this.key = key
        this.isRequired = isRequired
        this.itemType = itemType
    }

    constructor(key: String, value: String?, @ItemType itemType: Int) {
        this.key = key
        this.value = value
        this.itemType = itemType
    }

    constructor(key: String, @ItemType itemType: Int, listener: View.OnClickListener?) {
        this.key = key
        this.listener = listener
        this.itemType = itemType
    }

    constructor(key: String, @ItemType itemType: Int, isRequired: Boolean, isShowLine: Boolean) {
        this.key = key
        this.isShowLine = isShowLine
        this.itemType = itemType
        this.isRequired = isRequired
    }

    constructor(key: String, @ItemType itemType: Int, isRequired: Boolean, listener: View.OnClickListener?) {
        this.key = key
        this.isRequired = isRequired
        this.itemType = itemType
        this.listener = listener
    }

    constructor(key: String, value: String?, isShowLine: Boolean) {
        this.key = key
        this.value = value
        this.isShowLine = isShowLine
    }

    constructor(key: String, value: String?, isShowLine: Boolean, isShowTop: Boolean, isShowBottom: Boolean) {
        this.key = key
        this.value = value
        this.isShowLine = isShowLine
        this.isShowBottom = isShowBottom
        this.isShowTop = isShowTop
    }

    constructor(key: String, value: String?) {
        this.key = key
        this.value = value
    }

    constructor(key: String, value: String?, @ItemType itemType: Int, isRequired: Boolean) {
        this.key = key
        this.value = value
        this.itemType = itemType
        this.isRequired = isRequired
    }

    constructor(key: String, value: String?, @ItemType itemType: Int, isRequired: Boolean, isShowLine: Boolean) {
        this.key = key
        this.value = value
        this.isShowLine = isShowLine
        this.itemType = itemType
        this.isRequired = isRequired
    }

    constructor(key: String, value: String?, listener: View.OnClickListener?) {
        this.key = key
        this.value = value
        this.listener = listener
    }

    constructor(key: String, value: String?, listener: View.OnClickListener?, valueDrawable: Int) {
        this.key = key
        this.value = value
        this.listener = listener
        this.valueDrawable = valueDrawable
    }

    constructor(key: String, value: String?, isShowLine: Boolean, listener: View.OnClickListener?, valueDrawable: Int) {
        this.key = key
        this.value = value
        this.isShowLine = isShowLine
        this.listener = listener
        this.valueDrawable = valueDrawable
    }

    /**
     * The only constructor that sets valueColor. Its parameter order puts valueDrawable before
     * listener, the reverse of the (key, value, listener, valueDrawable) form.
     */
    constructor(key: String, value: String?, itemType: Int, valueDrawable: Int, listener: View.OnClickListener?, valueColor: Int) {
        this.key = key
        this.value = value
        this.listener = listener
        this.valueDrawable = valueDrawable
        this.itemType = itemType
        this.valueColor = valueColor
    }

    /**
     * Catch-all constructor with named defaults. Here value defaults to "", while constructors
     * without a value parameter leave it null. For example, KeyValueItem("Name", isVertical =
     * true) yields a TYPE_DETAIL row with value "", isShowLine true and no listener.
     */
    constructor(key: String, @ItemType itemType: Int = TYPE_DETAIL, value: String? = "", isRequired: Boolean = false,
                isShowLine: Boolean = true, isShowTop: Boolean = false, isShowBottom: Boolean = false,
                valueDrawable: Int = 0, isVertical: Boolean = false, listener: View.OnClickListener? = null) {
        this.key = key
        this.value = value
        this.itemType = itemType
        this.isRequired = isRequired
        this.isShowLine = isShowLine
        this.isShowTop = isShowTop
        this.isShowBottom = isShowBottom
        this.listener = listener
        this.valueDrawable = valueDrawable
        this.isVertical = isVertical
    }

    @IntDef(TYPE_DETAIL,
            TYPE_EDIT,
            TYPE_SELECT,
            TYPE_DATE,
            TYPE_EDIT_PHONE,
            TYPE_EDIT_NUMBER,
            TYPE_EDIT_MULTI_LINE,
            TYPE_EDIT_NUMBER_DECIMAL,
            TYPE_DATE_TIME,
            TYPE_EDIT_PASSWORD
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemType

    /**
     * Values run from 1 to 10 without gaps. A new type needs both a constant here and an entry in
     * the IntDef list above.
     */
    companion object {
        const val TYPE_DETAIL = 1
        const val TYPE_EDIT = 2
        const val TYPE_SELECT = 3
        const val TYPE_DATE = 4 // 时间
        const val TYPE_EDIT_PHONE = 5
        const val TYPE_EDIT_NUMBER = 6
        const val TYPE_EDIT_MULTI_LINE = 7
        const val TYPE_EDIT_NUMBER_DECIMAL = 8
        const val TYPE_DATE_TIME = 9
        const val TYPE_EDIT_PASSWORD = 10
    }
}
