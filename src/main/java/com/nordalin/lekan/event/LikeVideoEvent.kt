package com.nordalin.lekan.event

/**
 * type is an uncoded plain Int.
 */
class LikeVideoEvent(val id: Int, val type: Int)
