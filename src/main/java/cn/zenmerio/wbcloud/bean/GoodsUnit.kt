/*
 * Maps goods units between lowercase English abbreviations and Chinese constant names, with 未知 and
 * an empty abbreviation as the fallback. Every lookup scans values() in order, and
 * getEnumListByShape returns the unit choices for a shape code.
 */
package cn.zenmerio.wbcloud.bean

import android.text.TextUtils

/**
 * 单位英文->字段名，中文->枚举名称
 */
enum class GoodsUnit(val unitEn : String) {


    毫克("mg"),
    克("g"),
    千克("kg"),
    吨("t"),
    毫升("ml"),
    升("l"),
    千升("kl"),
    未知("");


    /**
     * Matching ignores case, so "KG" gives 千克; blank or unmatched input gives 未知. Being an
     * instance method, it needs some constant as receiver.
     */
    fun getEnumByValue(unitEn: String): GoodsUnit {
        if (TextUtils.isEmpty(unitEn))
            return 未知
        values().forEach {
            if (it.unitEn.equals(unitEn, true)) {
                return it
            }
        }
        return 未知
    }



    companion object {
        fun getEnumListByShape(shape: String): List<GoodsUnit> {
            val list = ArrayList<GoodsUnit>()
            if (TextUtils.isEmpty(shape))
                return list
            // G gives mass units and Y volume units, each smallest first; any other code gives an
            // empty list.
            if ("G".equals(shape, ignoreCase = true)) {
                list.add(毫克)
                list.add(GoodsUnit.克)
                list.add(GoodsUnit.千克)
                list.add(GoodsUnit.吨)
            } else if ("Y".equals(shape, ignoreCase = true)) {
                list.add(毫升)
                list.add(GoodsUnit.升)
                list.add(GoodsUnit.千升)
            }
            return list
        }


        /**
         * The match on constant name is exact, so "千克" gives "kg", while unknown input and 未知 both
         * give "".
         */
        fun getUnitEnByCn(cn : String): String {
            if (TextUtils.isEmpty(cn))
                return ""
            GoodsUnit.values().forEach {
                if (it.name == cn) {
                    return it.unitEn
                }
            }
            return ""
        }
    }
}
