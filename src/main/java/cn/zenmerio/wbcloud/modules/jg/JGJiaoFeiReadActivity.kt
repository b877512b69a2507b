/*
 * Shows the commitment text the user must read and keeps the confirm button disabled during a
 * 30-second countdown. After that, the checkbox must be ticked before a click does anything. Two
 * boolean extras, key1 and key2, choose what a confirmed click does: submit the signature to the
 * server, report that it is already signed, or just return RESULT_OK to the caller. The submission
 * path and the plain path both end by setting RESULT_OK and finishing, while a failed submission
 * leaves the screen open. The countdown is cancelled in onDestroy.
 */
package cn.zenmerio.wbcloud.modules.jg

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.bean.BaseModel
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.bradelin.baselibrary.net.RxKit

class JGJiaoFeiReadActivity : XActivity() {
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbar_title)
    lateinit var mToolbarTitle: MarqueeTextView

    @BindView(R.id.tv_zhiqingshu)
    @JvmField
    var tvZhiqingshu: TextView? = null

    @BindView(R.id.scrollView)
    @JvmField
    var scrollView: ScrollView? = null

    @BindView(R.id.checkbox)
    @JvmField
    var checkBox: CheckBox? = null

    @BindView(R.id.btn_read)
    @JvmField
    var btnRead: Button? = null

    /**
     * Filled from the key1 and key2 extras in initData; both stay false when the caller leaves the
     * extras out.
     */
    private var isSignCommitment = false
    private var isJiaoFeiRead = false

    /**
     * 承诺书内容
     */
    val text: String = "广州市保安员体能考试考生知情承诺书\n" +
            "\n" +
            "本人自愿参加保安员体能考试，自觉遵守本次体能考试考场纪律，并作以下承诺：\n" +
            "\n" +
            "一、本人清楚自身身体状况，确认身体状况能参加本次体能考试，如因身体健康状况不良，导致体能考试中出现的一切意外后果，由本人负责。\n" +
            "\n" +
            "二、诚信考试，不擅自离队，不冒名顶替。\n" +
            "\n" +
            "三、服从现场考务人员的指挥，接受体能考试结果。\n" +
            "\n" +
            "上述所有条款本人已仔细阅读，无任何异议。"


    override fun initData(savedInstanceState: Bundle?) {
        mToolbarTitle.text = "① 阅读和签订承诺书"
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        tvZhiqingshu?.text = text
        // onFinish re-enables the button only when isJiaoFeiRead is false. With key2 true, the
        // button stays disabled and shows the label set below.
        btnRead?.isEnabled = false
        countDownTimer.start()

        // The timer's callbacks check isJiaoFeiRead each time they run, so the value read here
        // decides whether the countdown text and re-enabling happen.
        isSignCommitment = intent.getBooleanExtra("key1", false)
        isJiaoFeiRead = intent.getBooleanExtra("key2", false)
        if (isJiaoFeiRead) {
            btnRead?.text = "我已签订"
        }

        btnRead?.setOnClickListener {
            if (checkBox?.isChecked == true) {
                // Only key1 true with key2 false goes to the server. When key1 is false, the click
                // returns RESULT_OK right away with no request.
                if (isSignCommitment && !isJiaoFeiRead) {
                    actionSignCommitment()
                } else if (isSignCommitment && isJiaoFeiRead) {
                    getvDelegate().showConfirm("已签订")
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                getvDelegate().showConfirm("请选中复选框")
            }
        }
    }

    //签订承诺书
    private fun actionSignCommitment() {
        val loginData = LoginSp.getLoginData(context)
        Api.getInstance()
                .cbswService
                .signCommitment(loginData.s_id)
                .compose(RxKit.getLoadScheduler(this@JGJiaoFeiReadActivity, "正在提交中..."))
                .subscribe(object : MySubscriber<BaseModel<Any>>() {
                    // The caller sees RESULT_OK only after the server accepts the signature.
                    override fun onSuccess(result: BaseModel<Any>) {
                        super.onSuccess(result)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    // Left to MySubscriber's default handling; the activity stays open, so the
                    // user can tap again.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jg_jiaofei_read
    }

    /**
     * 30s倒计时，在此期间不让点击
     */
    val countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
        // Integer division of the remaining time: with 29500 ms left the label shows 29. Over the
        // 30000 ms run, at 1000 ms steps, it counts down in whole seconds.
        override fun onTick(millisUntilFinished: Long) {
            if (!isJiaoFeiRead) {
                btnRead?.text = "还有" + millisUntilFinished / 1000 + "秒可点击"
            }
        }

        override fun onFinish() {
            if (!isJiaoFeiRead) {
                btnRead?.text = "签订承诺书"
                btnRead?.isEnabled = true
            }
        }
    }

    /**
     * Cancelled before super so that no further ticks or onFinish touch the button after teardown.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}
