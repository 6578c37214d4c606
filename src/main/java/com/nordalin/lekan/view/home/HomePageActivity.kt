/*
 * Runs a user's profile screen. It reads the user id from the launching intent and sets up two
 * ItemHomePageFragment tabs for that id. Once the layout is posted, it asks HomePageModel for the
 * profile. The loaded profile sets isFollow, and the isFollow observer restyles the follow button.
 * Clicks toggle following through the model. Going back returns the last follow state to the
 * caller under "isFollow".
 */
package com.nordalin.lekan.view.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.adapter.CustomVpAdapter
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.databinding.ActivityHomePageBinding
import com.nordalin.lekan.mvvmlib.base.MyBaseActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class HomePageActivity :
    MyBaseActivity<HomePageModel, ActivityHomePageBinding>(),
    OnBindingOnClick {
    companion object {
        /**
         * Request code handed to isLogin; onActivityResult matches it and reloads the token, but
         * only after a RESULT_OK result.
         */
        const val START_LOGIN = 1000
        /**
         * The id extra is always put here, even the default -1, so initView's fallback of 0
         * applies only to launches that skip this method.
         */
        fun start(mContext: Context, id: Int = -1) {
            val intent = Intent(mContext, HomePageActivity::class.java)
            intent.putExtra("id", id)
            mContext.startActivity(intent)
        }
    }

    private var id = 0
    /**
     * Tab titles, in the same order as the fragments added in initVp; CustomVpAdapter receives
     * both lists together.
     */
    private val strings = arrayOf("作品", "喜欢")
    private val fragments by lazy { kotlin.collections.ArrayList<Fragment>() }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_page
    }

    override fun getReplaceView(): View {
        return mBinding.container
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the field's current value, 0, when the intent has no id extra.
        id = intent.getIntExtra("id", id)
        mBinding.container.setmZoomView(mBinding.bgIv)
        mBinding.container.setmMoveView(mBinding.llUserHeard, mBinding.vp)
        mBinding.click = this
        mBinding.vm = mViewModel
        resetStatusBar()
        initToolbar()
        initVp()
        observer()
        // Posted, so the request starts after initView returns, with both observers already
        // registered.
        mBinding.container.post {
            mViewModel.getData(id)
        }
    }

    private fun observer() {
        mViewModel.apply {
            // A nonzero attention_id means the profile is already followed. The title row is made
            // visible here and never hidden again.
            data.observe(this@HomePageActivity) { it: UserBean ->
                mViewModel.isFollow.value = it.attention_id != 0
                if (!TextUtils.isEmpty(it.title)) {
                    mBinding.llUserTitle.visibility = View.VISIBLE
                }
            }
            // Fires for the initial value from data and for every flip made by followUser, keeping
            // the button's background and followName in step.
            isFollow.observe(this@HomePageActivity) {
                initEditBc(it)
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The cast selects the Serializable overload of putExtra, so a null value, when the
        // profile never loaded, can still be put.
        intent.putExtra("isFollow", (mViewModel.isFollow.value as Serializable?))
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    private fun initEditBc(isFollow: Boolean) {

        // When already following, the button offers to unfollow, and the reverse.
        if (isFollow) {
            mBinding.editMsgTv.background = resources.getDrawable(R.drawable.shape_home_bg_tv)
            mViewModel.followName.value = resources.getString(R.string.unfollow)

        } else {
            mBinding.editMsgTv.background = resources.getDrawable(R.drawable.shape_follow_bg_tv)
            mViewModel.followName.value = resources.getString(R.string.follow)
        }
    }


    private fun resetStatusBar() {
        ImmersionBar.with(this)
            .reset()
            .init()
    }

    /**
     * 初始化头部
     */
    private fun initToolbar() {
        mBinding.toolbar.apply {
            val layoutParams = (layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                // Pushes the toolbar down by the status bar height, since resetStatusBar has just
                // reset the bar's settings.
                this.setMargins(0, ImmersionBar.getStatusBarHeight(this@HomePageActivity), 0, 0)
            }
            setLayoutParams(layoutParams)
        }
    }


    /**
     * 初始化vp和fragment适配器
     */
    private fun initVp() {
        fragments.apply {
            // Both tabs get the same profile id; only the second argument differs, matching the
            // title order in strings.
            add(ItemHomePageFragment.newInstance(id, 1, 2))
            add(ItemHomePageFragment.newInstance(id, 2, 2))
        }
        val adapter = CustomVpAdapter(supportFragmentManager, fragments, strings)
        mBinding.vp.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter, so their titles come from strings.
        mBinding.tab.setupWithViewPager(mBinding.vp)
    }

    override fun onNetLoad(it: View) {
    }

    override fun getViewModel(): HomePageModel {
        return createModel(this, HomePageModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finish()
            }
            R.id.edit_msg_tv -> {
                // If isLogin returns false, no follow request is sent.
                if (!isLogin(START_LOGIN))
                    return
                mViewModel.followUser(id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK)
            return
        when(requestCode){
            START_LOGIN->{
                // Updates the model's token, which it read once at construction, so the next
                // follow request uses the new login.
                mViewModel.userToken = SpHelper.getUserToken()
            }
        }
    }


}
