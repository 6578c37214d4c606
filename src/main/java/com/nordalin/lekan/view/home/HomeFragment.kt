/*
 * Hosts the home screen's two-tab pager, with the follow list first and the video list second, and
 * opens on the video list. Tab selection drives the pager, and reselecting a tab broadcasts
 * NotifyListEvent. MyViewPager's startHomePage callback goes to the video list. The tab bar sits
 * below the status bar, and the scan and search icons open their activities.
 */
package com.nordalin.lekan.view.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.androidkun.xtablayout.XTabLayout
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.adapter.CustomVpAdapter
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.weight.MyViewPager
import com.nordalin.lekan.databinding.FragmentHomeBinding
import com.nordalin.lekan.event.NotifyListEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.view.scan.ScanActivity
import com.nordalin.lekan.view.search.SearchUserActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeFragment : BaseViewModelFragment<HomeModel, FragmentHomeBinding>(), OnBindingOnClick {
    /**
     * Tab titles, in the same order as the fragments added in initTab.
     */
    private val strings = arrayOf("关注", "推荐")
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home;
    }
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun init(savedInstanceState: Bundle?) {
        mBinding.click = this
        initTab()
        setTabMargin()
    }

    private fun initTab() {
        // Kept in a local so the pager listener below can call this same instance.
        val videoFragment = VideoListFragment()
        fragments.add(FollowFragment())
        fragments.add(videoFragment)
        val customVpAdapter = CustomVpAdapter(childFragmentManager, fragments, strings)
        mBinding.vp.adapter = customVpAdapter
        mBinding.vp.setListener(object : MyViewPager.MyViewPagerListener {
            override fun startHomePage() {
                videoFragment.startHomePage()
            }
        })
        mBinding.tab.setupWithViewPager(mBinding.vp)
        // onTabSelected moves the pager to the tapped tab's index; reselecting the shown tab posts
        // NotifyListEvent so listening lists can refresh.
        mBinding.tab.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {
                //点击当前显示的Fragment
                //刷新页面
                EventBusManager.postEvent(NotifyListEvent())
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                mBinding.vp.currentItem = tab!!.position
            }
        })
        // Posted so it runs after the adapter and tabs are set up, which makes index 1, the video
        // list, the opening page.
        mBinding.vp.post { mBinding.vp.currentItem = 1 }
    }

    private fun setTabMargin() {
        // The tab container and the tab bar both get a top margin equal to the status bar height;
        // the casts require a FrameLayout parent.
        val height = ImmersionBar.getStatusBarHeight(this)
        val tabRlParams = mBinding.tabRl.layoutParams as FrameLayout.LayoutParams
        tabRlParams.topMargin = height
        mBinding.tabRl.layoutParams = tabRlParams
        val tabParams = mBinding.tab.layoutParams as FrameLayout.LayoutParams
        tabParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        mBinding.tab.layoutParams = tabParams
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.scan_iv -> {
                ScanActivity.start(mContext)
            }
            R.id.search_iv -> {
                SearchUserActivity.start(mContext)
            }
        }
    }

    override fun onNetLoad() {

    }
    override fun getViewModel(): HomeModel {
        return createModel(this, HomeModel::class.java)
    }

    override fun getReplaceView(): View? {
        return null
    }

    /**
     * Passes the hidden state to the fragment at index 1 of the child manager's list; get(1)
     * throws if fewer than two children are attached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.get(1).onHiddenChanged(hidden)
    }
}
