/*
 * Runs the login screen: it binds the form views, skips straight to the main screen when a stored
 * login state and token exist, and pre-fills the saved username and password. Submitting (IME Go
 * or the login button) goes through attemptLogin, which validates the fields, records the username
 * locally and then calls casLogin for the network login. The activity also lets the user change
 * the backend address, requires two back presses within two seconds to exit, and handles the
 * result of the unknown-sources install settings screen.
 */
package cn.zenmerio.wbcloud.modules.login

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import butterknife.OnClick

import cn.zenmerio.mvplibrary.kit.ActivityCollector
import cn.zenmerio.mvplibrary.kit.CommonKit
import cn.zenmerio.mvplibrary.kit.IntentUtil
import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.widget.IosDialog
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.bean.LoginModel
import cn.zenmerio.wbcloud.database.AppDatabase
import cn.zenmerio.wbcloud.database.LoginEntity
import cn.zenmerio.wbcloud.modules.jg.JGMainActivity
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.zenmerio.wbcloud.net.kit.UrlKit
import cn.zenmerio.wbcloud.sharedpreference.NetworkSettingSp
import cn.zenmerio.wbcloud.utils.VersionUpdateUtil
import cn.bradelin.baselibrary.net.RxKit

import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivity : XActivity() {
    /**
     * Set in initData; it backs both the username suggestions and the record of typed usernames.
     */
    lateinit var database: AppDatabase

    // UI references.
    lateinit var mIvLogo: ImageView //logo
    lateinit var mTxLogo: TextView //logo

    /**
     * Its drop-down suggestions come from every login name stored in the database.
     */
    lateinit var mTxUsername: AutoCompleteTextView //用户名框
    lateinit var mTxPassword: EditText //密码框

    lateinit var mCbSaveLogin: CheckBox //记住密码
    lateinit var mBtnLogin: Button //登录按钮
    lateinit var mViewLoginForm: LinearLayout  //登录布局
    lateinit var mTxCopyright: TextView //版权

    lateinit var mTilUsername: TextInputLayout //用户名输入框
    lateinit var mTilPassword: TextInputLayout

    /**
     * Hidden in initData, yet casLogin refuses to send any request unless this box is checked.
     */
    lateinit var mCbAgreement : CheckBox
    private var mSavePswMd5: String? = null //保存密码md5

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Returns null, so this screen runs without a presenter.
     */
    override fun newP(): Nothing? {
        return null
    }

    /**
     * Every lateinit view is assigned here, so no other method may run before this one.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mIvLogo = findViewById(R.id.iv_logo) //logo
        mTxLogo = findViewById(R.id.tx_logo)
        mTxUsername = findViewById(R.id.tx_username)
        mTxPassword = findViewById(R.id.tx_password)
        mCbSaveLogin = findViewById(R.id.cb_save_login)
        mBtnLogin = findViewById(R.id.btn_login)
        mViewLoginForm = findViewById(R.id.view_login_form)
        mTxCopyright = findViewById(R.id.tx_copyright)//版权
        mTilUsername = findViewById(R.id.til_username)
        mTilPassword = findViewById(R.id.til_password)
        mCbAgreement = findViewById(R.id.hintView)

        val spannableString = SpannableString("同意用户协议及隐私政策")
        // Link spans cover characters 2 to 5 and 7 to 10 (end index exclusive), the two agreement
        // titles inside the text.
        spannableString.setSpan(URLSpan(""), 2,6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(URLSpan(""),7,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mCbAgreement.text = spannableString
        // LinkMovementMethod is what makes the URL spans respond to taps.
        mCbAgreement.movementMethod = LinkMovementMethod.getInstance()
        mCbAgreement.linksClickable = true;

        mCbAgreement.visibility = View.GONE

        // 数据库管理
        database = AppDatabase.getInstance(context)

        // Both a true login flag and a non-empty token are needed to skip the form.
        if (LoginSp.getLoginState(context) && !TextUtils.isEmpty(LoginSp.getToken(context))) {
            IntentUtil.openIntent(context, JGMainActivity::class.java)
            finish()
        }

        if (!TextUtils.isEmpty(LoginSp.getUsername(context))) {
            mTxUsername.setText(LoginSp.getUsername(context))
        }
        // A saved password exists only if the save box was checked at the last attempt, because
        // attemptLogin stores an empty string otherwise; a restored password re-checks the box.
        if (!TextUtils.isEmpty(LoginSp.getPassword(context))) { // 记住密码
            mTxPassword.setText(LoginSp.getPassword(context))
            mCbSaveLogin.isChecked = true
        }
        // Set up the login form.
        mTxPassword.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_GO) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }


        // When the save box is checked, focusing the password field wipes the restored password,
        // so the user has to retype it.
        mTxPassword.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            //获取焦点
            if (hasFocus) {
                if (mCbSaveLogin.isChecked) {  //保存密码选中
                    mTxPassword.setText("")
                }
            }
        }
        mTxPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                mSavePswMd5 = "" // 只要密码框有改变，则SavePswMd5为空
            }
        })

        // Runs after the early finish() check as well, since that check does not return.
        autoUserName()
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(this)

    }

    /**
     * Reads all saved login names, drops them into a list and uses it as the autocomplete adapter
     * for the username field.
     */
    private fun autoUserName(){

        launch(Dispatchers.Main){
            val loginDao = database.loginDao()
            val list = loginDao.getAll()
            val loginArr = ArrayList<String?>()
            for (item in list) {
                loginArr.add(item.loginName)
            }

            //适配器
            val mUserNameAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(context, R.layout.item_text, loginArr)
            mTxUsername.setAdapter(mUserNameAdapter)
        }
    }

    /**
     * The password is checked before the username, so focusView ends on the last failing field.
     * Example: both fields empty sets both errors, and focus goes to the username field.
     */
    private fun attemptLogin() {
        // Reset errors.
        mTilUsername.isErrorEnabled = false
        // Clearing the error state first stops errors from an earlier attempt lingering after the
        // input is fixed.
        mTilPassword.isErrorEnabled = false

        // Store values at the time of the login attempt.
        val username = mTxUsername.text.toString()
        val password = mTxPassword.text.toString()
        var cancel = false
        var focusView: View? = null


        // 校验密码是否有效
        if (TextUtils.isEmpty(password)) {
            mTilPassword.error = getString(R.string.error_field_required)
            focusView = mTxPassword
            cancel = true
        } else if (!isPasswordValid(password)) {
            mTilPassword.error = getString(R.string.error_invalid_password)
            focusView = mTxPassword
            cancel = true
        }

        // 校验用户名是否有效
        if (TextUtils.isEmpty(username)) {
            mTilUsername.error = getString(R.string.error_field_required)
            focusView = mTxUsername
            cancel = true
        }

        if (cancel) {
            // 当校验出错时,会将光标放在出错控件上
            focusView?.requestFocus()
        } else {

            // The username is stored in the background only if it is not already present, so each
            // name appears once in the suggestions. This runs before the network result arrives,
            // so names from failed logins are stored too.
            GlobalScope.launch {
                val loginDao = database.loginDao()
                val checkLogin = loginDao.findByName(username)
                if (checkLogin == null){
                    loginDao.insertAll(LoginEntity(loginName = username))
                }

            }
            // 登录
            casLogin(username, password)

            // Credentials are saved before the login result is known; with the save box unchecked
            // an empty password is stored, and the next start then leaves the password field
            // empty.
            LoginSp.saveUser(context, username, if (mCbSaveLogin.isChecked) password else "")

        }
    }

    /**
     * Sends the login request with a loading indicator. On success it sets the login flag, stamps
     * the typed username onto the response as accountName before saving it, opens JGMainActivity
     * and finishes this screen. On failure it shows the error message.
     */
    private fun casLogin(username: String, password: String){

        // Returns before any request is made, so no login state changes.
        if (!mCbAgreement.isChecked){
            vDelegate.show("请点击同意用户协议及隐私政策")
            return
        }

        Api.getInstance().systemService.login(username, password, "")
                .compose(RxKit.getLoadScheduler(this, "正在登录中..."))
                .subscribe(object : MySubscriber<LoginModel>() {
                    override fun onSuccess(bean: LoginModel) {
                        super.onSuccess(bean)
                        LoginSp.setLoginState(context, true)
                        bean.accountName = username
                        LoginSp.saveLogin(context, bean)
                        vDelegate.show("登陆成功")
                        IntentUtil.openIntent(this@LoginActivity, JGMainActivity::class.java)
                        finish()
                    }

                    override fun onError(t: Throwable?) {
                        super.onError(t)
                        vDelegate.showError(t?.message)
                    }

                })
    }

    /**
     * The password must be longer than four characters: "abcd" fails, "abcde" passes.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length > 4
    }



    @OnClick(R.id.btn_login, R.id.tx_forget_password, R.id.tx_copyright)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_login ->  //登录！！！
                attemptLogin()
            // Only shows a notice; the positive button does nothing but close it.
            R.id.tx_forget_password -> IosDialog(context).builder().setTitle("温馨提示").setMessage("请通过以下方式找回密码\nQQ群：100000000")
                .setPositiveButton("好"){ _-> }.show()

            // A confirmation dialog comes first; only the positive button opens the address
            // editor.
            R.id.tx_copyright ->  //设置后台地址 路径
                IosDialog(context).builder()
                    .setTitle("是否更改后台地址")
                    .setPositiveButton("确定") { _ -> setBaseUrl() }
                    .setNegativeButton("取消"){ _->}.show()
        }
    }

    /**
     * Opens an editor pre-filled with the stored API URL and saves a new value only if UrlKit
     * accepts it.
     */
    private fun setBaseUrl() { //底部更改地址
        val view = LayoutInflater.from(context).inflate(R.layout.view_edit_text_platform, null)
        val editText = view.findViewById<EditText>(R.id.editText)
        editText.setText(NetworkSettingSp.getApiUrl(context))

        val mDialog = AlertDialog.Builder(context)
                .setTitle("设置后台地址")
                .setView(view)
                .setPositiveButton("确定", null)
                .create()

        mDialog.show()

        // getButton only returns the button after show(), which is why this binding comes after
        // mDialog.show().
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            CommonKit.hideSoftKeyboard(mTxCopyright, context)
            val url = editText.text.toString()
            if (UrlKit.isValidUrl(url)) {
                NetworkSettingSp.put(context, url)
                mDialog.dismiss()
                // Api is re-initialised only after the new URL is stored, and never for a rejected
                // URL.
                Api.getInstance().init()
            } else {
                vDelegate.showError(getString(R.string.error_url_unvalid))
            }
        }
    }



    /**
     * Time in milliseconds of the last back press that did not exit; starts at 0.
     */
    private var lastClickTime:Long = 0
    /**
     * Returns true when the gap since the last recorded press is between 0 and 2000 ms. The time
     * is recorded only on a false result. Example: presses at 10000 and 11500 give a gap of 1500,
     * so the second press returns true.
     */
    private fun isFastDoubleClick():Boolean{
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val timeD = currentTimeMillis - lastClickTime
        if (0<timeD && timeD <2000){
            return true
        }
        lastClickTime = currentTimeMillis
        return false
    }

    /**
     * The first press shows a hint, and a second press within two seconds finishes every activity
     * held by ActivityCollector.
     */
    override fun onBackPressed() {  //重写返回事件
        if (isFastDoubleClick()) {
            ActivityCollector.finishAll()
        }else {
            vDelegate.showInfo("再点一次退出应用")
        }
    }

    /**
     * On Android O and later, checks whether this app may install packages. If so it starts the
     * version check, otherwise it opens the settings page; below O it does nothing.
     */
    private fun setInstallPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //判断Android版本是否不低于O
            val canRequestPackageInstalls = packageManager.canRequestPackageInstalls()
            if (canRequestPackageInstalls) {
                VersionUpdateUtil.getInstance().checkPermissionAndVersion(this)
            } else {
                startInstallPermissionSettingActivity()
            }

        }
    }

    //开启安装未知来源权限
    private fun startInstallPermissionSettingActivity() {
        val uri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        // Request code 100 has to match the check in onActivityResult.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than OK for request 100 shows the failure toast, and so does any other
        // request code.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            Toast.makeText(this, "安装应用",Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, "无法自动更新安装新版本，请扫描PC端二维码进行更新",Toast.LENGTH_SHORT).show()
        }
    }
}
