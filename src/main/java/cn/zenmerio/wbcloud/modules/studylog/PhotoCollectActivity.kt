/*
 * Drives a three-step photo capture: the ID card front, then its back, then a selfie. Each capture
 * is compressed by uploadPics before any further use. A button click goes through
 * openIdCardCamera's camera-permission check to the OCR camera; onActivityResult passes the file
 * to uploadPics, which sends card images to recIDCard and the selfie to mobileVerify. recIDCard
 * checks the OCR result and fills mPhotoCollectItem, the only shared state. Its empty or filled
 * paths decide which later steps buttonClick allows. mobileVerify first checks the card head crop
 * against the selfie, then uploads all four images and finishes with RESULT_OK.
 */
package cn.zenmerio.wbcloud.modules.studylog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import cn.zenmerio.mvplibrary.mvp.XActivity
import cn.zenmerio.mvplibrary.router.Router
import cn.zenmerio.mvplibrary.widget.IosDialog
import cn.zenmerio.mvplibrary.widget.MarqueeTextView
import cn.zenmerio.wbcloud.R
import cn.zenmerio.wbcloud.base.GlideApp
import cn.zenmerio.wbcloud.base.LoginSp
import cn.zenmerio.wbcloud.bean.BaseModel
import cn.zenmerio.wbcloud.bean.PhotoCollectBean
import cn.zenmerio.wbcloud.idcard.ZbIDCardParams
import cn.zenmerio.wbcloud.idcard.ZbIDCardResult
import cn.zenmerio.wbcloud.idcard.ZbOCR
import cn.zenmerio.wbcloud.modules.aboutme.ContactUsActivity
import cn.zenmerio.wbcloud.modules.common.PhotoViewActivity
import cn.zenmerio.wbcloud.modules.common.TakePhotoActivity
import cn.zenmerio.wbcloud.modules.common.model.IDCardValidator
import cn.zenmerio.wbcloud.net.Api
import cn.zenmerio.wbcloud.net.MySubscriber
import cn.zenmerio.wbcloud.utils.FileUtils
import cn.zenmerio.wbcloud.widget.CustomDialog
import cn.bradelin.baselibrary.kits.TransUtils
import cn.bradelin.baselibrary.net.RxKit
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import es.dmoral.toasty.MyToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 照片采集
 */
