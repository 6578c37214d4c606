/*
 * Declares a single click callback that receives the clicked View.
 */
package com.nordalin.lekan.comon.interfaces

import android.view.View

interface OnBindingOnClick {
    fun onClick(view: View)
}
