/*
 * Pairs a status code and message with a version record that defaults to an empty one.
 */
package cn.syrelix.updatelib.beans

data class ZbAppVersionResult(
    val code: Int? = 0,
    val data: ZbAppVersionData? = ZbAppVersionData(),
    val msg: String? = ""
)
