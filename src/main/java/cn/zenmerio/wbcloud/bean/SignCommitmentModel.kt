/*
 * Adds a commitment letter signing status to BaseModel, starting at -1.
 */
package cn.zenmerio.wbcloud.bean

class SignCommitmentModel : BaseModel<Any>() {

    /**
     * 诚信承诺书签署状态
     */
    var sign : Int = -1  //默认为-1
}
