/*
 * Carries a video playback address on top of BaseModel, defaulting empty.
 */
package cn.zenmerio.wbcloud.bean

class JGTNBMVideo : BaseModel<Any>() {
    /**
     * 视频播放地址
     */
    var url:String=""
}
