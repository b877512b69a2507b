/*
 * Adds an exam pass flag to BaseModel, left at -1 until assigned.
 */
package cn.zenmerio.wbcloud.bean

class OnlineExamIsPassModel : BaseModel<Any>() {

    /**
     * 考试是否通过
     */
    var isPass : Int = -1  //默认为-1
}