class PhotoCollectActivity : XActivity() {

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: MarqueeTextView
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar


    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_idcard)
    lateinit var tvIdCard: TextView
    @BindView(R.id.iv_photo)
    lateinit var ivPhoto: ImageView
    @BindView(R.id.iv_photo2)
    lateinit var ivPhoto2: ImageView
    @BindView(R.id.iv_photo3)
    lateinit var ivPhoto3: ImageView
    /**
     * Made visible by recIDCard only after a front scan passes the 18-digit and account checks; it
     * holds ivPerson, which shows the head crop cut from the card.
     */
    @BindView(R.id.ll_person)
    lateinit var llPerson: LinearLayout
    @BindView(R.id.iv_person)
    lateinit var ivPerson: ImageView

    /**
     * Used by recIDCard to reject a front scan whose OCR'd number fails the 18-digit ID check.
     */
    internal val validator = IDCardValidator()
    /**
     * Holds every path and OCR field collected so far. buttonClick reads which paths are empty to
     * enforce the capture order, and mobileVerify reads all of them for the final upload.
     */
    internal var mPhotoCollectItem = PhotoCollectBean()
    /**
     * Written by initAccessToken's success callback; it falls back to an empty string when the
     * callback delivers a null token.
     */
    private var mBDToken: String = ""
    /**
     * Caller-supplied record id read from the "key1" extra; mobileVerify sends it as the first
     * argument of uploadIdcardPhoto.
     */
    private var id: String? = ""

    /**
     * Counts failed verify/upload attempts for the life of this activity. Once it reaches 5, every
     * further failure also shows the contact dialog.
     */
    private var errorNum: Int = 0

    companion object {
        /**
         * The two card request codes double as the mode switch in openIdCardCamera,
         * onActivityResult, uploadPics and recIDCard; the selfie flow uses the literal 910
         * instead.
         */
        private val REQUEST_CODE_CAMERA_FRONT = 201
        private val REQUEST_CODE_CAMERA_BACK = 202

        @JvmStatic
        fun launch(activity: Activity?, id: String?, reqCode: Int) {
            Router.newIntent(activity!!)
                .to(PhotoCollectActivity::class.java)
                .putString("key1", id)
                .requestCode(reqCode)
                .launch()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_photo_collect
    }

    /**
     * Reads the id extra and starts the token request before wiring the views. Every button and
     * preview image is routed to buttonClick, which decides per view id what happens.
     */
    override fun initData(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("key1")
        initAccessToken()
        setSupportActionBar(mToolbar)
        mToolbar.title = ""
        supportActionBar!!.title = ""
        toolbarTitle.text = "照片采集"
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btn_photo1).setOnClickListener { buttonClick(it) }
        findViewById<View>(R.id.btn_photo2).setOnClickListener { buttonClick(it) }
        findViewById<View>(R.id.btn_photo3).setOnClickListener { buttonClick(it) }

        findViewById<View>(R.id.iv_photo).setOnClickListener { buttonClick(it) }
        findViewById<View>(R.id.iv_photo2).setOnClickListener { buttonClick(it) }
        findViewById<View>(R.id.iv_photo3).setOnClickListener { buttonClick(it) }
        findViewById<View>(R.id.iv_person).setOnClickListener { buttonClick(it) }


    }

    /**
     * 获取OCR识别所需的AccessToken
     */
    private fun initAccessToken() {
        val activity = this
        // Asynchronous: the result arrives later through the listener, so mBDToken stays empty
        // until onResult runs. A failure is only reported to the user; the screen stays open.
        ZbOCR.getInstance(applicationContext).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(result: AccessToken?) {
                // 调用成功，返回AccessToken对象
                mBDToken = result?.getAccessToken() ?: ""
            }

            override fun onError(error: OCRError?) {
                error!!.printStackTrace()
                activity.getvDelegate().showError("获取token失败\n" + error.message)
            }

        }, applicationContext)
    }

    /**
     * 点击事件
     *
     * @param view
     */
    private fun buttonClick(view: View) {
        // Enforces the order front, then back, then selfie. The back button needs the full front
        // image path, and the selfie button needs both the head crop and the back image; the
        // preview images only open a viewer when their path is already set.
        if (view.id == R.id.btn_photo1) {
            openIdCardCamera(REQUEST_CODE_CAMERA_FRONT)
        } else if (view.id == R.id.btn_photo2) {
            if (TextUtils.isEmpty(mPhotoCollectItem.getIdCardPath())) {
                getvDelegate().show("请先采集身份证头像面")
            } else {
                openIdCardCamera(REQUEST_CODE_CAMERA_BACK)
            }
        } else if (view.id == R.id.btn_photo3) {
            if (TextUtils.isEmpty(mPhotoCollectItem.getIdCardHeadPath()) || TextUtils.isEmpty(mPhotoCollectItem.getIdCardOppositePath())) {
                getvDelegate().show("请先完善采集身份证图片")
            } else {
                showIosDialog()
            }
        } else if (view.id == R.id.iv_photo) {
            if (!TextUtils.isEmpty(mPhotoCollectItem.getIdCardPath())) {
                showPhoto(mPhotoCollectItem.getIdCardPath())
            }
        } else if (view.id == R.id.iv_photo2) {
            if (!TextUtils.isEmpty(mPhotoCollectItem.getIdCardOppositePath())) {
                showPhoto(mPhotoCollectItem.getIdCardOppositePath())
            }
        } else if (view.id == R.id.iv_photo3) {
            if (!TextUtils.isEmpty(mPhotoCollectItem.getNowPhotoPath())) {
                showPhoto(mPhotoCollectItem.getNowPhotoPath())
            }
        } else if (view.id == R.id.iv_person) {
            if (!TextUtils.isEmpty(mPhotoCollectItem.getIdCardHeadPath())) {
                showPhoto(mPhotoCollectItem.getIdCardHeadPath())
            }
        }
    }

    /**
     * 温馨提示
     */
    private fun showIosDialog() {
        // Confirming leads to showPopupDialog; cancelling or dismissing leaves the collected state
        // untouched.
        IosDialog(getContext()).builder()
            .setTitle("温馨提示")
            .setMessage("请考生对准个人脸部，清晰自拍。自拍照片将上传至准考证，作为考试凭证")
            .setPositiveButton("确认") { showPopupDialog() }
            .setCancelable(true)
            .setNegativeButton("取消") { }
            .show()

    }

    /**
     * 提示弹窗
     */
    private fun showPopupDialog() {
        // The confirm button starts TakePhotoActivity with request code 910, whose result
        // onActivityResult routes to uploadPics. The close icon also finishes this activity, so
        // any captured card data is dropped.
        val dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show_photo, null)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)
        val close = dialogView.findViewById<ImageView>(R.id.iv_closed)
        val dialog = AlertDialog.Builder(getContext())
            .setView(dialogView)
            .create()
        btnConfirm.setOnClickListener { TakePhotoActivity.requestPhoto(this, 910) }
        close.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        CustomDialog.newInstance().setCustomDialog(dialog).show(supportFragmentManager)

    }

    /**
     * 显示照片
     *
     * @param path
     */
    private fun showPhoto(path: String) {
        PhotoViewActivity.launch(this, path, true)
    }


    /**
     * Runs OCR on one compressed card image. idCardSide ("front" or "back") and requestCode must
     * agree: a result whose side and code do not match is ignored, apart from hiding the loading
     * view.
     */
    internal fun recIDCard(idCardSide: String, filePath: String, requestCode: Int) {
        showLoading()
        val param = ZbIDCardParams()
        param.imageFile = File(filePath)
        param.idCardSide = idCardSide
        param.setDetectDirection(true)
        param.imageQuality = 20
        param.setDetectPhoto(true)
        param.setDetectRisk(true)
        param.getParams(param)
        Log.i("IDCardParams", Gson().toJson(param))
        ZbOCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<ZbIDCardResult> {
            override fun onResult(cardInfo: ZbIDCardResult?) {
                if (cardInfo != null) {
                    Log.i("IDCardResult", Gson().toJson(cardInfo))
                    // Front scan: the number must pass the 18-digit check and equal the logged-in
                    // account name. Only then are the number and name stored and shown, the head
                    // crop saved and the image accepted.
                    if (idCardSide == "front" && requestCode == REQUEST_CODE_CAMERA_FRONT) {//身份证正面
                        if (cardInfo.getIdNumber() != null && validator.isValidate18Idcard(cardInfo.getIdNumber().getWords())) {
                            // On a mismatch the loading view is hidden here before the early
                            // return, because the hideLoading at the end of onResult is skipped.
                            if (cardInfo.getIdNumber().getWords() != LoginSp.getLoginData(getContext()).getAccountName()) {
                                getvDelegate().show("身份证照片与账号不一致，请重拍身份证照片")
                                hideLoading()
                                return
                            }
                            llPerson.visibility = View.VISIBLE
                            mPhotoCollectItem.setCardNum(TransUtils.getNotnullResult(cardInfo.getIdNumber().getWords()))
                            tvIdCard.text = "身份号码：\n" + mPhotoCollectItem.getCardNum()
                            mPhotoCollectItem.setName(TransUtils.getNotnullResult(cardInfo.getName().getWords()))
                            // An empty OCR name hides the name row instead of showing an empty
                            // label.
                            if (TextUtils.isEmpty(mPhotoCollectItem.getName())) tvName.visibility = View.GONE
                            else {
                                tvName.visibility = View.VISIBLE
                                tvName.text = "姓  名：\n" + mPhotoCollectItem.getName()
                            }
                            //截取出头像图片
                            mPhotoCollectItem.setIdCardHeadPath(TakePhotoActivity.createImageFile(getContext()).absolutePath)
                            // The OCR result carries the portrait as Base64; it is decoded into
                            // the fresh file created just above. If decoding fails, only an error
                            // is shown: the head path stays set and the front image is still
                            // accepted below.
                            try {
                                FileUtils.decoderBase64File(cardInfo.getPhoto(), mPhotoCollectItem.getIdCardHeadPath())
                                GlideApp.with(getContext()).load(mPhotoCollectItem.getIdCardHeadPath()).into(ivPerson)
                            } catch (e: Exception) {
                                getvDelegate().showError("头像图片路径转换失败")
                            }
                            // Stored last, after the head crop. Because buttonClick gates the back
                            // capture on this path, the back button opens only once a front scan
                            // has been accepted.
                            mPhotoCollectItem.setIdCardPath(filePath)
                            GlideApp.with(getContext()).load(filePath).into(ivPhoto)
                        } else getvDelegate().showError("身份证号检验失败，请重试")
                    } else if (idCardSide == "back" && REQUEST_CODE_CAMERA_BACK == requestCode) {//身份证反面
                        // Back scan: an expiry text is required. The literal value on the next
                        // line is accepted without any date check; any other value must parse as a
                        // date.
                        if (cardInfo.getExpiryDate() != null && !TextUtils.isEmpty(cardInfo.getExpiryDate().getWords())) {
                            if (cardInfo.getExpiryDate().getWords() == "长期") {
                                mPhotoCollectItem.setIssue(TransUtils.getNotnullResult(cardInfo.getIssueAuthority().getWords()))
                                mPhotoCollectItem.setIdCardOppositePath(filePath)
                                GlideApp.with(getContext()).load(filePath).into(ivPhoto2)
                            } else {
                                try {
                                    // Example: "20300101" parses to local midnight on 1 Jan 2030,
                                    // so the card is accepted only while now is at or before that
                                    // instant. On the expiry day itself, after midnight, it is
                                    // reported as expired.
                                    val format = SimpleDateFormat("yyyyMMdd")
                                    val date = format.parse(cardInfo.getExpiryDate().getWords())
                                    if (date != null && Date().time <= date.time) {
                                        mPhotoCollectItem.setIssue(TransUtils.getNotnullResult(cardInfo.getIssueAuthority().getWords()))
                                        mPhotoCollectItem.setIdCardOppositePath(filePath)
                                        GlideApp.with(getContext()).load(filePath).into(ivPhoto2)
                                    } else getvDelegate().showError("身份证已过期，请重试")
                                } catch (e: Exception) {
                                    // Reached when the expiry text does not parse as yyyyMMdd. The
                                    // back image is not stored, so the selfie step stays locked.
                                    getvDelegate().show("身份证有效期识别不清楚，请拍摄清晰")
                                }


                            }
                        } else getvDelegate().showError("检验身份证国徽面信息失败，请重试")
                    }
                }
                // Runs for every non-early-return outcome, including a null cardInfo and a
                // side/code mismatch, so the loading view never stays up.
                hideLoading()
            }

            override fun onError(error: OCRError?) {
                // When error is null the message text ends in "null"; the loading view is hidden
                // either way.
                getvDelegate().showConfirm("识别失败\n" + error?.message)
                hideLoading()
            }

        })
    }

    override fun onDestroy() {
        // Releases the OCR camera's native helper before the normal teardown.
        CameraNativeHelper.release()
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so a user backing out of a camera leaves the
        // earlier state in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA_FRONT, REQUEST_CODE_CAMERA_BACK -> {
                    if (data == null) {
                        getvDelegate().showError("获取不到身份证信息，请重试")
                        return
                    }
                    // Chooses the card side from the contentType extra in the result. An empty or
                    // unrecognized value does nothing, and the loading view is never shown in that
                    // case.
                    val contentType = data.getStringExtra("contentType")
                    // This is the same file that openIdCardCamera passes to the camera as
                    // outputFilePath, so the front and back captures overwrite each other. Each
                    // one is compressed to a new file before OCR, and that new path is what gets
                    // stored.
                    val filePath = FileUtils.getSaveFile(applicationContext).getAbsolutePath()
                    if (!TextUtils.isEmpty(contentType)) {
                        if (contentType == "IDCardFront") uploadPics(filePath, requestCode, "front")
                        else if (contentType == "IDCardBack") uploadPics(filePath, requestCode, "back")
                    }


                }
                // Selfie result from TakePhotoActivity: its file path comes in the "result" extra,
                // and a missing path is skipped.
                910 -> {
                    val filepath = data!!.getStringExtra("result")
                    filepath?.let {

                        uploadPics(it, 910, "")
                    }
                }
            }
        }

    }

    /**
     * requestEach emits once for the single CAMERA permission. Only when it is granted is the OCR
     * camera started, with the shared save file as output and a contentType naming the card side.
     */
    private fun openIdCardCamera(requestCode: Int) {
            RxPermissions(getContext())
                .requestEach(android.Manifest.permission.CAMERA)
                .subscribe { permission ->
                    if (permission.granted) {
                        when (requestCode) {
                            REQUEST_CODE_CAMERA_FRONT -> {
                                val intent = Intent(this, CameraActivity::class.java)
                                intent.putExtra("outputFilePath", FileUtils.getSaveFile(applicationContext).absolutePath)
                                intent.putExtra("contentType", "IDCardFront")
                                startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT)
                            }
                            REQUEST_CODE_CAMERA_BACK -> {
                                val intent = Intent(this, CameraActivity::class.java)
                                intent.putExtra("outputFilePath", FileUtils.getSaveFile(application).absolutePath)
                                intent.putExtra("contentType", "IDCardBack")
                                startActivityForResult(intent, REQUEST_CODE_CAMERA_BACK)
                            }
                        }

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Shown when the permission was refused but may be asked again; the else
                        // branch covers a permanent refusal.
                        MyToast.errorBig(permission.name + "未授权，请在设置中打开授权")
                    } else {
                        MyToast.errorBig("您没有授权相机该权限，请重试或在设置中打开授权")
                    }
                }

    }


    /**
     * Compresses the image with Luban and works on the compressed file. Card codes go to recIDCard
     * with the given side, and 910 stores and shows the selfie, then starts verification. No
     * loading view is shown during compression itself.
     */
    private fun uploadPics(path: String, requestCode: Int, idCardSide: String) {
        Luban.with(getContext())
            .load(File(path))
            .setCompressListener(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    // A null compressed file ends the flow silently, with no message shown.
                    file?.let {
                        when (requestCode) {
                            REQUEST_CODE_CAMERA_FRONT, REQUEST_CODE_CAMERA_BACK -> {
                                recIDCard(idCardSide, file.absolutePath, requestCode)
                            }
                            910 -> {
                                mPhotoCollectItem.setNowPhotoPath(it.absolutePath)
                                GlideApp.with(getContext()).load(it).into(ivPhoto3)
                                // Passes the head crop saved from the front scan, which
                                // buttonClick required before the selfie could be taken, together
                                // with the compressed selfie.
                                mobileVerify(mPhotoCollectItem.getIdCardHeadPath(), it.absoluteFile)
                            }
                        }
                    }
                }

                override fun onStart() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    getvDelegate().showError("图片压缩失败，请重试")
                }
            }).launch()
    }


    /**
     * 上传刷脸照
     */
    internal fun mobileVerify(headPhotoPath: String, selfieFile: File?) {
        val activity = this
        try {
            Api.getInstance().getCbswService()
                .mobileVerify(FileUtils.encodeBase64File(headPhotoPath), FileUtils.encodeBase64File(selfieFile!!.absolutePath))
                .flatMap { baseModel ->
                    if (!baseModel.isSuccessful) {
                        // Throwing inside flatMap ends the chain, so the upload call is never made
                        // and the server's message reaches onError.
                        throw Exception(baseModel.message)
                    } else {
                        Api.getInstance().getCbswService().uploadIdcardPhoto(
                            id,
                            FileUtils.encodeBase64File(mPhotoCollectItem.getIdCardPath()),
                            FileUtils.encodeBase64File(mPhotoCollectItem.getIdCardOppositePath()),
                            FileUtils.encodeBase64File(mPhotoCollectItem.getIdCardHeadPath()),
                            FileUtils.encodeBase64File(selfieFile.absolutePath),
                            mPhotoCollectItem.getCardNum()
                        )
                    }
                }
                .compose(RxKit.getLoadScheduler<BaseModel<*>>(this))
                .subscribe(object : MySubscriber<BaseModel<*>>() {
                    override fun onSuccess(o: BaseModel<*>?) {
                        super.onSuccess(o)
                        getvDelegate().showSuccess("照片采集成功")
                        // Pairs with the reqCode given to launch, so the caller learns that all
                        // four photos were uploaded.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    // Each failure shows its message and counts toward errorNum. From the fifth
                    // failure on, a dialog offers ContactUsActivity; the user may retry by taking
                    // the selfie again.
                    override fun onError(t: Throwable) {
                        getvDelegate().showError(t.message)
                        errorNum += 1
                        if (errorNum >= 5) {
                            IosDialog(getContext()).builder()
                                .setTitle("温馨提示")
                                .setMessage("上传多次失败，请联系客服")
                                .setPositiveButton("查看联系方式"){ Router.newIntent(activity).to(ContactUsActivity::class.java).launch() }
                                .setNegativeButton("知道了"){}
                                .show()
                        }
                    }

                })
        } catch (e: Exception) {
            // Catches exceptions thrown while building the request, such as the Base64 encoding
            // done before subscribing. Such errors are only printed: no message is shown and
            // errorNum does not change.
            e.printStackTrace()
        }

    }
}
