/*
 * Base fragment that binds a data-binding layout to a view model and turns the view model's
 * viewChange events into screen states: LoadSir pages for loading, empty, error, timeout and
 * logged-out, a progress dialog, toasts and the end of a pull-to-refresh. onCreateView inflates
 * once, attaches the view model, optionally wraps the root in LoadSir, subscribes to events, sets
 * up refreshing and finally calls the subclass's init. Subclasses supply the layout, view model,
 * replacement view, refresh layout and the load run on retry. A token-lost error code clears
 * stored preferences and opens the login screen.
 */
package com.nordalin.lekan.mvvmlib.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.Constant
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.comon.weight.LoadingWaitDialog
import com.nordalin.lekan.mvvmlib.loadsir.EmptyCallback
import com.nordalin.lekan.mvvmlib.loadsir.ErrorCallback
import com.nordalin.lekan.mvvmlib.loadsir.IView
import com.nordalin.lekan.mvvmlib.loadsir.LoadingCallback
import com.nordalin.lekan.mvvmlib.loadsir.LoginOutCallBack
import com.nordalin.lekan.mvvmlib.loadsir.TimeoutCallback
import com.nordalin.lekan.view.login.LoginActivity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * des:fragment基类
 */
abstract class BaseViewModelFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(), IView {


    /**
     * Assigned only in onCreateView on first inflation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB
        protected set

    var rootView: View? = null
        protected set

    /**
     * Stays null unless getReplaceView() returned non-null, in which case showLoading, showContent
     * and the other state methods do nothing.
     */
    private var mLoadService: LoadService<*>? = null
    /**
     * Built on the first showDialog and reused afterwards, so its cancelable flag and cancel
     * listener come from that first call only.
     */
    private var dialog: LoadingWaitDialog? = null
    /**
     * True until the first onResume; see onFragmentFirstVisible.
     */
    private var mIsFirstVisible: Boolean = true

