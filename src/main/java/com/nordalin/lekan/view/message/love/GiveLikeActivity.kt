/*
 * Shows like entries from GiveLikeModel in a RecyclerView with pull-to-refresh and load-more.
 * initView attaches the ViewModel's adapter before the first request, so the first result, fetched
 * at offset 0, has a list to fill. Later pages ask for offset data.size, refresh and retry start
 * again at 0, and taps open either a user's home page or a comment detail.
 */
package com.nordalin.lekan.view.message.love

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.adapter.CustomLoadMoreView
import com.nordalin.lekan.databinding.ActivityRecyclerBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.message.comment.CommentDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GiveLikeActivity : BaseViewModelActivity<GiveLikeModel, ActivityRecyclerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_recycler
    override fun getReplaceView(): View = mBinding.refresh
    /**
     * Only this first load and the retry pass true for isShowLoading; refresh and load-more pass
     * false.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = "点赞"
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        initAdapter()
        mViewModel.giveLike(true, 0)
    }

    private fun initAdapter() {
        mBinding.recycle.layoutManager = LinearLayoutManager(this)
        mBinding.recycle.adapter = mViewModel.mAdapter
        mViewModel.mAdapter.apply {
            // Registering the avatar id is what makes the child-click listener below fire for taps
            // on it, opening the home page of that row's user_id.
            addChildClickViewIds(R.id.civ_love_avatar)
            setOnItemChildClickListener { _, _, position ->
                HomePageActivity.start(this@GiveLikeActivity, data[position].user_id)
            }
            setOnItemClickListener { _, _, position ->
                val bean = data[position]
                CommentDetailActivity.start(
                    this@GiveLikeActivity,
                    bean.jump_id,
                    1,
                    bean.reply_id,
                    bean.comment_id,
                    bean.genre
                )
            }
            setEmptyView(R.layout.layout_empty)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            // The offset is the number of rows already shown: with 20 rows loaded, the next
            // request starts at 20.
            loadMoreModule.setOnLoadMoreListener {
                mViewModel.giveLike(false, data.size)
            }
        }
    }

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, GiveLikeActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    /**
     * Pull-to-refresh clears the LiveData list, if one is set, and requests again from offset 0
     * with isShowLoading false.
     */
    override fun refreshData() {
        mViewModel.data.value?.clear()
        mViewModel.giveLike(false, 0)
    }

    /**
     * Retry from the replaced view repeats the first load.
     */
    override fun onNetLoad(it: View) {
        mViewModel.giveLike(true, 0)
    }

    override fun getViewModel(): GiveLikeModel = ViewModelProviders.of(this).get(GiveLikeModel::class.java)
    override fun getSmartRefreshLayout(): SmartRefreshLayout = mBinding.refresh
}
