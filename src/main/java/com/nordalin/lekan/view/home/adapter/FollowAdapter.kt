/*
 * Binds each VideoBean to one item_follow row through data binding, with load-more support mixed
 * in. convert sets the row's data variable and runs pending bindings at once, so a recycled row
 * never shows its previous item.
 */
package com.nordalin.lekan.view.home.adapter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.databinding.ItemFollowBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FollowAdapter(data: ArrayList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemFollowBinding>>(
        R.layout.item_follow,
        data
    ),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemFollowBinding>, item: VideoBean) {
       holder.dataBinding?.setData(item)
       holder.dataBinding?.executePendingBindings()
    }


}
