/*
 * Shows a QR code for the stored user and saves the invitation layout as a JPEG. onStart calls the
 * view model's getQrCode, which sets the user id into data. The data observer loads the avatar off
 * the main thread, then builds the QR with the avatar as its logo and shows it with the nickname.
 * A granted save draws the layout on the main thread, and a thread pool writes the file. mHandler
 * reports the result on the main thread, and onDismiss shuts the pool down.
 */
package com.nordalin.lekan.view.user.dialog

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.QrBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.BitMapUtilKtx
import com.nordalin.lekan.databinding.DialogInvitationCodeBinding
import com.bumptech.glide.Glide
import com.king.zxing.util.CodeUtils
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shows a QR code that encodes the stored user's id, with the avatar in the middle; saving renders the whole
 * invitation layout to a JPEG.
 */
class InvitationCodeDialog (mContext: Context?,private val mId:Int): DialogFragment(),OnBindingOnClick {
    /** As MoreDialog's: the system recreates a shown dialog through it; the context comes from onAttach. */
    constructor() : this(null, 0)
    /**
     * Set in onAttach and used for inflating, for Glide and for the media-scan broadcast; any use
     * before attach throws.
     */
    private lateinit var mContext: Context
    private var mViewModel: InvitationCodeModel? = null
    private var mBinding: DialogInvitationCodeBinding? = null
    /**
     * Holds the last QR shown; it is replaced on every rebuild.
     */
    private var qrBitMap:Bitmap? = null
    companion object{
        const val CREATE_QR_CODE_SUCCEED = 100
        const val CREATE_QR_CODE_FAIL = 101
        const val URL_TO_BITMAP = 102
    }
    /**
     * Made lazily by createThreadPool, so both createThreadPool and onDismiss check isInitialized
     * before touching it.
     */
    private lateinit var threadPool:ThreadPoolExecutor
    //设置缓冲队列
    private val blockingQueue: ArrayBlockingQueue<Runnable> = ArrayBlockingQueue(5)
    //保存邀请图片的任务
    private val bitMapRunnable = Runnable {
        // Thread.interrupted also clears the interrupt flag. This runnable runs on the calling
        // thread, here the main thread from save().
        if (!Thread.interrupted()) {
            // The name is the millisecond clock plus ".jpg", so two saves within the same
            // millisecond write the same file.
            saveImageToGallery(mBinding!!.llInvitation,System.currentTimeMillis().toString()+".jpg")
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Scoped to this fragment, so it survives the fragment being recreated and is shared with
        // the binding below.
        mViewModel = ViewModelProviders.of(this).get(InvitationCodeModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invitation_code,container,false)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.vm = mViewModel
        mBinding?.click = this
        mBinding?.lifecycleOwner = this

        // This fires on every set of data, including the one from onStart and the refresh button,
        // so each set reloads the avatar and rebuilds the QR.
        mViewModel?.data?.observe(this, Observer {
            // show_avatar must be non-null, or the !! throws on the main thread.
            initAvatar(mViewModel?.userBean?.show_avatar!!)
        })

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.decorView?.setPadding(0,0,0,0)
        // A transparent window background leaves only the layout's own background visible.
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(0))
        val lp = dialogWindow.attributes
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Runs every time the dialog becomes visible, so returning to it rebuilds the QR.
        mViewModel?.getQrCode()
    }

    private  fun initAvatar(url:String){
        object : AsyncTask<Any?, Any?, Bitmap?>(){
            override fun doInBackground(vararg params: Any?): Bitmap? {
                var result: Bitmap? = null
                try {
                    // submit().get() blocks until Glide finishes, which is why this runs in
                    // doInBackground. Any failure leaves result null, and the QR is then built
                    // with a null logo.
                    result = Glide.with(mContext).asBitmap().load(url).submit().get()
                } catch (e: Exception) {
                } catch (e: Throwable) {
                }
                return result
            }

            override fun onPostExecute(result: Bitmap?) {
                // Encodes the user id held in data (not the mId of the moment the dialog was made), at 600 px.
                qrBitMap = CodeUtils.createQRCode(mViewModel?.data?.value,600, result)
                mBinding?.qrCodeTv?.setImageBitmap(qrBitMap)
                mBinding?.tvNickname?.text = mViewModel?.userBean?.nick_name
            }
        }.execute()
    }


