/*
 * Holds one app version record; every field is nullable and defaults to 0 or an empty string, so a
 * record can be built with no arguments.
 */
package cn.syrelix.updatelib.beans

/**
 * versionCode is a String, so numeric comparisons must parse it first.
 */
data class ZbAppVersionData(
    val appId: Int? = 0,
    val appShort: String? = "",
    val appTitle: String? = "",
    val appType: String? = "",
    val bundleId: String? = "",
    val createBy: String? = "",
    val createTime: String? = "",
    val downloadUrl: String? = "",
    val iconUrl: String? = "",
    val remark: String? = "",
    val updateBy: String? = "",
    val updateTime: String? = "",
    val versionCode: String? = "",
    val versionName: String? = ""
)
