/*
 * An empty view model bound to HomeApi, created by HomeFragment.
 */
package com.nordalin.lekan.view.home

import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class HomeModel : BaseViewModel<HomeApi>() {
}
