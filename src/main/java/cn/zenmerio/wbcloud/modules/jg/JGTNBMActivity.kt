/*
 * Shows two step rows: a video step and a reading step. Each finished step is tracked by a boolean
 * flag and shown by swapping its row's background drawable. The flags are set to true from three
 * places: a server commitment check started on each initData, results from the child screens
 * (request codes 200 and 100), and values restored from the saved instance state. Flags are only
 * ever set to true, so these sources can arrive in any order without undoing one another.
 */
package cn.zenmerio.wbcloud.modules.jg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.router.Router
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.bean.JGTNBMVideo
import cn.zenmerio.wbcloud.bean.SignCommitmentModel
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.bradelin.baselibrary.net.RxKit

import es.dmoral.toasty.MyToast

class JGTNBMActivity : XActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, reqCode: Int) {
            // The request code lets the caller tell this screen's result apart in its own
            // onActivityResult.
            Router.newIntent(activity).to(JGTNBMActivity::class.java)
                .requestCode(reqCode)
                .launch()
        }
    }

    @BindView(R.id.ll_1)
    @JvmField
    var ll1: LinearLayout? = null

    @BindView(R.id.ll_2)
    @JvmField
    var ll2: LinearLayout? = null

    @BindView(R.id.ll_3)
    @JvmField
    var ll3: LinearLayout? = null

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null
    @BindView(R.id.toolbar_title)
    @JvmField
    var mToolbarTitle: MarqueeTextView? = null

    var isVideoRead = false
    var isJiaoFeiRead = false

    /**
     * These keys are written in onSaveInstanceState and read back in initData, so both places must
     * use the same strings.
     */
    private val saveIsJFeiRead = "save_isJiaoFeiRead"
    private val saveIsVideoRead = "save_isVideoRead"

    override fun getLayoutId() = R.layout.activity_jg_tnbm

    override fun initData(savedInstanceState: Bundle?) {
        mToolbarTitle!!.text = "体能考试须知"
        mToolbar!!.setNavigationOnClickListener {
            // The launcher gets RESULT_OK only when both steps are done. Otherwise no result is
            // set here.
            if (isVideoRead && isJiaoFeiRead) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                onBackPressed()
            }
        }

        ll1!!.setBackgroundResource(R.drawable.shape_bg_6_rect_corners20dp)
        ll2!!.setBackgroundResource(R.drawable.shape_bg_6_rect_corners20dp)

        ll1?.setOnClickListener {
            Api.getInstance().cbswService.loadVideoIntroduce()
                .compose(RxKit.getLoadScheduler(this))
                .subscribe(object : MySubscriber<JGTNBMVideo>(){
                    override fun onSuccess(result: JGTNBMVideo?) {
                        super.onSuccess(result)
                        // The server gives the video URL. Request code 200 makes onActivityResult
                        // mark the video step done when the player returns RESULT_OK.
                        JGSingleVideoPlayActivity.launch(context, result!!.url, 200)
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        MyToast.errorBig(t!!.message)
                    }
                })
        }

        ll2?.setOnClickListener {
            // The prompt shows only when both flags are false. If either flag is already true, the
            // reading screen opens.
            if (!isVideoRead && !isJiaoFeiRead) {
                getvDelegate().showConfirm("请先查看①体能考试标准及要求")
                return@setOnClickListener
            }
            val intent = Intent(this, JGJiaoFeiReadActivity::class.java)
            intent.putExtra("key1", true)
            // key2 tells the reading screen whether this step was already done. Request code 100
            // routes its result back to onActivityResult.
            intent.putExtra("key2", isJiaoFeiRead)
            context.startActivityForResult(intent, 100)
        }

        // This check runs on every initData, including after a restore, and its callback arrives
        // asynchronously.
        checkSignCommitment()

        // Restored flags can only turn steps on, so a late server result cannot be overwritten
        // with false.
        savedInstanceState?.let {
            //已查看视频标记
            if (it.getBoolean(saveIsVideoRead)) {
                isVideoRead = true
                ll1!!.setBackgroundResource(R.drawable.shape_bg_2_rect_corners20dp)
            }
            //已查看缴费标记
            if (it.getBoolean(saveIsJFeiRead)) {
                isJiaoFeiRead = true
                ll2!!.setBackgroundResource(R.drawable.shape_bg_3_rect_corners20dp)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(saveIsVideoRead, isVideoRead)
        outState.putBoolean(saveIsJFeiRead, isJiaoFeiRead)
    }

    private fun checkSignCommitment() {
        val loginData = LoginSp.getLoginData(context)
        Api.getInstance().cbswService.checkSignCommitment(loginData.s_id)
            .compose(RxKit.getLoadScheduler(this))
            .subscribe(object : MySubscriber<SignCommitmentModel>() {
                override fun onSuccess(result: SignCommitmentModel?) {
                    super.onSuccess(result)
                    // Only a sign value of 1 marks both steps done at once. Any other value leaves
                    // the current flags and backgrounds unchanged.
                    if (result!!.sign == 1) {
                        isVideoRead = true
                        ll1!!.setBackgroundResource(R.drawable.shape_bg_2_rect_corners20dp)
                        isJiaoFeiRead = true
                        ll2!!.setBackgroundResource(R.drawable.shape_bg_3_rect_corners20dp)
                    }
                }

                override fun onError(t: Throwable?) {
                    super.onError(t)
                    getvDelegate().showConfirm(t!!.message)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as the user backing out of a child screen, leave both
        // flags as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                isJiaoFeiRead = true
                ll2!!.setBackgroundResource(R.drawable.shape_bg_3_rect_corners20dp)
            }
            if (requestCode == 200) {
                isVideoRead = true
                ll1!!.setBackgroundResource(R.drawable.shape_bg_2_rect_corners20dp)
            }
        }
    }
}