    override fun onClick(view: View) {

        when(view.id){
            R.id.ll_save ->{
                AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        // The pool is created on the first granted save and reused until the dialog
                        // closes.
                        createThreadPool()
                        save()
                    }
                    .onDenied {
                        // A permanent denial gets a message pointing to the settings; a one-off
                        // denial gets the short message.
                        if (AndPermission.hasAlwaysDeniedPermission(this, it)) { // 这些权限被用户总是拒绝。
                            ToastUtils.showShort("拒绝权限将导致功能不可能用,请前往设置中心授权")
                        }else{
                            ToastUtils.showShort("拒绝权限将导致功能不可能用")
                        }
                    }
                    .start()
            }
            R.id.refresh_iv ->{
                 // Sets data to the same id again, which still notifies the observer and so
                 // rebuilds the QR.
                 mViewModel?.getQrCode()
            }
        }
    }

    private fun save(){
        // Before getQrCode has run, nothing is drawn or written.
        if(mViewModel?.data?.value == null){
            ToastUtils.showShort("图片错误")
            return
        }
        // Views are touched only on the main thread: the layout is drawn here and
        // saveImageToGallery hands the file writing to the pool.
        bitMapRunnable.run()
    }
    /**
     * @description 创建线程池
     */
    private fun createThreadPool(){
        // A pool shut down by onDismiss is replaced, because the same fragment can be shown again.
        if (!this::threadPool.isInitialized || threadPool.isShutdown) {
            //核心线程数
            val corePoolSize = 1
            //最大线程数为cpu个数
            val maximumPoolSize = Runtime.getRuntime().availableProcessors()
            //存活的时间
            val keepAliveTime:Long = 500
            //时间的单位
            val unit: TimeUnit = TimeUnit.MILLISECONDS
            // With 1 core thread, extra writes wait in the 5-slot queue before more threads are
            // started, up to the processor count. Beyond that, execute rejects the task and
            // throws. The queue object is shared by every pool this dialog creates.
            threadPool = ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, blockingQueue)
        }
    }

    private fun saveImageToGallery(v: LinearLayout,fileName:String){
        // The cache flag and background colour are saved here and restored at the end, so drawing
        // for the save leaves the view as it was.
        val flag = v.willNotCacheDrawing()
        val color = v.drawingCacheBackgroundColor
         //清除焦点
        v.clearFocus()
        // 设置此属性可以使estView在选择状态下变成非选择状态，从而避免生成图片上有游标
        v.isPressed = false
        v.setWillNotCacheDrawing(false)
        v.drawingCacheBackgroundColor = 0
        // An old cache built with a non-zero background is dropped so the rebuild uses the
        // transparent one.
        if (color != 0) {
            v.destroyDrawingCache()
        }
        v.buildDrawingCache()

        // buildDrawingCache can leave no cache, for example on a view with no size; nothing is
        // saved or reported then.
        if (v.drawingCache != null) {
            // A copy, because the cache is dropped below while the pool still writes the picture.
            val bitmap = v.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
            // Only the compressing and writing run on the pool; the outcome comes back through
            // mHandler.
            threadPool.execute {
                val file = Environment.getExternalStorageDirectory()
                // The folder sits directly under external storage. mkdir makes only this one
                // level.
                val appDir = File(file.absolutePath + File.separator+"qrCode")
                if(!appDir.exists()){
                    appDir.mkdir()
                }
                val imageFile = File(appDir,fileName)
                try {
                    val fos = FileOutputStream(imageFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    val uri: Uri = Uri.fromFile(imageFile)
                    mHandler.obtainMessage(CREATE_QR_CODE_SUCCEED,uri).sendToTarget()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Only IOException is reported as a failure; any other exception goes
                    // unreported.
                    mHandler.obtainMessage(CREATE_QR_CODE_FAIL).sendToTarget()
                }
            }
        }
        // This runs right after the task is queued, which is safe because the pool writes the
        // copy.
        v.destroyDrawingCache()
        v.setWillNotCacheDrawing(flag)
        v.drawingCacheBackgroundColor = color
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * handleMessage therefore runs the toasts and broadcast there.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                CREATE_QR_CODE_SUCCEED -> {
                    // Asks the media scanner to index the new file so it appears in the gallery.
                    this@InvitationCodeDialog.mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, msg.obj as Uri))
                    ToastUtils.showShort("已保存到相册")
                }
                CREATE_QR_CODE_FAIL -> {
                    ToastUtils.showShort("保存失败")
                }
                URL_TO_BITMAP -> {
                    val qrBean = msg.obj as QrBean
                    qrBitMap = BitMapUtilKtx.createQRImage(qrBean.codePath, SizeUtils.dp2px(190f), SizeUtils.dp2px(190f),qrBean.logoBitMap)
                    mBinding?.qrCodeTv?.setImageBitmap(qrBitMap)
                }
            }
        }
    }

    // Called however the dialog closes (dismiss, back, a touch outside), unlike dismiss().
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The pool exists only after a granted save. shutdown lets queued writes finish but
        // refuses new ones.
        if (this::threadPool.isInitialized){
            threadPool.shutdown()
        }
    }
}
