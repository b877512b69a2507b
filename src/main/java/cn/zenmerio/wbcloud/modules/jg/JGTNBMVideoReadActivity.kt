/*
 * Plays an introductory video fetched from the server and lets the user continue at any time.
 * initData sets the toolbar, then requests a JGTNBMVideo through the API service under RxKit's
 * load scheduler. On success, the returned URL is given to the VideoView and playback starts. The
 * button returns RESULT_OK to the caller and closes, without waiting for the request or the video.
 */
package cn.zenmerio.wbcloud.modules.jg

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.VideoView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.bean.JGTNBMVideo
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.bradelin.baselibrary.net.RxKit

class JGTNBMVideoReadActivity : XActivity() {

    @JvmField
    @BindView(R.id.toolbar_title)
    var mToolbarTitle: MarqueeTextView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.videoView)
    var videoView: VideoView? = null

    @JvmField
    @BindView(R.id.btn_read)
    var btn_read: Button? = null


    override fun getLayoutId(): Int = R.layout.activity_jg_tnbm_video

    override fun initData(savedInstanceState: Bundle?) {
        mToolbarTitle!!.text = "体能考试标准及要求"
        mToolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }

        // The request is asynchronous, so the button handler below is attached right away and
        // works whether or not the video has loaded.
        Api.getInstance()
            .cbswService
            .loadVideoIntroduce()
            .compose(
                    RxKit.getLoadScheduler(this))
            .subscribe(object : MySubscriber<JGTNBMVideo>() {
                override fun onSuccess(result: JGTNBMVideo?) {
                    super.onSuccess(result)
                    // The path is set before start so that playback begins with the fetched URL;
                    // both calls are skipped if the view is unbound.
                    videoView?.run {
                        setVideoPath(result!!.url)
                    }
                    videoView?.start()
                }
            })

        // The result is always RESULT_OK; nothing checks how much of the video was played.
        btn_read?.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

    }
}
