/*
 * Hosts the main screen: a bottom tab bar whose four custom tabs switch three pages in one
 * container or open the publish screen, plus a listener that opens the video screen on each
 * JumpEvent. A tab tap goes through the listener set up in initBottomTab to setCurrentFragment,
 * which hides the page in mCurrentFragment and shows or adds the new one, so one page stays
 * visible. setTabSelect only restyles the labels. initView sets the Ijk player config, builds the
 * tabs and takes over any visible restored page before home is selected. EventBus delivery is
 * limited to the time between onStart and onStop.
 */
package com.nordalin.lekan.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.ActivityMainBinding
import com.nordalin.lekan.event.JumpEvent
import com.nordalin.lekan.event.NotifyListEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.message.MessageFragment
import com.nordalin.lekan.view.publish.PublishActivity
import com.nordalin.lekan.view.user.UserFragment
import com.nordalin.lekan.view.video.ShowVideoActivity
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * No refresh layout, no replacement view and no work on network load; the view model is MainModel.
 */
class MainActivity : BaseViewModelActivity<MainModel, ActivityMainBinding>() {

    /**
     * Array order fixes the positions the listener switches on: 0 home, 1 publish, 2 message, 3
     * user.
     */
    private val tabStrList = arrayOf("首页", "发布", "消息", "我的")
    // A recreated activity reuses the pages its fragment manager restored instead of adding new ones.
    private val homeFragment by lazy { restored<HomeFragment>() ?: HomeFragment() }
    private val messageFragment by lazy { restored<MessageFragment>() ?: MessageFragment() }
    private val userFragment by lazy { restored<UserFragment>() ?: UserFragment() }
    private val fragmentManager: FragmentManager by lazy { supportFragmentManager }
    /**
     * Page now shown in frame_layout; unset until the first switch, so every read checks
     * isInitialized.
     */
    private lateinit var mCurrentFragment: Fragment

    override fun onNetLoad(it: View) {
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).reset().init()
        setIjkPlayerConfig()
        initBottomTab()
        // A restored page that was showing is hidden like a tab switch away from it, as 首页 is selected.
        fragmentManager.fragments.lastOrNull { it.id == R.id.frame_layout && !it.isHidden }?.let { mCurrentFragment = it }
        // Home is the start page; if a restored page was visible, this hides it and shows or adds
        // home.
        setCurrentFragment(homeFragment)
    }

    /**
     * First fragment of type T the manager holds, or null on a fresh start; with duplicates only
     * the first is reused.
     */
    private inline fun <reified T : Fragment> restored(): T? = fragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun initBottomTab() {
        for ( str in tabStrList){
            val view = LayoutInflater.from(this).inflate(R.layout.item_bottom_tab, null)
            val tab = mBinding.tab
            val newTab = mBinding.tab.newTab()
            val tvName = view.findViewById<TextView>(R.id.name_tv)
            tvName.text = str
            newTab.customView = view
            tab.addTab(newTab)
        }
        // TabLayout selects the first added tab before any listener exists, so tab 0 is styled
        // here by hand.
        setTabSelect(mBinding.tab.getTabAt(0))

        // 监听选择和重复选择了哪一项
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Opening publish leaves TabLayout on tab 1, so a second tap on publish arrives here
            // as a reselect and reopens it; reselecting home posts NotifyListEvent.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.position == 1) {
                        PublishActivity.start(this@MainActivity)
                    }
                    if (it.position == 0){
                        EventBusManager.postEvent(NotifyListEvent())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> {
                            setCurrentFragment(homeFragment)
                            // The bar behind the tabs is main_tab on home and black on message and
                            // user.
                            mBinding.llMainTab.setBackgroundColor(resources.getColor(R.color.main_tab))
                        }
                        1 -> {
                            // Publish is a separate screen, so the page in the container stays as
                            // it is.
                            PublishActivity.start(this@MainActivity)
                        }
                        2 -> {
                            setCurrentFragment(messageFragment)
                            mBinding.llMainTab.setBackgroundColor(resources.getColor(R.color.black))
                        }
                        3 -> {
                            setCurrentFragment(userFragment)
                            mBinding.llMainTab.setBackgroundColor(resources.getColor(R.color.black))
                        }
                    }
                    // After publish the highlight stays on the page still shown, although
                    // TabLayout counts tab 1 as selected.
                    if (it.position != 1) setTabSelect(it)
                }
            }
        })
    }

    /**
     * 设置选择高亮
     */
    private fun setTabSelect(tab: TabLayout.Tab?) {
        // Every tab is restyled: the matching position gets 16f bold text and a visible line, the
        // others 14f plain text and no line; a null tab clears all highlights.
        val count = mBinding.tab.tabCount
        for (i in 0 until count) {
            val tabAt = mBinding.tab.getTabAt(i)
            val viewItem = tabAt?.customView
            val tvName = viewItem?.findViewById<TextView>(R.id.name_tv)
            val viewLine = viewItem?.findViewById<View>(R.id.line_view)
            tvName?.apply {
                textSize = if (tab?.position != null && tab.position == i)16f else 14f
                paint.isFakeBoldText = tab?.position != null && i == tab.position
            }
            viewLine?.visibility = if (tab?.position != null && tab.position == i)View.VISIBLE else View.GONE
        }
    }

    private fun setCurrentFragment(currentFragment: Fragment) {
        // Switching to the page already shown would commit an empty hide and show, so it returns
        // early.
        if (::mCurrentFragment.isInitialized && currentFragment === mCurrentFragment) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        if (::mCurrentFragment.isInitialized) transaction.hide(mCurrentFragment)
        // A page is added only once; later switches show it again instead of adding a second copy.
        if (!currentFragment.isAdded) {
            transaction.add(R.id.frame_layout, currentFragment)
        } else {
            transaction.show(currentFragment)
        }
        // commit runs later, but mCurrentFragment is set at once, so a quick next switch still
        // hides this page.
        transaction.commit()
        mCurrentFragment = currentFragment
    }

    override fun getReplaceView(): View? {
        return null
    }

    private fun setIjkPlayerConfig() {
        val playerConfig = VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create()).build()
        // The config goes to the shared VideoViewManager, so video views made afterwards use the
        // Ijk player factory.
        VideoViewManager.setConfig(playerConfig)
    }

    override fun getViewModel(): MainModel {
        return createModel(this, MainModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; events posted while the activity is stopped do not
        // reach it.
        EventBusManager.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusManager.unregister(this)
    }

    /**
     * Runs on the main thread, so the activity can be started here; the event's fields go through
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: JumpEvent) {
        ShowVideoActivity.start(this, event.uId,event.position,event.beans, event.type)
    }

}
