/*
 * Shows the signed-in user's profile page. It has a header, a two-tab pager of the user's works
 * and likes, and a right-side drawer of settings items. init asks the view model for the side bar
 * items, and onFragmentFirstVisible and onNetLoad ask it for user info. The view model's data and
 * sideBarData LiveData then drive the UI through observer, and each data emission stores the user
 * id in mId before initVp runs. EventBus delivers login changes, which trigger a user-info
 * refetch, and a picked background image returns through onActivityResult for upload.
 */
package com.nordalin.lekan.view.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.SideBarBean
import com.nordalin.lekan.comon.adapter.CustomVpAdapter
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.CleanDataUtils
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.FragmentUserBinding
import com.nordalin.lekan.enum_.SideType
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.event.UpdateUserPageEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelFragment
import com.nordalin.lekan.utils.MyTextUtils
import com.nordalin.lekan.view.home.ItemHomePageFragment
import com.nordalin.lekan.view.login.LoginActivity
import com.nordalin.lekan.view.message.FansActivity
import com.nordalin.lekan.view.message.love.GiveLikeActivity
import com.nordalin.lekan.view.user.adpter.ItemSideBarAdapter
import com.nordalin.lekan.view.user.dialog.InvitationCodeDialog
import com.nordalin.lekan.view.user_details.UserDetailsActivity
import com.nordalin.lekan.view.web.WebActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galsavex.comment.utils.GlideImageHelper
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * The binding layout sends its clicks to onClick here, because init sets this fragment as the
 * binding's click handler.
 */
