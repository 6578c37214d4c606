/*
 * View model for the main screen, typed to HomeApi, with no members.
 */
package com.nordalin.lekan.view.main

import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class MainModel : BaseViewModel<HomeApi>() {
}
