package com.nordalin.lekan.view.home.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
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

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.databinding.DialogMyMoreBinding
import com.nordalin.lekan.utils.AndroidDownloadManager
import com.nordalin.lekan.utils.AndroidDownloadManagerListener
import com.nordalin.lekan.utils.FileUtils
import com.nordalin.lekan.view.report.ReportActivity
import com.yanzhenjie.permission.AndPermission

import java.io.File

import kotlin.concurrent.thread

/**
 * 自己作品的 "更多" 弹窗: 举报, 下载, 删除, 取消.
 * path 是下载地址, videoId 是视频 id. 删除只回调 [DeleteListener], 由调用方发起删除请求.
 */
class MyMoreDialog(private val mContext: Context, val path: String, private val videoId: Int) : DialogFragment(),
    OnBindingOnClick {
    private var mViewModel: MoreModel? = null
    private var mBinding: DialogMyMoreBinding? = null
    private var deleteListener: DeleteListener? = null

    /**
     * 删除回调
     */
    interface DeleteListener {
        fun onclick()
    }

    fun setOnDeleteListener(listener: DeleteListener) {
        deleteListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ViewModelProviders.of(this).get(MoreModel::class.java)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_more, container, false)
        mBinding = DataBindingUtil.bind(view)
        mBinding?.vm = mViewModel
        mBinding?.click = this
        mBinding?.lifecycleOwner = this
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明
        window.decorView.setPadding(0, 0, 0, 0) // 填满
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_report -> {
                ReportActivity.start(mContext, videoId)
            }
            R.id.iv_download -> downLoad()
            R.id.iv_delete -> {
                dialog?.dismiss()
                deleteListener?.onclick()
            }
            R.id.tv_cancel -> {
                dialog?.dismiss()
            }
        }
    }

    private fun downLoad() {
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onDenied { permissions ->
                if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                    ToastUtils.showShort("请允许存储权限!")
                } else {
                    ToastUtils.showShort("拒绝将导致功能不可用")
                }
            }
            .onGranted {
                thread {
                    AndroidDownloadManager(mContext, path).setListener(object : AndroidDownloadManagerListener {
                        override fun onPrepare() {
                            Log.d("downloadVideo", "onPrepare")
                        }
                        override fun onSuccess(path: String) {
                            Toast.makeText(mContext, "视频已保存到相册", Toast.LENGTH_SHORT)
                                .show()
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
}
