/*
 * Gathers the image paths for the ID card and current photos, plus card holder text details. Most
 * fields are public through @JvmField and also have explicit Java-style getters and setters.
 * Period instead gets generated accessors, and issue has only a setter.
 */
package cn.zenmerio.wbcloud.bean

class PhotoCollectBean {

    @JvmField var idCardPath: String = ""
    @JvmField var idCardHeadPath: String = ""
    @JvmField var idCardOppositePath : String = ""
    @JvmField var nowPhotoPath : String = ""
    /**
     * The text details start null, while the path fields start empty, so readers must check these
     * for null.
     */
    @JvmField var name : String? = null
    @JvmField var cardNum : String? = null
    @JvmField var issue : String? = null
    var period : String? = null

    // PhotoCollectActivity reads and writes the fields through Java-style accessors
    fun getIdCardPath() = idCardPath
    fun setIdCardPath(path: String) { idCardPath = path }
    fun getIdCardHeadPath() = idCardHeadPath
    fun setIdCardHeadPath(path: String) { idCardHeadPath = path }
    fun getIdCardOppositePath() = idCardOppositePath
    fun setIdCardOppositePath(path: String) { idCardOppositePath = path }
    fun getNowPhotoPath() = nowPhotoPath
    fun setNowPhotoPath(path: String) { nowPhotoPath = path }
    fun getName() = name
    fun setName(value: String?) { name = value }
    fun getCardNum() = cardNum
    fun setCardNum(value: String?) { cardNum = value }
    fun setIssue(value: String?) { issue = value }

}
