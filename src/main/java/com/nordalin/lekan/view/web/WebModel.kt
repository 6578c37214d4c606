/*
 * Holds the state a web screen binds to: load progress and whether it shows, a back-key event, and
 * the open file-chooser request.
 */
package com.nordalin.lekan.view.web

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.nordalin.lekan.api.WebApi
import com.nordalin.lekan.bean.OpenPhotoBean
import com.nordalin.lekan.mvvmlib.base.BaseViewModel
import com.galsavex.mvvmlib.event.SingleLiveEvent

class WebModel : BaseViewModel<WebApi>() {
    var progressVisibility = ObservableBoolean()
    var progress = ObservableInt()
    val goBack by lazy { SingleLiveEvent<Boolean?>() }
    /**
     * Filled by the web view's file-chooser callback with the params and the callback that will
     * receive the picked files.
     */
    var openPhoto: MutableLiveData<OpenPhotoBean> = MutableLiveData()
}
