/*
 * Pairs a ValueCallback for a Uri array with WebChromeClient file-chooser parameters; both are
 * nullable and default to null.
 */
package com.nordalin.lekan.bean

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

data class OpenPhotoBean(var filePathCallback: ValueCallback<Array<Uri>>? = null,
                         var fileChooserParams: WebChromeClient.FileChooserParams? = null){

}