class UserFragment : BaseViewModelFragment<UserModel, FragmentUserBinding>(),
    OnBindingOnClick {

    override fun getLayoutId(): Int = R.layout.fragment_user
    override fun getSmartRefreshLayout(): SmartRefreshLayout? = null
    override fun getReplaceView(): View = mBinding.container

    /**
     * Stays 0 until the first user-info emission; initVp reads it on every emission, and the
     * invitation dialog reads it only when the dialog is built.
     */
    private var mId = 0
    /**
     * Tab titles, matched by index with fragments: index 0 is the page built with type 1 (works),
     * index 1 the page built with type 2 (likes).
     */
    private val strings: Array<String> = arrayOf("作品", "喜欢")
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }

    private lateinit var mAdapter: ItemSideBarAdapter

    /**
     * Makes initVp build the pager only once; every later user emission refreshes the existing
     * pages instead of adding fragments.
     */
    private var firstLogin = true
    /**
     * Each sideBarData emission replaces this list. clickItem indexes it by adapter position, so
     * it must be the same list the adapter was built with.
     */
    private var sideBarBeans = ArrayList<SideBarBean>()

    private var invitationDialog: InvitationCodeDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        mBinding.click = this
        mBinding.vm = mViewModel
        mBinding.container.setmZoomView(mBinding.bgIv)
        mBinding.container.setmMoveView(mBinding.llUserHeard, mBinding.vp)

        resetStatusBar()
        //侧边栏
        mViewModel.getSideBar(requireContext())

        initToolbar()
        observer()
    }

    //侧边栏
    private fun initSideBar() {
        // A new adapter is built on each sideBarData emission because the list reference changes.
        // The item click listener is attached again each time.
        mAdapter = ItemSideBarAdapter(sideBarBeans)
        mBinding.rvUser.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvUser.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position -> clickItem(view, position) }
    }

    private fun clickItem(view: View, position: Int) {
        // The adapter position is used directly as an index into sideBarBeans, which holds because
        // the adapter was built from this exact list.
        val type: SideType = sideBarBeans[position].type
        when (type) {
            SideType.CLEAR_CACHE -> {
                // After clearing, the row's right-hand text is recomputed from the new cache size,
                // and only that row is redrawn.
                CleanDataUtils.clearAllCache(mContext)
                sideBarBeans[position].right = CleanDataUtils.getTotalCacheSize(mContext)
                mAdapter.notifyItemChanged(position)
            }
            SideType.APPROVE -> WebActivity.start(mContext, "apply", 1)
            SideType.INVITE -> WebActivity.start(mContext, "", 1)
            SideType.PRIVACY -> WebActivity.start(mContext, SpHelper.privacy, 0)
            SideType.USER_AGREEMENT -> WebActivity.start(mContext, SpHelper.agreement, 0)
            SideType.QUIT -> mViewModel.quit()
            SideType.QA_CODE -> {
                // Logged out, the login screen opens: the stored user is still the last one signed
                // in (or none).
                if (TextUtils.isEmpty(SpHelper.getUserToken())) {
                    LoginActivity.start(mContext)
                    return
                }
                // The dialog is created once and reused on later opens; each show reads the stored
                // user afresh.
                if (invitationDialog === null) {
                    // mId is read only here, when the dialog is first built. Later opens show the
                    // same instance.
                    invitationDialog = InvitationCodeDialog(mContext, mId)
                }
                invitationDialog!!.show(
                    requireActivity().supportFragmentManager,
                    "invitationDialog"
                )
            }
            else -> {
            }
        }
    }

    //////////////////////////////初始化和重置////////////////////////////////////////
    private fun resetStatusBar() {
        ImmersionBar.with(this).reset().init()
    }

    private fun initToolbar() {
        val toolbar = mBinding.toolbar
        val lp = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        // The top margin equals the status bar height, so the toolbar sits below the status bar
        // area that ImmersionBar draws over.
        lp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        mBinding.toolbar.layoutParams = lp
    }

    private fun initVp() {
        // On the first emission with id 7, pages (7, type 1) and (7, type 2) are created and the
        // tabs are bound. If a later emission carries id 9, the events (9, 1) and (9, 2) are
        // posted so the existing pages reload.
        if (firstLogin) {
            firstLogin = false
            fragments.add(ItemHomePageFragment.newInstance(mId, 1, 1))
            fragments.add(ItemHomePageFragment.newInstance(mId, 2, 1))
            // childFragmentManager is used because the pages are nested inside this fragment.
            val adapter = CustomVpAdapter(childFragmentManager, fragments, strings)
            mBinding.vp.adapter = adapter
            mBinding.tab.setupWithViewPager(mBinding.vp)
        } else {
            EventBusManager.postEvent(UpdateUserPageEvent(mId, 1));
            EventBusManager.postEvent(UpdateUserPageEvent(mId, 2));
        }

    }
    //////////////////////////////初始化和重置结束////////////////////////////////////////

    ///////////////////////////////////事件监听/////////////////////////////
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_iv -> mBinding.dlUser.openDrawer(Gravity.END) //右侧侧边栏
            R.id.edit_msg_tv -> UserDetailsActivity.start(mContext, true) //编辑资料
            R.id.tv_user_nickname -> MyTextUtils.copy(
                mContext,
                mViewModel.data.value?.nick_name!!,
                "昵称复制成功"
            )
            R.id.tv_user_love -> GiveLikeActivity.start(requireContext())//喜欢列表
            R.id.tv_user_fans ->  FansActivity.start(requireContext()) //粉丝列表
            R.id.edit_bg_tv -> {//编辑背景
                // Asks for camera and storage permissions at runtime. The picker opens only after
                // both are granted.
                AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onDenied {
                        // Separates a permanent denial from a first-time refusal so each case gets
                        // a different toast.
                        if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                            //以后不再询问
                            ToastUtils.showShort("请允许存储权限!")
                        } else {
                            //第一次拒绝
                            ToastUtils.showShort("拒绝将导致功能不可用")
                        }
                    }
                    .onGranted {
                        // Picks at most one image, with in-picker capture stored through the
                        // FileProvider authority packageName + ".provider". Request code 1000 is
                        // matched in onActivityResult.
                        Matisse.from(this)
                            .choose(MimeType.ofImage())
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(
                                    true,
                                    requireActivity().packageName + ".provider"
                                )
                            )
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.8f)
                            .imageEngine(GlideImageHelper())
                            .forResult(1000)
                    }
                    .start()
            }
        }
    }

    ///////////////////////////////////liveData 监听/////////////////////////////
    private fun observer() {
        // Observing on viewLifecycleOwner stops updates once the view is destroyed, so the binding
        // is not touched after that.
        mViewModel.data.observe(viewLifecycleOwner, Observer {
            it?.let {
                mId = it.id
                // The title row is shown only when the user has a non-empty title.
                if (!TextUtils.isEmpty(it.title)) {
                    mBinding.llUserTitle.visibility = View.VISIBLE
                }
                // mId is assigned above first, so the pages or refresh events carry the id from
                // this emission.
                initVp()
            }
        })
        mViewModel.sideBarData.observe(viewLifecycleOwner, Observer {
            // The new list is stored before initSideBar, because initSideBar builds the adapter
            // from sideBarBeans.
            sideBarBeans = it
            initSideBar()
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun getViewModel() = createModel(this, UserModel::class.java)

    /**
     * Both this and the first-visible callback fetch user info, and the data observer then updates
     * the header and pages.
     */
    override fun onNetLoad() {
        mViewModel.getUserInfo()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        mViewModel.getUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration covers the fragment's whole lifetime and is paired with unregister in
        // onDestroy.
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // A login closes the drawer. Both login and logout events refetch user info, which
        // refreshes the pages through the data observer.
        if (event.isLogin) {
            mBinding.dlUser.closeDrawer(Gravity.END)
        }
        mViewModel.getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any non-OK result is ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1000 -> {
                val list = Matisse.obtainPathResult(data)
                // Only the first path is uploaded, which matches maxSelectable(1) in the picker
                // request.
                mViewModel.uploadImg(list[0])
            }
        }
    }
}
