/*
 * View model for MoreDialog, typed with UserApi and adding no members.
 */
package com.nordalin.lekan.view.home.dialog

import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class MoreModel : BaseViewModel<UserApi>()
