/*
 * Payment step screen with two rows. The first row opens JGJiaoFeiReadActivity for a result. The
 * second row shows a notice that the institution has already paid, but only after that read screen
 * has returned RESULT_OK. The flag that links the two rows is held only in this instance and is
 * set in onActivityResult.
 */
package cn.zenmerio.wbcloud.modules.jg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import cn.zenmerio.mvplibrary.kit.IntentUtil
import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.widget.IosDialog
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R

class JGJiaofeiActivity : XActivity() {
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbar_title)
    lateinit var mToolbarTitle: MarqueeTextView

    @BindView(R.id.ll_1)
    @JvmField
    var ll1: LinearLayout? = null

    @BindView(R.id.ll_2)
    @JvmField
    var ll2: LinearLayout? = null

    var isJiaoFeiRead = false

    override fun initData(savedInstanceState: Bundle?) {
        mToolbarTitle.text = "缴费"
        mToolbar.setNavigationOnClickListener { onBackPressed() }

        // Request code 100 must match the check in onActivityResult.
        ll1?.setOnClickListener { IntentUtil.openIntentForResult(this, JGJiaoFeiReadActivity::class.java, 100) }
        ll2?.setOnClickListener {
            if (isJiaoFeiRead) {
                // Confirming the notice finishes this screen; until the flag is set, the row only
                // asks the user to sign first.
                IosDialog(context)
                        .builder()
                        .setTitle("温馨提示")
                        .setMessage("机构已代缴，您无需缴费！请进行下一步")
                        .setPositiveButton("确定") { finish() }
                        .show()
            } else {
                getvDelegate().showConfirm("请先签订知情书")
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A back-pressed or cancelled read screen returns a non-OK result and leaves the flag
        // false.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            isJiaoFeiRead = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jg_jiaofei
    }
}
