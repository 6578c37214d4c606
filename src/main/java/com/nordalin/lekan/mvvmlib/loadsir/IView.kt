/*
 * A contract for views that switch between loading, empty, content, error, logged-out and
 * network-error states, and show dialogs and toasts.
 */
package com.nordalin.lekan.mvvmlib.loadsir

interface IView {
        fun showLoading()
        fun dismissDialog()
        fun showDialog(msg: String)
        fun showEmpty()
        fun showContent()
        fun showError()
        fun showLoginOut()
        fun showNetError()
        fun showToast(id: Int)
        fun showToast(msg: String)
}
