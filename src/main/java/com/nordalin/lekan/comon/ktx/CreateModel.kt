package com.nordalin.lekan.comon.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * createModel(this, XxxModel::class.java)：取 owner 持有的 ViewModel，第一次调用时创建
 */
fun <M : ViewModel> createModel(owner: ViewModelStoreOwner, java: Class<M>): M {
    return ViewModelProvider(owner).get(java)
}
