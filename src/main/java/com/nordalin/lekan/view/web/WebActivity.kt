/*
 * Hosts a WebView page that the loaded web content can drive through a JS bridge: it can ask for
 * the user token, close the screen, save an image to external storage, copy text, or share an
 * image or link to WeChat. initView resolves the URL from the launching intent, then observer
 * subscribes to the view model's back and photo-picker events, loads the page and registers the
 * bridge handlers. A page's file-chooser request is held in filePathCallback until the permission
 * request, the gallery picker and onActivityResult answer it with URIs or null. Image saving runs
 * in the view model's coroutine scope, with network and file work on the IO dispatcher.
 */
package com.nordalin.lekan.view.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.BuildConfig
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.ActivityWebBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.web.interfaces.JsHandler
import com.nordalin.lekan.wechatshare.OnResponseListener
import com.nordalin.lekan.wechatshare.WXShare
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class WebActivity : BaseViewModelActivity<WebModel, ActivityWebBinding>() {
    private lateinit var wxShare: WXShare
    /**
     * Prefix for paths launched with a non-zero type, and its host is the only host isAppPage
     * accepts.
     */
    private val baseUrl = if(BuildConfig.DEBUG) "https://h5.mobileapp.example/#/" else "https://h5.mobileapp.example/#/"
    private var path: String? = null
    /**
     * Pending WebView file-chooser callback; denied permission, a non-OK or empty result and a
     * delivered result each answer it and then set it to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun getReplaceView(): View {
        return mBinding.web
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vm = this.mViewModel
        // Type 0, the default in start, treats the extra as a full URL; any other type appends it
        // to baseUrl, so type 1 with "news/3" loads baseUrl followed by "news/3".
        path = if (intent.getIntExtra("type", 0) == 0) {
            intent.getStringExtra("path")
        } else {
            baseUrl + intent.getStringExtra("path")
        }
        observer()
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            goBack()
        }
        initShare()
    }

    private fun observer() {
        mViewModel.run {
            // Routes the view model's back event through the same history-aware back logic as the
            // back button.
            goBack.observe(this@WebActivity, {
                goBack()
            })
            // The callback is stored before permission is requested because both the denial path
            // and onActivityResult read filePathCallback later.
            openPhoto.observe(this@WebActivity, {
                fileChooserParams = it.fileChooserParams
                filePathCallback = it.filePathCallback
                initPermission { b ->
                    if (b) openPhoto()
                }
            })
        }
        // The page is loaded first and the bridge handlers are registered right after.
        mBinding.web.loadUrl(path)
        initRegister()
    }

    private fun initRegister() {
        // Each name becomes its own bridge handler, all routed to this lambda, which switches on
        // the name.
        registerHandlers(
            listOf(
                "callToken",
                "finish",
                "saveImg",
                "saveUrl",
                "shareImg",
                "shareUrl"
            )
        ) { handlerAction: String?, data: String?, callBackFunction: CallBackFunction? ->
            when (handlerAction) {
                "callToken" -> {
                    // The token is returned only while the shown page is https on baseUrl's host;
                    // otherwise the callback is never invoked and the page gets no answer.
                    if (isAppPage(mBinding.web.url)) {
                        LogUtils.e(SpHelper.getUserToken())
                        callBackFunction!!.onCallBack(SpHelper.getUserToken())
                    }
                }
                "finish" -> {
                    this.finish()
                }
                "shareImg" -> {
                    // data must be a non-null JSON string; share reads it as an image share (1) or
                    // a link share (2).
                    share(1, data!!)
                }
                "shareUrl" -> {
                    share(2, data!!)
                }
                "saveImg" -> {
                    LogUtils.d("WebActivity", data)
                    // Saving uses the same camera and storage permission request as the photo
                    // picker, so a denial saves nothing and also cancels any pending file chooser.
                    initPermission { b ->
                        if (b) {
                            saveImg(data!!)
                        }
                    }
                }
                "saveUrl" -> {
                    copy(this@WebActivity, data)
                }
            }
        }
    }


    private fun isAppPage(url: String?): Boolean {
        if (url == null) return false
        val pageUri = Uri.parse(url)
        val scheme = pageUri.scheme?.lowercase() ?: return false
        if (scheme != "https") return false
        val host = pageUri.host ?: return false
        return host.equals(Uri.parse(baseUrl).host, ignoreCase = true)
    }

    override fun onNetLoad(it: View) {
        TODO("not implemented")
    }

    override fun getViewModel(): WebModel {
        return ViewModelProviders.of(this).get(WebModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    companion object {
        /**
         * Request code that onActivityResult matches to route the gallery result.
         */
        const val OPEN_PHOTO = 1000

        fun start(mContext: Context, path: String, type: Int = 0) {
            mContext.startActivity(Intent(mContext, WebActivity::class.java).apply {
                putExtra("path", path)
                putExtra("type", type)
            })
        }

    }

    /**
     * A null handler registers nothing; each registration captures its own handlerName so the
     * shared handler can tell which bridge call arrived.
     */
    fun registerHandlers(handlerNames: List<String>, handler: JsHandler?) {
        if (handler != null) {
            for (handlerName in handlerNames) {
                mBinding.web.registerHandler(handlerName) { data, function ->
                    handler.OnHandler(handlerName, data, function)
                }
            }
        }
    }

    /**
     * On denial block(false) runs before the toasts, and restoreUploadMsg then cancels any pending
     * chooser regardless of which caller asked.
     */
    fun initPermission(block: (Boolean) -> Unit) {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
            .onGranted {
                block(true)
            }
            .onDenied {
                block(false)
                if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                    ToastUtils.showShort("没有相册权限")
                } else {
                    ToastUtils.showShort("请允许相册权限!")
                }
                restoreUploadMsg()
            }
            .start()

    }

    /**
     * Sends null so the WebView treats the chooser as cancelled, then drops the reference so it is
     * not answered again.
     */
    private fun restoreUploadMsg() {
        if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
        }
        filePathCallback = null
    }

    fun openPhoto() {
        LogUtils.d("webView", "打开相册")
        //调用相册及onActivityResult()处理选择照片的操作：
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The picked image comes back through onActivityResult under OPEN_PHOTO.
        startActivityForResult(intent, OPEN_PHOTO)
    }

    private fun goBack() {
        // Steps back through the WebView's history first and closes the screen only when there is
        // no earlier page.
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack()
        } else {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.web.destroy()
    }

    fun copy(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        // 创建ClipData对象
        // 第一个参数：纯文本显示的标签
        // 第二个参数：文本内容
        val mClipData = ClipData.newPlainText("Label", text)
        // 将ClipData对象保存到系统剪贴板中
        cm.setPrimaryClip(mClipData)
        ToastUtils.showShort("已复制到粘贴板")
    }


    /**
     * downloadImg shows the progress dialog and this callback dismisses it; a null URI is the
     * single failure signal for bad URLs, network errors, undecodable data and write errors.
     */
    fun saveImg(url: String) {
        mViewModel.viewModelScope.launch {
            downloadImg(url) {
                mViewModel.viewChange.dismissDialog.call()
                if (it == null) {
                    ToastUtils.showShort("保存失败,请重试")
                } else {
                    // 通知图库更新
                    this@WebActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
                    ToastUtils.showShort("已保存到相册")
                }

            }
        }

    }

    /**
     * Downloads on the IO dispatcher, decodes the bytes to a bitmap, writes it as a JPEG at
     * quality 100 named by the current milliseconds, and returns the file URI; onDone runs after
     * withContext returns, back in the caller's context.
     */
    suspend fun downloadImg(
        url: String,
        onDone: (Uri?) -> Unit,

        ) {
        mViewModel.viewChange.showDialog.value = "保存中"
        val uri: Uri? = withContext(Dispatchers.IO) {
            var myFileUrl: URL? = null
            var bitmap: Bitmap? = null
            try {
                // A malformed URL leaves myFileUrl null, which makes the cast below fail and throw
                // the caught IOException, as does any non-http URL, so every such case ends with
                // bitmap null.
                myFileUrl = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            try {
                val conn = myFileUrl?.openConnection() as? HttpURLConnection ?: throw IOException("not an http address: $url")
                conn.doInput = true
                conn.connect()
                conn.inputStream.use {
                    // decodeStream gives null when the bytes are not an image, handled the same as
                    // a failed download.
                    bitmap = BitmapFactory.decodeStream(it)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // 没下载到图片: 不写文件, 提示保存失败
            if (bitmap == null) return@withContext null

            // 首先保存图片
            // 将目录转换为文件对象
            val sdCardDir = Environment.getExternalStorageDirectory()
            // Fixed folder under the external storage root; mkdir creates only this one level.
            val appDirPath = sdCardDir.absolutePath + File.separator + "qrCode"
            val appDir = File(appDirPath)
            if (!appDir.exists()) { // 如果目录不存在，创建一个目录
                appDir.mkdir()
            }
            // 文件名为当前毫秒值
            val file = File(appDir, System.currentTimeMillis().toString() + ".jpg")
            // Stays null if writing the file fails, which the caller reports as a failed save.
            var uri: Uri? = null
            try {
                // 获取文件输出流
                val fileOutputStream = FileOutputStream(file)
                // 压缩位图，保存到输出流
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                // 刷新输出流
                fileOutputStream.flush()
                // 关闭输出流
                fileOutputStream.close()
                // 获取文件的Uri
                uri = Uri.fromFile(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            uri
        }
        onDone(uri)
    }

    fun share(type: Int, response: String) {
        when (type) {
            1 -> {
                // Missing keys become empty strings via optString; "type" defaults to 1 for the
                // chat scene, and any other value, e.g. {"type":2}, selects the timeline.
                JSONObject(response).run {
                    wxShare.shareImg(
                        optString("imgUrl"),
                        optString("title"),
                        optString("desc"),
                        optString("url"),
                        if (optInt("type", 1) == 1) {
                            SendMessageToWX.Req.WXSceneSession
                        } else {
                            SendMessageToWX.Req.WXSceneTimeline
                        }
                    )
                }

            }
            2 -> {
                JSONObject(response).run {
                    // Same JSON shape as the image share, except it reads "iconUrl" instead of
                    // "imgUrl".
                    wxShare.shareUrlToWx(
                        optString("url"),
                        optString("title"),
                        optString("desc"),
                        optString("iconUrl"),
                        if (optInt("type", 1) == 1) {
                            SendMessageToWX.Req.WXSceneSession
                        } else {
                            SendMessageToWX.Req.WXSceneTimeline
                        }
                    )
                }

            }
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including a cancelled picker, answers the pending chooser with null
        // before the request code is checked.
        if (resultCode != RESULT_OK) {
            restoreUploadMsg()
            return
        }
        when (requestCode) {
            OPEN_PHOTO -> {
                if (null == data) {
                    restoreUploadMsg()
                    return
                }
                onActivityResultAboveL(data)
            }
        }
    }

    // 选择多张图片时从clipData中读取，单张时从dataString中读取
    private fun onActivityResultAboveL(data: Intent) {
        // clipData first fills one URI per picked item, but a non-null dataString replaces that
        // with a single URI; with neither, null is delivered.
        var results: Array<Uri>? = null
        val dataString = data.dataString
        val clipData = data.clipData
        if (clipData != null) {
            results = Array(clipData.itemCount) {
                clipData.getItemAt(it).uri
            }
        }
        if (dataString != null) results = arrayOf<Uri>(Uri.parse(dataString))
        // Clearing the callback after delivery keeps restoreUploadMsg from answering it a second
        // time.
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(results)
            filePathCallback = null
        }
    }

    private fun initShare() {
        // The listener is attached before register(); success shows nothing, while failure and
        // cancel show a toast.
        wxShare = WXShare(this).apply {

            setListener(object : OnResponseListener {
                override fun onSuccess() {

                }

                override fun onFail(message: String) {
                    ToastUtils.showShort(message)
                }

                override fun onCancel() {
                    ToastUtils.showShort("取消分享")
                }
            })
            this.register()
        }

    }
}
