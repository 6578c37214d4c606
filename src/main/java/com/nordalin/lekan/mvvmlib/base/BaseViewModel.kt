/*
 * Runs network requests in viewModelScope and turns their outcome into one-shot UI events on
 * ViewChange. launchOnlyResult stores the display mode in the shared type field and shows a dialog
 * or loading state. It then runs the request on IO through handleException. A response goes to
 * executeResponse, which closes the loading state and either passes the result on or throws
 * ReturnCodeException. Any throwable reaches the error callback, whose default sorts it into
 * onNetWorkError, onReturnCodeError or onResultEmpty; each reads type to choose toast, dialog or
 * layout events, and complete runs last.
 */
package com.nordalin.lekan.mvvmlib.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.nordalin.lekan.bean.UserBean
import com.nordalin.lekan.comon.utils.Constant
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.mvvmlib.http.exception.ApiException
import com.nordalin.lekan.mvvmlib.http.exception.ReturnCodeException
import com.madreain.libhulk.http.exception.ResultException
import com.galsavex.mvvmlib.event.SingleLiveEvent
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Display modes passed as type. Any other value, such as the field's initial 0, matches no branch
 * in the when blocks that pick what to show.
 */
private const val Toast = 10
private const val ProgressDialog = 11
private const val Content = 12

/**
 *
 * 此类仅处理 : 通用弹窗/没有结果的请求返回处理
 *
 * `viewModelScope`
 * 当ViewModel 对应的作用域销毁的时候会自动取消Job
 * 请使用`viewModelScope.launch` or `launchUI`替代`GlobalScope`
 **/
open abstract class BaseViewModel<API> : ViewModel(), LifecycleObserver {
    /**
     * Mode of the request being handled. executeResponse and the on* handlers read this field
     * rather than a parameter, so it must be set before they run.
     */
    private var type = 0
    private val emptyMsg = "暂无数据"
    private val errorMsg = "数据请求失败"
    private val codeNullMsg = "未设置成功状态码"
    val viewChange: ViewChange by lazy { ViewChange() }
    private var apiServiceInstance: API? = null
    val apiService: API
        get() {
            if (apiServiceInstance == null) {
                // The API interface is taken from the first type argument of the direct
                // superclass, so a subclass must extend BaseViewModel with a concrete interface
                // type, or the casts fail. The service is created once and then reused.
                apiServiceInstance = RetrofitClient.instance.create((javaClass.genericSuperclass as ParameterizedType)
                        .actualTypeArguments[0] as Class<API>)
            }
            return apiServiceInstance!!
        }

    //UI相关操作统一管理类
    inner class ViewChange {
        // 显示加载框
        val showLoadingCallback: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 显示内容
        val showContent: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 显示进度加载框
        val showDialog: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 关闭进度加载框
        val dismissDialog: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 显示 toast
        val showToast: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 显示空布局
        val showEmpty: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 登录失效
        val showLoginOut: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 网络错误布局
        val showNetworkError: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 错误布局
        val showError: SingleLiveEvent<String?> by lazy { SingleLiveEvent<String?>() }

        // 请求完成
        val restore: SingleLiveEvent<Void?> by lazy { SingleLiveEvent<Void?>() }

        // 通知返回码
        val errorCode: SingleLiveEvent<Int?> by lazy { SingleLiveEvent<Int?>() }

        //第一次登录
        val firstLogin: SingleLiveEvent<UserBean> by lazy { SingleLiveEvent<UserBean>() }
    }

