/*
 * Fetches the owner's ViewModel of modelClass, creating it on first request and reusing it
 * afterwards.
 */
package com.nordalin.lekan.comon.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <M : ViewModel> createModel(owner: ViewModelStoreOwner, modelClass: Class<M>): M {
    return ViewModelProvider(owner).get(modelClass)
}
