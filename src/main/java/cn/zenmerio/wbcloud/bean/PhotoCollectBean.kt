package cn.zenmerio.wbcloud.bean

class PhotoCollectBean {

    var idCardPath: String = ""
    var idCardHeadPath: String = ""
    var idCardOppositePath : String = ""
    var nowPhotoPath : String = ""
    /**
     * These four may be null, unlike the path fields, which start empty.
     */
    var name : String? = null
    var cardNum : String? = null
    var issue : String? = null
    var period : String? = null

}