    /**
     * Only defers to super. Jobs started by launchUI are cancelled with viewModelScope when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }




    /**
     * 在 viewModelScope 中启动协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // The block runs on viewModelScope's main dispatcher, so it can set LiveData values
        // directly.
        return viewModelScope.launch { block() }
    }

    /**
     * Flow 请求
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> {
        // The flow is cold: block runs again on each collect, in the collector's context, and
        // emits one value.
        return flow {
            emit(block())
        }
    }

    /**
     * 发起请求，统一处理加载状态、返回码与异常
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IRes<T>,
        success: (T) -> Unit = {},
        error: (Throwable) -> Unit = {
            if (!NetworkUtils.isConnected()) {
                // The connection is checked first, so with no connection every error, even a
                // return-code one, is shown as a network error with the default message.
                onNetWorkError()
            } else {
                when (it) {
                    is ReturnCodeException -> {
                        onReturnCodeError(it.returnCode, it.message)
                    }
                    is ResultException -> {
                        onResultEmpty()
                    }
                    is ApiException -> {
                        // An ApiException is handled like a bad return code, using its own error
                        // code.
                        onReturnCodeError(it.getmErrorCode(), it.message)
                    }
                    else ->  onNetWorkError(it.message ?: errorMsg) //接口内部其他异常
                }

            }
        },
        complete: () -> Unit = { viewChange.restore.call() },
        type: Int = Toast,  //10 Toast  11 Dialog 12 MultiStateView
        isShowSuccessToast: Boolean = false, //是否展示接口返回的Toast
        before: () -> Unit = {} //请求发出前执行
    ) {
        // The field holds the type of the request being handled: it is set again below when this
        // request's answer or error comes, so a later call does not change how this one ends.
        this.type = type
        // With Toast nothing is shown while waiting. ProgressDialog and Content set their loading
        // state on the calling thread, before before() runs and before the coroutine starts.
        when (type) {
            Toast -> {
            }
            ProgressDialog -> {
                viewChange.showDialog.value = ""
            }
            Content -> {
                viewChange.showLoadingCallback.call()
            }
        }
        before()
        launchUI {
            handleException(
                // 获取数据块，在 IO 线程执行
                {
                    // Only the request itself moves to IO. The success and error callbacks run
                    // back on the main dispatcher.
                    withContext(Dispatchers.IO) {
                        block()
                    }
                },
                // 成功块操作
                {
                    this@BaseViewModel.type = type
                    executeResponse(it) { data, msg ->
                        success(data)
                        if (isShowSuccessToast) {
                            viewChange.showToast.value = msg
                        }
                    }
                },
                // 错误回调
                {
                    this@BaseViewModel.type = type
                    // error also receives the ReturnCodeException thrown by executeResponse and
                    // anything thrown by success, since both run inside handleException's try.
                    error(it)
                },
                { complete() })

        }
    }

    /**
     * 执行返回数据
     */
    internal suspend fun <T> executeResponse(
        response: IRes<T>,
        success: suspend CoroutineScope.(T, msg: String) -> Unit
    ) {
        coroutineScope {
            // Loading UI is closed before the code is checked. ProgressDialog always dismisses
            // here, while Content shows content only on success and leaves error layouts to the
            // handlers.
            when (type) {
                Toast -> {
                }
                ProgressDialog -> {
                    viewChange.dismissDialog.call()
                }
                Content -> {
                    if (response.code == Constant.SUCCESS) viewChange.showContent.call()
                }
            }
            if (response.code == Constant.SUCCESS) {
                val data = response.result
                // A success code with a null result calls no success callback and shows no toast.
                data?.run {
                    success(this, response.msg)
                }
            } else if (response.code == Constant.FIRST_LOGIN) {
                val data = response.result
                if (data != null) {
                    // A FIRST_LOGIN result is cast to UserBean and posted instead of calling
                    // success.
                    viewChange.firstLogin.value = data as UserBean
                }
            } else {
                // Example with ProgressDialog and an unknown code: the dialog was dismissed above,
                // this throw reaches error, and the default then calls onReturnCodeError with this
                // code and msg.
                throw ReturnCodeException(response.code, response.msg)
            }
        }
    }

     /**
      * For ProgressDialog the toast is shown before the dialog closes. Content shows the network
      * error layout instead of a toast.
      */
     internal fun onNetWorkError(errorMsg: String = this.errorMsg) {
        when (type) {
            Toast -> {
                viewChange.showToast.value = errorMsg
            }
            ProgressDialog -> {
                viewChange.showToast.value = errorMsg
                viewChange.dismissDialog.call()
            }
            Content -> {
                viewChange.showNetworkError.value = errorMsg
            }
            else -> {}
        }
    }

     internal fun onReturnCodeError(returnCode: Int, message: String?) {
        // Every code except TOKEN_OUT is published on errorCode. For TOKEN_OUT, only the exact
        // message compared below posts showLoginOut and returns with no toast or error layout. Any
        // other TOKEN_OUT message is handled like a normal code.
        if (returnCode != Constant.TOKEN_OUT) {
            viewChange.errorCode.value = returnCode
        } else if (message.equals("未传入会话秘钥", false)) {
            //掉线 用户被 挤掉的 逻辑
            viewChange.showLoginOut.value = message
            return
        } else {
            viewChange.errorCode.value = returnCode
        }
        when (type) {
            Toast -> {
                viewChange.showToast.value = message
            }
            ProgressDialog -> {
                viewChange.showToast.value = message
                viewChange.dismissDialog.call()
            }
            Content -> {
                // Content shows both a toast and the error layout with the same message.
                viewChange.showToast.value = message
                viewChange.showError.value = message
            }
        }
    }
     internal fun onResultEmpty() {
        // Toast mode shows nothing for an empty result.
        when (type) {
            Toast -> {
            }
            ProgressDialog -> {
                viewChange.showToast.value = emptyMsg
                viewChange.dismissDialog.call()
            }
            Content -> {
                viewChange.showEmpty.value = emptyMsg
            }
        }
    }


    /**
     * 请求失败 异常自动帮助处理
     */
    internal suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> IRes<T>,
        success: suspend CoroutineScope.(IRes<T>) -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                // complete runs in finally, after either success or error, so the restore event
                // fires even on failure. A throwable from error itself still propagates after
                // complete.
                success(block())
            } catch (e: Throwable) {
                error(e)
            } finally {
                complete()
            }
        }
    }

}
