/*
 * Base activity for data-binding screens that wires a ViewModel's view-state signals to on-screen
 * state. onCreate sets the status bar, inflates the binding, obtains the ViewModel and registers
 * an optional LoadSir placeholder. It then observes every viewChange LiveData and maps each one to
 * an IView method. That method switches the placeholder, shows the wait dialog or a toast, ends
 * pull-to-refresh, or sends the user to login. The activity is also a MainScope coroutine scope,
 * and onDestroy cancels that scope.
 */
package com.nordalin.lekan.mvvmlib.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.utils.Constant
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.comon.weight.LoadingWaitDialog
import com.nordalin.lekan.event.FirstLoginEvent
import com.nordalin.lekan.mvvmlib.loadsir.EmptyCallback
import com.nordalin.lekan.mvvmlib.loadsir.ErrorCallback
import com.nordalin.lekan.mvvmlib.loadsir.IView
import com.nordalin.lekan.mvvmlib.loadsir.LoadingCallback
import com.nordalin.lekan.mvvmlib.loadsir.LoginOutCallBack
import com.nordalin.lekan.mvvmlib.loadsir.TimeoutCallback
import com.nordalin.lekan.view.login.LoginActivity
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 *  @描述:    baseActivity
 */
abstract class BaseViewModelActivity<V : BaseViewModel<*>, B : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope(), IView {

    /**
     * 显示弹窗等待框
     */
    private var dialog: LoadingWaitDialog? = null

    /**
     * Assigned in initViewDataBinding during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: B

    /**
     * Readable from outside, but only subclasses can assign it; it is filled from getViewModel
     * right after the content view is set.
     */
    lateinit var mViewModel: V
        protected set

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 当前页面 替换的View use LoadSir
     */
    protected abstract fun getReplaceView(): View?

    /**
     * 智能下拉刷新
     */
    abstract fun getSmartRefreshLayout(): SmartRefreshLayout?

    protected abstract fun getViewModel(): V

    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Called with the tapped view when the user taps a LoadSir placeholder's reload area.
     */
    protected abstract fun onNetLoad(v: View)

    private fun setLoadSirView() {
        // When no replace view is given, mLoadService is never initialized, so every placeholder
        // show method below silently does nothing.
        val replaceView = getReplaceView() ?: return
        mLoadService = LoadSir.getDefault().register(replaceView, Callback.OnReloadListener { v -> onNetLoad(v) })
    }

    /**
     * Order matters: initViewDataBinding must run before addObserver and registerViewChange, which
     * both read mViewModel. initView runs last, so subclasses see the binding, ViewModel and load
     * service ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        initViewDataBinding()
        setLoadSirView()
        lifecycle.addObserver(mViewModel)
        registerViewChange()
        initRefresh()
        initView(savedInstanceState)
    }

    private fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
    }

    private fun initViewDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views.
        mBinding.lifecycleOwner = this
        mViewModel = getViewModel()
        // Applies pending bindings immediately instead of on the next frame.
        mBinding.executePendingBindings()
    }

    /**
     * Stays uninitialized when getReplaceView returns null; every user checks isInitialized first.
     */
    private lateinit var mLoadService: LoadService<*>

    /**
     * Hook run on a pull-down refresh; the ViewModel is expected to post viewChange.restore so the
     * refresh animation ends.
     */
    open fun refreshData() {}

    private fun registerViewChange() {
        mViewModel.viewChange.showLoadingCallback.observe(this, Observer<String?> { showLoading() })
        mViewModel.viewChange.showContent.observe(this, Observer<String?> { showContent() })
        // A null message is shown as an empty string.
        mViewModel.viewChange.showDialog.observe(this, Observer<String?> { showDialog(it ?: "") })
        mViewModel.viewChange.dismissDialog.observe(this, Observer<String?> { dismissDialog() })
        mViewModel.viewChange.showToast.observe(this, Observer<String?> { showToast(it ?: "") })
        mViewModel.viewChange.showEmpty.observe(this, Observer<String?> { showEmpty() })
        mViewModel.viewChange.showNetworkError.observe(this, Observer<String?> { showNetError() })
        mViewModel.viewChange.showLoginOut.observe(this, Observer<String?> { showLoginOut() })
        mViewModel.viewChange.showError.observe(this, Observer<String?> { showError() })
        // Ends the pull-to-refresh animation that refreshData started; does nothing when the page
        // has no SmartRefreshLayout or no refresh is running (finishing a pull that has not reached
        // Refreshing yet cancels it).
        mViewModel.viewChange.restore.observe(this, Observer { getSmartRefreshLayout()?.takeIf { it.isRefreshing }?.finishRefresh() })
        // Only the TOKEN_LOST code reacts: it clears SpHelper and starts LoginActivity without
        // finishing this activity; other codes are ignored.
        mViewModel.viewChange.errorCode.observe(this, Observer {
            if (it != null && it == Constant.TOKEN_LOST) {
                SpHelper.clear()
                LoginActivity.start(this)
            }
        })
        // Forwards the emitted value unchanged as a FirstLoginEvent through EventBusManager.
        mViewModel.viewChange.firstLogin.observe(this, Observer {
            EventBusManager.postEvent(FirstLoginEvent(it))
        })
    }

    private fun initRefresh() {
        // Load-more is turned off, so only pull-down refresh reaches refreshData.
        getSmartRefreshLayout()?.setEnableLoadMore(false)
        getSmartRefreshLayout()?.setOnRefreshListener { refreshData() }

    }

    override fun showLoading() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showCallback(LoadingCallback::class.java)
        }
    }

    override fun showNetError() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showCallback(TimeoutCallback::class.java)
        }
    }

    override fun showError() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showCallback(ErrorCallback::class.java)
        }
    }

    override fun showContent() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showSuccess()
        }
    }

    override fun showEmpty() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showCallback(EmptyCallback::class.java)
        }
    }

    override fun showDialog(msg: String) {
        showDialogProgress(msg, false, null)
    }

    override fun showLoginOut() {
        if (this::mLoadService.isInitialized) {
            mLoadService.showCallback(LoginOutCallBack::class.java)
        }
    }

    /**
     * The dialog is created once, and cancelable and the cancel listener apply only at creation.
     * Later calls only replace the text and show it again. Any exception is printed and swallowed.
     */
    private fun showDialogProgress(msg: String, cancelable: Boolean, onCancelListener: DialogInterface.OnCancelListener?) {
        try {
            if (dialog == null) {
                dialog = LoadingWaitDialog(this)
                dialog?.setCancelable(cancelable)
                dialog?.setOnCancelListener(onCancelListener)
            }
            dialog!!.setContent(msg)
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun dismissDialog() {
        // Only a dialog that is currently showing is dismissed, so calling this with no dialog or
        // a hidden one is harmless.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showToast(msg: Int) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        // Cancels the MainScope, so coroutines launched through this activity stop before
        // teardown; the dialog is then dismissed and the activity unregistered from
        // EventBusManager.
        cancel()
        super.onDestroy()
        dismissDialog()
        EventBusManager.unregister(this)
    }
}
