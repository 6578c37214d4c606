/*
 * Renders the followed list as item_my_attention rows bound to AttentionBean, the same type
 * MessageModel emits in attentiondata. LoadMoreModule supports appending later pages.
 */
package com.nordalin.lekan.view.message.adpter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.AttentionBean
import com.nordalin.lekan.databinding.ItemMyAttentionBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import java.util.ArrayList

class MyAttentionAdapter(data: ArrayList<AttentionBean>) :
    BaseQuickAdapter<AttentionBean, BaseDataBindingHolder<ItemMyAttentionBinding>>(
        R.layout.item_my_attention,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemMyAttentionBinding>, item: AttentionBean) {

        // The whole item is bound, so the layout can read any AttentionBean field. No view is set
        // by hand here.
        holder.dataBinding?.setData(item);
        holder.dataBinding?.executePendingBindings();

    }

}
