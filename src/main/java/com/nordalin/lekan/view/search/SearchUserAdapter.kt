/*
 * Binds each UserBean to the item_search_user data-binding row. Mixing in LoadMoreModule provides
 * the loadMoreModule the activity uses for paging.
 */
package com.nordalin.lekan.view.search

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.databinding.ItemSearchUserBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SearchUserAdapter(data: ArrayList<UserBean>) :
    BaseQuickAdapter<UserBean, BaseDataBindingHolder<ItemSearchUserBinding>>(
        R.layout.item_search_user,
        data
    ),
    LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchUserBinding>, item: UserBean) {
        holder.dataBinding?.data = item
        // Applied now rather than on the next frame, so a recycled row never briefly shows the
        // previous user.
        holder.dataBinding?.executePendingBindings()
    }
}
