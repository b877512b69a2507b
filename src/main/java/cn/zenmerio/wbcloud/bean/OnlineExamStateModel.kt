/*
 * Adds an online exam state code to BaseModel, starting at -1.
 */
package cn.zenmerio.wbcloud.bean

class OnlineExamStateModel : BaseModel<Any>() {
    var onlineExamState: Int = -1
}
