package com.nordalin.lekan.event

/**
 * Id is capitalised as declared. type is an uncoded plain Int.
 */
class LikeVideoEvent(val Id: Int, val type: Int)
