/*
 * Binds each NoticeBean to an item_notice row through data binding.
 */
package com.nordalin.lekan.view.message.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.NoticeBean
import com.nordalin.lekan.databinding.ItemNoticeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.ArrayList

/**
 * Unlike the other adapters in this package, it does not implement LoadMoreModule, so it has no
 * load-more footer of its own.
 */
class NoticeAdapter(data: ArrayList<NoticeBean>) :
    BaseQuickAdapter<NoticeBean, BaseDataBindingHolder<ItemNoticeBinding>>(
        R.layout.item_notice,
        data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemNoticeBinding>, item: NoticeBean) {
        holder.dataBinding?.setData(item);
        holder.dataBinding?.executePendingBindings();
    }

}
