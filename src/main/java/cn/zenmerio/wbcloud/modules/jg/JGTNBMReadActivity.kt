/*
 * Shows a fixed notice text on a scrolling screen and lets the user confirm only after a 30-second
 * countdown and a ticked checkbox. initData sets the title, back navigation and text, disables the
 * button, starts the shared countDownTimer, then attaches the click handler. The timer's ticks
 * relabel the button, and its finish re-enables it. Confirming returns RESULT_OK to the caller and
 * closes the screen. onDestroy cancels the timer so no callback touches the button after the
 * screen is gone.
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

class JGTNBMReadActivity : XActivity() {

    @JvmField
    @BindView(R.id.toolbar_title)
    var mToolbarTitle: MarqueeTextView? = null

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.scrollView)
    var scrollView: ScrollView? = null

    @JvmField
    @BindView(R.id.tv_zhiqingshu)
    var tvZhiqingshu: TextView? = null

    @JvmField
    @BindView(R.id.btn_read)
    var btnRead: Button? = null

    @JvmField
    @BindView(R.id.checkbox)
    var checkBox: CheckBox? = null

    /**
     * The leading spaces indent the first paragraph, and each "\n\n" pair leaves a blank line
     * between paragraphs in the TextView.
     */
    val text = "      示例网络技术集团于2010年12月21日在广州高新技术产业开发区注册成立，2015年3月9日在新三板挂牌，股票代码：832114。公司是从事涉危、涉爆、公共安全、安全生产、电子政务等领域软硬件产品研发应用和提供行业应用平台的高新技术企业。\n" +
            "\n" +
            "公司拥有众多危爆行业社会治安综合管控和安全生产监管方面的知名专家，熟知行业法律法规和专业技术，精准把握行业公共安全及安全生产监管的信息化需求；公司持续保持研发高投入，具有一批优秀的软硬件产品研发技术人才，实现了软硬件产品研发与行业需求的无缝衔接，产品自主可控，实战应用成效突出，业务稳定持续健康发展。\n" +
            "\n" +
            "公司积极参与社会治安防控体系建设相关工作，针对高危行业安全监管和技术支持服务的特点及需求，采用新一代信息技术，开发了社会治安综合管理、智慧危爆、安全生产监管、电子政务等信息系统和与之配套的智能监管终端设备，建设了危爆物品管控、购销配送、寄递物流、教育培训等行业应用服务和数据管理平台；建设了中国危爆行业专用网络（中爆专网）、危爆行业云计算中心、爆破行业远程测振中心等基础设施，实现了数据远程分析、处理和存储，为危爆行业大数据信息监管与应用提供了良好的技术支撑和网络安全服务环境，初步形成涉危、涉爆行业信息化综合服务体系。\n" +
            "\n" +
            "公司在全国二十几个省（市）设有信息技术服务中心（简称信息中心），实现属地技术支持服务和营销管理工作，业务范围基本覆盖全国。营业收入主要来源于信息系统软件开发和推广应用服务、智能终端产品销售、行业相关信息化平台的应用服务等。\n" +
            "\n" +
            "结合业务发展的需要，公司先后取得相关行业的许可资质，公司研发的软硬件产品获得近百项技术专利、软件著作权、软件产品登记证书及科技研究成果。公司在科学技术研究方面先后获得中国爆破行业协会颁发的中国爆破行业科学技术进步奖特等奖1项，获得省级科技部门、中国爆破行业协会颁发的科学技术进步奖一等奖、二等奖、三等奖几十项。\n" +
            "\n" +
            "公司秉承“诚信至上、科学发展、技术创新、服务社会”的理念，推动公司持续发展。公司中长期发展规划和现有运行的信息化项目均符合“平安中国”和“工业互联网+安全生产”的建设规划要求，公司将继续按照国家社会治安防控体系建设和国家信息化总体发展规划内容和要求，为推动行业信息化、立体化、智能化发展贡献力量。"

    // The read button stays disabled until this 30-second countdown has finished.
    val countDownTimer: CountDownTimer = object : CountDownTimer(30000, 1000) {

        // Integer division floors the remaining time, so 29,600 ms left shows as 29 seconds.
        override fun onTick(millisUntilFinished: Long) {
            btnRead?.run {
                text = "还有${millisUntilFinished / 1000}秒可点击"
            }

        }

        // The label is set first and the button enabled after; each safe call is skipped if the
        // button was never bound.
        override fun onFinish() {
            btnRead?.run {
                text = "签订知情书"
            }

            btnRead?.run {
                isEnabled = true
            }

        }
    }


    override fun getLayoutId(): Int = R.layout.activity_jg_jiaofei_read

    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertions require the views to be bound before initData runs; a missing
        // toolbar view throws here.
        mToolbarTitle!!.text = "① 阅读和签订知情书"
        mToolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }

        tvZhiqingshu?.run {
            // The labelled this is needed because inside run an unqualified text resolves to the
            // TextView's own property, which would assign it to itself.
            this.text = this@JGTNBMReadActivity.text
        }

        // Disabling before the timer starts means the button cannot be pressed at any point before
        // onFinish.
        btnRead?.run {
            isEnabled = false
        }

        countDownTimer.start()

        btnRead?.run {
            setOnClickListener {
                // Even after the countdown, an unticked checkbox only shows a confirm dialog and
                // keeps the screen open.
                if (checkBox?.isChecked == true) {
                    setResult(Activity.RESULT_OK)
                    finish()

                } else {
                    getvDelegate().showConfirm("请选中复选框")
                }

            }
        }

    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any pending tick or finish from running against
        // a destroyed screen.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
