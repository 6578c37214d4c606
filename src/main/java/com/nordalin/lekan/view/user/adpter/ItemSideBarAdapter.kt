package com.nordalin.lekan.view.user.adpter

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.SideBarBean
import com.nordalin.lekan.databinding.ItemSideBarBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Binds one side-bar row; the icon drawable is set directly on the view rather than through the
 * binding.
 */
class ItemSideBarAdapter (data: ArrayList<SideBarBean>): BaseQuickAdapter<SideBarBean,BaseDataBindingHolder<ItemSideBarBinding>>( R.layout.item_side_bar,data) {

    override fun convert(holder: BaseDataBindingHolder<ItemSideBarBinding>, item: SideBarBean) {
        //绑定实体
        holder.dataBinding?.data = item
        holder.dataBinding!!.ivItemSideBar.setImageDrawable(item.drawable)
        // An empty right text hides its view; a recycled row is shown again for a right text.
        if (TextUtils.isEmpty(item.right)){
            holder.dataBinding!!.tvItemSideBarRight.visibility = View.GONE
        } else {
            holder.dataBinding!!.tvItemSideBarRight.visibility = View.VISIBLE
        }
        // Only the row named "邀请好友" gets the highlight colour on its right text; a recycled row
        // gets the layout's #FF999999 back.
        if(TextUtils.equals("邀请好友",item.name)){
            holder.dataBinding!!.tvItemSideBarRight.setTextColor(context.resources.getColor(R.color.point_color))
        } else {
            holder.dataBinding!!.tvItemSideBarRight.setTextColor(Color.parseColor("#FF999999"))
        }
        // Applies the bindings now instead of on the next frame, so the row is filled before it is
        // drawn.
        holder.dataBinding?.executePendingBindings()
    }

}
