/*
 * Bottom sheet fragment whose buttons open the report screen, close the sheet or download the
 * video. Path and video id live in the fragment arguments, and the context is taken in onAttach,
 * so both are there again after the system rebuilds the fragment. onStart stretches the window
 * across the bottom of the screen. A download first asks for storage permission, then runs the
 * download manager on a new thread and saves the finished file through FileUtils.
 */
package com.nordalin.lekan.view.home.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.databinding.DialogMoreBinding
import com.nordalin.lekan.utils.AndroidDownloadManager
import com.nordalin.lekan.utils.AndroidDownloadManagerListener
import com.nordalin.lekan.utils.FileUtils
import com.nordalin.lekan.view.report.ReportActivity
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor

import kotlin.concurrent.thread

/**
 * Bottom sheet with report, download and cancel actions for the video at path, whose id is videoId.
 */
open class MoreDialog(mContext: Context?, path: String, videoId: Int) : DialogFragment(),
    OnBindingOnClick {
    /**
     * The system recreates a shown dialog through a no-argument constructor: path and videoId come back
     * from the arguments, the context from onAttach.
     */
    constructor() : this(null, "", 0)
    /**
     * Runs for both constructors. The no-argument one writes an empty path and id 0, which the
     * arguments the system restores then replace.
     */
    init {
        arguments = bundleOf("path" to path, "uid" to videoId)
    }
    /**
     * Read on each access. requireArguments throws if no arguments are set, and the !! throws if
     * the path key is missing.
     */
    val path: String get() = requireArguments().getString("path")!!
    val videoId: Int get() = requireArguments().getInt("uid")
    /**
     * Set in onAttach and read by onCreateView and the click handlers, so touching it before
     * attach throws.
     */
    private lateinit var mContext: Context
    private var mViewModel: MoreModel? = null
    private var mBinding: DialogMoreBinding? = null
    private var qrBitMap: Bitmap? = null
    companion object {
        const val CREATE_QR_CODE_SUCCEED = 100
        const val CREATE_QR_CODE_FAIL = 101
        const val URL_TO_BITMAP = 102
    }
    private var blockingQueue: ArrayBlockingQueue<Runnable> = ArrayBlockingQueue<Runnable>(5)
    private var threadPool: ThreadPoolExecutor? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Scoped to this fragment, so the same model is bound in onCreateView and kept across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(MoreModel::class.java)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, container, false)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.vm = mViewModel
        mBinding?.click = this
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        mBinding?.lifecycleOwner = this
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // The dialog and its window exist by onStart. A transparent background and zero decor
        // padding let the layout fill the full width.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明
        window.decorView.setPadding(0, 0, 0, 0) // 填满
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onClick(view: View) {
        // Maps view ids from the layout's click binding. Ids other than these three are ignored.
        when (view.id) {
            R.id.iv_report -> {
                ReportActivity.start(mContext, videoId)
            }
            R.id.tv_cancel -> {
                dialog?.dismiss()
            }
            R.id.iv_download -> downLoad()
        }
    }

    private fun downLoad() {
        // Only storage is needed. If it is denied, onDenied runs.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onDenied { permissions ->
                if (AndPermission.hasAlwaysDeniedPermission(
                        this,
                        permissions
                    )
                ) {
                    ToastUtils.showShort("请允许存储权限!")
                } else {
                    ToastUtils.showShort("拒绝将导致功能不可用")
                }

            }
            .onGranted {
                // The download starts off the main thread. Success and failure each show a toast
                // and log under the tag downloadVideo.
                thread {
                    AndroidDownloadManager(mContext, path).setListener(object : AndroidDownloadManagerListener {
                        override fun onPrepare() {
                            Log.d("downloadVideo", "onPrepare")
                        }
                        override fun onSuccess(path: String) {
                            Toast.makeText(mContext, "视频已保存到相册", Toast.LENGTH_SHORT)
                                .show()
                            // Here path is the downloaded file's path passed to the listener,
                            // which shadows the dialog's own path.
                            FileUtils.saveVideo(mContext, File(path))
                            Log.d("downloadVideo", "onSuccess >>>>$path")
                        }
                        override fun onFailed(throwable: Throwable) {
                            Toast.makeText(mContext, "视频下载失败，请重新下载！", Toast.LENGTH_SHORT).show()
                            Log.e("downloadVideo", "onFailed", throwable)
                        }
                    }).download()
                }
            }
            .start()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
