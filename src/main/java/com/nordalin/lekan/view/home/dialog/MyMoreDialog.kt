/*
 * Extends MoreDialog with a delete button. It inflates its own layout and binds a MoreModel, with
 * itself as the click handler. It handles only the delete tap and passes every other click to
 * MoreDialog.
 */
package com.nordalin.lekan.view.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.nordalin.lekan.R
import com.nordalin.lekan.databinding.DialogMyMoreBinding

/**
 * 自己作品的 "更多" 弹窗: MoreDialog 的举报, 下载, 取消, 加上删除.
 * path 是下载地址, videoId 是视频 id. 删除只回调 [DeleteListener], 由调用方发起删除请求.
 */
class MyMoreDialog(mContext: Context?, path: String, videoId: Int) : MoreDialog(mContext, path, videoId) {
    /** As MoreDialog's: the system recreates a shown dialog through it. */
    constructor() : this(null, "", 0)
    /**
     * Not restored when the system recreates the dialog through the no-argument constructor, so
     * delete then only dismisses until a listener is set again.
     */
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_my_more, container, false)
        val binding: DialogMyMoreBinding? = DataBindingUtil.bind(view)
        // ViewModelProviders.of(this) scopes MoreModel to this dialog.
        binding?.vm = ViewModelProviders.of(this).get(MoreModel::class.java)
        binding?.click = this
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_delete) {
            // The dialog is dismissed before the callback, so the caller's delete flow runs with
            // the dialog already gone.
            dialog?.dismiss()
            deleteListener?.onclick()
        } else {
            super.onClick(view)
        }
    }
}
