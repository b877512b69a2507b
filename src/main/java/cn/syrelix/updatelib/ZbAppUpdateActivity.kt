/*
 * Shows an update prompt for a newer app version described by a JSON extra, downloads the APK over
 * HTTP and hands it to the system installer. onCreate binds the views, rebroadcasts the incoming
 * JSON, fills in the version texts and wires the buttons. The download button runs startDownload,
 * whose OkHttp callback runs off the main thread and reports back only through handler messages.
 * The main-thread handler turns those messages into UI changes and package-local broadcasts for
 * progress, failure and completion, and completion schedules installApk two seconds later. handler
 * and mBinding are assigned in onCreate, so no download may start before it runs.
 */
package cn.syrelix.updatelib

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import app.dialog.ProgressDialogBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class ZbAppUpdateActivity: AppCompatActivity() {
    private val tag = "ZbAppUpdateActivity"

    /**
     * Main-looper handler that receives every download result from the OkHttp callback thread, so
     * all view changes happen on the UI thread.
     */
    lateinit var handler:Handler

    /**
     * Message codes for handler.what: progress carries an Int percentage, install carries the
     * APK's absolute path as a String, and failed carries nothing.
     */
    private val progressMessage = 100
    private val failedMessage = 200
    private val installMessage = 300

    /**
     * Filled from the JSON's downloadUrl in onCreate and read by startDownload.
     */
    private var downloadUrl = ""
    lateinit var mBinding: ProgressDialogBinding


    /**
     * Resets the button to a retry state before launching the installer, so the user can download
     * again if installation is cancelled.
     */
    private fun installApk(file: File){
        mBinding.progressBar.visibility = View.INVISIBLE
        mBinding.positiveButton.text = "重新下载"
        mBinding.positiveButton.isEnabled = true
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            var apkUri: Uri
            // From Android 7.0 a file Uri cannot be passed to another app, so a content Uri is
            // built through the FileProvider authority and read access is granted to the
            // installer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0以上
                apkUri = FileProvider.getUriForFile(this@ZbAppUpdateActivity, ZbAppUpdate.fileProvider, file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else apkUri = Uri.fromFile(file)

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The failed message also brings the negative button into view.
            handler.obtainMessage(failedMessage).sendToTarget()
            Toast.makeText(this, "安装失败，请重新下载或扫描二维码下载", Toast.LENGTH_LONG).show()
        }
    }

    private fun onDownloadClick(view:View){
        mBinding.positiveButton.isEnabled = false
        mBinding.positiveButton.text = "下载中..."
        startDownload()
    }

    /**
     * Called with the result of installPermissionLauncher; an OK result starts the download
     * exactly as a button click would.
     */
    private fun onInstallPermissionResult(result: ActivityResult){
        if (result.resultCode == Activity.RESULT_OK) {
            mBinding.positiveButton.isEnabled = false
            mBinding.positiveButton.text = "下载中..."
            startDownload()
        } else {
            Toast.makeText(this,"无权限安装APP，请扫描PC端二维码进行手动更新",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state.
     */
    private var installPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { this.onInstallPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views, failing on the first required view that is missing
        val view = layoutInflater.inflate(R.layout.zb_activity_zb_app_update, null, false)
        // viewId always holds the ID being looked up, so the exception after the block names the
        // first missing view.
        var viewId = R.id.zb_btn_download
        // Each lookup returns null from the block on a missing view, which falls through to the
        // throw.
        mBinding = run bind@{
            val downloadButton = ViewBindings.findChildViewById<Button>(view, viewId) ?: return@bind null
            viewId = R.id.zb_btn_download_backup
            val backupButton = ViewBindings.findChildViewById<Button>(view, viewId) ?: return@bind null
            viewId = R.id.zb_progressbar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, viewId) ?: return@bind null
            viewId = R.id.zb_tv_content
            val contentText = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind null
            viewId = R.id.zb_tv_hint
            // The hint view is required to exist but is not kept in the binding.
            ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind null
            viewId = R.id.zb_tv_version_current
            val currentVersionText = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind null
            viewId = R.id.zb_tv_version_new
            val newVersionText = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind null
            ProgressDialogBinding(view as LinearLayout, downloadButton, backupButton, progressBar, contentText, currentVersionText, newVersionText)
        } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))
        setContentView(mBinding.root)

        Log.e(tag, "onCreate: $tag")
        title = "发现新版本"

        // The "data" extra is rebroadcast unchanged to this package before it is parsed.
        val jsonStr = intent.getStringExtra("data")
        val intent = Intent()
        intent.action = ZbAppUpdate.ACTION_ZBAPP_NEWVERSION
        intent.putExtra("data",jsonStr)
        intent.setPackage(packageName)
        sendBroadcast(intent)

        // Expects a top-level object holding a "data" object with versionName, remark, downloadUrl
        // and appShort; getString throws JSONException if any is absent, which aborts onCreate.
        val json = JSONObject(jsonStr)
        val jsonData = json.getJSONObject("data")

        mBinding.currentVersionText.text = "当前：V${ZbAppUpdate.currentVersionName}"
        mBinding.newVersionText.text = "最新：V${jsonData.getString("versionName")}"
        mBinding.contentText.text = jsonData.getString("remark")
        mBinding.negativeButton.setOnClickListener {
            openAppStore(jsonData, it)
        }

        downloadUrl = jsonData.getString("downloadUrl")

        // The negative button stays hidden until a download fails.
        mBinding.negativeButton.visibility = View.GONE
        mBinding.progressBar.visibility = View.INVISIBLE

        handler = Handler(Looper.getMainLooper()){
            when(it.what){
                installMessage->{
                    val intent = Intent()
                    intent.action = ZbAppUpdate.ACTION_ZBAPP_INSTALL_NEWVERSION
                    intent.putExtra("data",it.obj as String)
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    mBinding.positiveButton.text = "下载完成，准备安装"
                    val filePath = it.obj as String
                    val file = File(filePath)
                    // A separate handler runs the install, so onDestroy's cleanup of handler does
                    // not cancel it.
                    Handler(Looper.getMainLooper()).postDelayed({ installApk(file) }, 2000)
                }
                progressMessage->{
                    // Skips repeats of the same percentage: many 2048-byte reads can round to the
                    // same value, and only a change updates the bar, text and broadcast.
                    if(lastProgress != (it.obj as Int)){
                        mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.progressBar.progress = it.obj as Int
                        mBinding.positiveButton.text = "下载中...  ${it.obj as Int}%"
                        val intent = Intent()
                        intent.action = ZbAppUpdate.ACTION_ZBAPP_DOWNLOAD_NEWVERSION
                        intent.putExtra("data",(it.obj as Int).toString())
                        intent.setPackage(packageName)
                        sendBroadcast(intent)
                        lastProgress = (it.obj as Int)
                    }
                }
                failedMessage->{
                    mBinding.progressBar.visibility = View.INVISIBLE
                    mBinding.negativeButton.visibility = View.VISIBLE
                    mBinding.positiveButton.text = "重新下载"
                    mBinding.positiveButton.isEnabled = true
                    Toast.makeText(this@ZbAppUpdateActivity, "下载失败，请重新下载或使用备用下载", Toast.LENGTH_LONG).show()
                }
            }
            return@Handler true
        }

        mBinding.positiveButton.setOnClickListener {
            onDownloadClick(it)
        }


    }

    /**
     * Starts at 0, so a first report of 0% produces no UI update or broadcast.
     */
    private var lastProgress:Int = 0

    /**
     * Back presses are ignored, so the back key does not close this screen.
     */
    override fun onBackPressed() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e(tag, "onNewIntent: ")
    }

    private fun openAppStore(appData: JSONObject, view: View){
        // The store page path is the app's appShort value from the JSON.
        val uri = Uri.parse("http://app.updates.example/${appData.getString("appShort")}")
        val intent = Intent().setAction("android.intent.action.VIEW").setData(uri)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Drops pending download messages so none are handled after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startDownload(){
        // A new client per attempt; the 3-minute read timeout applies to each socket read, not to
        // the whole download.
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(3,TimeUnit.MINUTES).build()
        val request = Request.Builder().url(downloadUrl).get().build()
        client.newCall(request).enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                handler.obtainMessage(failedMessage).sendToTarget()
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-2xx responses are treated as a failure and the response is closed since its
                // body is never read.
                if(!response.isSuccessful){
                    handler.obtainMessage(failedMessage).sendToTarget()
                    response.close()
                    return
                }
                val responseBody = response.body!!
                val s = responseBody.byteStream()
                val buffer = ByteArray(2048)
                // Always the same file name in the app-specific Downloads folder, so each attempt
                // replaces the previous APK.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"zbApp.apk")
                if(file.exists()) file.delete()
                file.createNewFile()
                val fo = FileOutputStream(file)
                try {
                    try {
                        var total = 0L
                        // contentLength is -1 when the server sends no length, in which case no
                        // progress is reported.
                        val headerLength = response.body!!.contentLength()
                        while (true){
                            val read = s.read(buffer)
                            if(read == -1) break
                            fo.write(buffer,0,read)
                            total += read
                            // Percentage is bytes so far over the total, for example 512000 of
                            // 1024000 bytes gives 0.5 × 100 = 50.
                            if (headerLength > 0) handler.obtainMessage(progressMessage,((total * 1.0f / headerLength)*100).toInt()).sendToTarget()
                        }
                        fo.flush()
                        fo.close()
                        // Sent only after the whole stream has been written and closed, so the
                        // installer never sees a partial file.
                        handler.obtainMessage(installMessage,file.absolutePath).sendToTarget()
                    } catch (e:Exception){
                        handler.obtainMessage(failedMessage).sendToTarget()
                    }
                } finally {
                    // Both streams are closed on every path; the second close of fo after a
                    // successful download is harmless.
                    try { s.close() } catch (e: IOException) {}
                    try { fo.close() } catch (e: IOException) {}
                }
            }
        })
    }

}
