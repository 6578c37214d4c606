/*
 * Mutable video-list event, where only uId and position have defaults, both zero.
 */
package com.nordalin.lekan.event

import com.nordalin.lekan.bean.VideoBean
import com.nordalin.lekan.enum_.VideoType
import java.util.ArrayList

class JumpEvent(var uId: Int = 0, var position: Int = 0, var beans: ArrayList<VideoBean>, var type: VideoType)
