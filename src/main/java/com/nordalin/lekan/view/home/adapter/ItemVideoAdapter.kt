/*
 * Fills item_video pages for a video list and manages cache preloading around them. Each bind
 * queues a preload of the item's media_url keyed by its adapter position and hands the item and
 * position to the row's videoController. Detaching a row drops its preload task again.
 */
package com.nordalin.lekan.view.home.adapter

import com.nordalin.lekan.R
import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.databinding.ItemVideoBinding
import com.nordalin.lekan.player.cache.PreloadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ItemVideoAdapter(data: ArrayList<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemVideoBinding>>(R.layout.item_video, data){

    override fun convert(holder: BaseDataBindingHolder<ItemVideoBinding>, item: VideoBean) {
        //预加载
        PreloadManager.getInstance(context).addPreloadTask(item.media_url, holder.adapterPosition)
        holder.itemView?.tag =  holder.adapterPosition
        holder.dataBinding?.videoController?.setVideoData(item,holder.adapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: BaseDataBindingHolder<ItemVideoBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Position 0 is skipped, so the first item's preload task stays queued; the check also
        // keeps a holder that has lost its position (-1) from indexing data.
        if (holder.adapterPosition>0){
            PreloadManager.getInstance(context).removePreloadTask(data[holder.adapterPosition].media_url)
        }
    }
}
