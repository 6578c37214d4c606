/*
 * Shows a list of VideoBean items as item_home_page rows and can load further pages through
 * LoadMoreModule. Each bind hands the item to the row's data binding and flushes it right away, so
 * recycled rows refresh immediately.
 */
package com.nordalin.lekan.view.home.adapter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.databinding.ItemHomePageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ItemHomePageAdapter(data: ArrayList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemHomePageBinding>>(
        R.layout.item_home_page,
        data
    ),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemHomePageBinding>, item: VideoBean) {
       holder.dataBinding?.setData(item)
       holder.dataBinding?.executePendingBindings()
    }


}
