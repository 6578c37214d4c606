/*
 * An empty view model for the local video screen, typed to PublishApi.
 */
package com.nordalin.lekan.view.publish.local_video

import com.nordalin.lekan.api.PublishApi
import com.nordalin.lekan.mvvmlib.base.BaseViewModel

class LocalVideoModel : BaseViewModel<PublishApi>() {
}
