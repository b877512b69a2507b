/*
 * Holds one exam plan entry as a Serializable bean whose strings default to empty and whose
 * numbers default to zero.
 */
package cn.zenmerio.wbcloud.bean

import java.io.Serializable

class JGTNBMExamListModel : Serializable {
    var tp_id: String = ""
    var tp_planNumber: Int = 0
    var tp_address: String = ""
    var tp_planName: String = ""
    var tp_unitName: String = ""
    var tp_startDate: String = ""
    var tp_endDate: String = ""
    var isApply : Int = 0
    var capacity : Int = 0
    var isFull : Int = 0
}
