/*
 * Shows the exam notice and lets it be confirmed only after a 30-second countdown has run out and
 * the checkbox is ticked. launch starts the screen for a result and passes the exam type. initData
 * sets the title from that type, disables the button and starts the timer. The timer's onFinish
 * re-enables the button, and a checked click returns RESULT_OK and finishes. onDestroy cancels the
 * timer so that no late tick touches the button.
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
import cn.zenmerio.mvplibrary.router.Router
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R

/**
* 须知
*/
class JGExamReadActivity : XActivity() {

    @BindView(R.id.scrollView)
    @JvmField
    var scrollView: ScrollView? = null

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.toolbar_title)
    @JvmField
    var mToolbarTitle: MarqueeTextView? = null

    @BindView(R.id.checkbox)
    @JvmField
    var checkBox: CheckBox? = null

    @BindView(R.id.tv_zhiqingshu)
    @JvmField
    var tvZhiqingshu: TextView? = null

    @BindView(R.id.btn_read)
    @JvmField
    var btnRead: Button? = null

    val text : String = "广州市保安员证线上理论考试须知书:\n\n"+
            "1.线上理论考试过程设置3次随机抓拍，请考生自觉遵守考试纪律，不随意浏览网页、翻阅资料，诚信参考。\n\n"+
            "2.线上理论考试对考生进行人脸识别，严禁替考行为。考试过程中，若答题人员与考生本人不相符，将自动强制交卷且本次考试成绩为不合格。\n\n"+
            "3.线上理论考试过程中，请确保考生本人脸孔对准摄像头。如出现因光线不足或有遮挡面部行为等问题导致抓拍不成功、考生中途退出考试、考生网络设备故障等行为，由考生自行承担责任。\n\n"+
            "4.考生在考试过程中或考试结束后，发现有串通作弊或参与有组织作弊的，取消考试成绩；情节严重的，追究相关责任。\n\n"+
            "5.理论正考不合格，有一次免费补考机会，考生可马上参加理论补考。\n\n"+
            "6.线上理论考试合格者，方能参加体能考试。\n\n"+
            "上述所有条款本人已仔细阅读，无任何异议。";

    companion object {
        @JvmStatic
        fun launch(activity: Activity, examType: Int, requestCode: Int) {
            // The exam type travels under key1 and is read back in initData. The caller gets the
            // outcome under requestCode.
            Router.newIntent(activity)
                    .to(JGExamReadActivity::class.java)
                    .putInt("key1",examType)
                    .requestCode(requestCode)
                    .launch()
        }
    }

    /**
     * Runs for 30 s in 1 s steps. For example, with 12,400 ms left the label shows 12 seconds,
     * because integer division drops the remainder.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(30 * 1000, 1000) { //这里注意参数2，是每次回调的时间间隔
        override fun onTick(millisUntilFinished: Long) {
            btnRead?.setText("还有" + millisUntilFinished / 1000 + "秒可点击")
        }

        override fun onFinish() {
            btnRead?.setText("签订阅读须知书")
            btnRead?.setEnabled(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jg_jiaofei_read
    }

    override fun initData(savedInstanceState: Bundle?) {
        //1是模拟考试，2是正式考试
        val examType = intent.getIntExtra("key1",2);
        mToolbarTitle!!.setText(if(examType==1) "模拟考试须知" else "理论考试须知");
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }
        tvZhiqingshu?.setText(text)
        btnRead?.setEnabled(false)
        countDownTimer.start()
        // With the box unticked, a click only shows a dialog and the screen stays open. A ticked
        // click reports RESULT_OK to the caller.
        btnRead?.setOnClickListener {
            //先判断 复选框是否选中
            if (checkBox?.isChecked != true) {
                getvDelegate().showConfirm("请选中复选框")
            } else {
                btnRead?.setText("已阅读须知书");
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }


}