    /**
     * Set in onAttach; showDialogProgress builds the dialog with it.
     */
    lateinit var mContext: Context
    lateinit var mViewModel: VM
        protected set


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so overrides must not touch mBinding or mViewModel.
        initParameters()
    }

    open fun initParameters() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance, so when the view is recreated
        // the same root and its state are reused. The observers below are set up again on every
        // call, for the new view's lifecycle.
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            rootView = mBinding.root
        }

        // getViewModel() must come before registerViewChange(), which reads mViewModel; the view
        // model observes the fragment's lifecycle, not the view's.
        mViewModel = getViewModel()
        lifecycle.addObserver(mViewModel!!)
        // The fragment itself, not viewLifecycleOwner, is the binding's lifecycle owner, so bound
        // LiveData follows the fragment's lifecycle.
        mBinding.lifecycleOwner = this
        mBinding.executePendingBindings()

        if (getReplaceView() != null && mLoadService == null) {
            // LoadSir wraps rootView only when getReplaceView() is non-null, and its retry click
            // calls onNetLoad(). Without this, every show* state method does nothing. A recreated
            // view reuses the wrapper of the first one.
            mLoadService = LoadSir.getDefault().register(rootView) {
                onNetLoad()
            }
        }
        // init runs last, so subclass code finds the binding, the view model, the LoadSir wrapper
        // and the refresh listener already in place.
        registerViewChange()
        initRefresh()
        init(savedInstanceState)

        // When LoadSir is registered, its wrapper is the view the fragment returns, so the state
        // pages can cover the content.
        return if (mLoadService != null) mLoadService!!.loadLayout else rootView
    }

    /**
     * 设置状态栏
     */
    fun setStatusBar() {

        // Not called from this class; subclasses call it to get a white status bar with automatic
        // dark icons and system-window padding.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * 注册UI 事件
     */
    private fun registerViewChange() {
        // Observers use the view's lifecycle, so they end with the view that registered them.
        mViewModel!!.viewChange!!.showLoadingCallback!!.observe(viewLifecycleOwner, Observer { _ -> showLoading() })
        mViewModel!!.viewChange!!.showContent!!.observe(viewLifecycleOwner, Observer { _ -> showContent() })
        // A null message becomes an empty string, because showDialog takes a non-null String.
        mViewModel!!.viewChange!!.showDialog!!.observe(viewLifecycleOwner, Observer { msg -> showDialog(msg ?: "") })
        mViewModel!!.viewChange.dismissDialog!!.observe(viewLifecycleOwner, Observer{ dismissDialog()})
        mViewModel!!.viewChange.showToast!!.observe(viewLifecycleOwner, Observer { msg -> showToast(msg ?: "") })
        mViewModel!!.viewChange.showEmpty!!.observe(viewLifecycleOwner, Observer { showEmpty() })
        mViewModel!!.viewChange.showLoginOut!!.observe(viewLifecycleOwner, Observer { showLoginOut() })
        mViewModel!!.viewChange.showNetworkError!!.observe(viewLifecycleOwner, Observer { showNetError() })
        mViewModel!!.viewChange.showError!!.observe(viewLifecycleOwner, Observer { showError() })
        mViewModel!!.viewChange.restore!!.observe(viewLifecycleOwner, Observer {
            // Only a running refresh is ended: finishing a pull that has not reached Refreshing yet
            // cancels it, and every request (a view count, a load-more) posts restore.
            if (getSmartRefreshLayout()?.isRefreshing == true) {
                getSmartRefreshLayout()?.finishRefresh()
            }
        })
        mViewModel!!.viewChange.errorCode!!.observe(viewLifecycleOwner, Observer {
            // Only Constant.TOKEN_LOST is handled here; every other code is ignored.
            if (it != null && it == Constant.TOKEN_LOST) {
                // Stored preferences are cleared before LoginActivity starts; this fragment is not
                // closed.
                SpHelper.clear()
                LoginActivity.start(requireContext())
            }
        })
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefresh() {
        if (getSmartRefreshLayout() != null) {
            // Load-more is turned off, so only pull-to-refresh is active, and it calls
            // refreshData(), which does nothing unless overridden.
            getSmartRefreshLayout()?.setEnableLoadMore(false)
            getSmartRefreshLayout()?.setOnRefreshListener{ refreshData() }
        }
    }

    /**
     * 加载中
     */
    override fun showLoading() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * 网络错误
     */
    override fun showNetError() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(TimeoutCallback::class.java)
        }
    }

    /**
     * 数据错误
     */
    override fun showError() {

        if (mLoadService != null) {
            mLoadService!!.showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * 内容
     */
    override fun showContent() {

        if (mLoadService != null) {
            Log.d(mFragmentTag, "showContent")
            // showSuccess swaps any state page back to the wrapped content.
            mLoadService!!.showSuccess()
        }
    }

    /**
     * 空
     */
    override fun showEmpty() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * 弹窗
     */
    override fun showDialog(msg: String) {
        // Always shown as non-cancelable with no cancel listener.
        showDialogProgress(msg, false, null)
    }

    private fun showDialogProgress(
        msg: String,
        cancelable: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        // Any exception from building or showing the dialog is printed and swallowed rather than
        // crashing the fragment.
        try {
            if (dialog == null) {
                dialog = LoadingWaitDialog(mContext)
                dialog!!.setCancelable(cancelable)
                dialog!!.setOnCancelListener(onCancelListener)
            }
            // The text is set on every call, so a dialog that already exists shows the latest
            // message.
            dialog!!.setContent(msg)
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 登出
     */
    override fun showLoginOut() {
        if (mLoadService != null) {
            mLoadService!!.showCallback(LoginOutCallBack::class.java)
        }
    }

    /**
     * 移除弹窗
     */
    override fun dismissDialog() {
        // Only a dialog that exists and is showing is dismissed, so calling this with no dialog
        // does nothing.
        if (dialog != null && dialog!!.isShowing && dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * toast
     */
    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }
    override fun showToast(msg: Int) {
        ToastUtils.showShort(msg)
    }

    override fun onResume() {
        super.onResume()
        if (mIsFirstVisible) {
            onFragmentFirstVisible()
            // Flips to false, so onFragmentFirstVisible runs once per fragment instance even when
            // the view is recreated.
            mIsFirstVisible = !mIsFirstVisible
        }
    }

    /**
     * Takes the runtime subclass's simple name, so log lines name the concrete fragment.
     */
    private val mFragmentTag = this::class.java.simpleName

    open fun onFragmentFirstVisible() {
        Log.d(mFragmentTag, "第一次可见")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the progress dialog is not left showing once the fragment is
        // destroyed.
        dismissDialog()
        EventBusManager.unregister(this)
    }

    /**
     * 初始化View
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 返回布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 显示时替换View
     */
    protected abstract fun getReplaceView(): View?

    /**
     * 获取refreshView
     */
    abstract fun getSmartRefreshLayout():SmartRefreshLayout?
    /**
     * 获取Viewmodel
     */
    protected abstract fun getViewModel(): VM

    /**
     * 网络请求
     */
    protected abstract fun onNetLoad()

    /**
     * 刷新
     */
    open fun refreshData(){}

}
