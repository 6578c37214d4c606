/*
 * Groups a mutable ChildListBean list with a count and parentPosition, both defaulting to zero.
 */
package com.nordalin.lekan.bean

data class ReplyBean(var count: Int = 0, var parentPosition: Int = 0,
                     var list: ArrayList<ChildListBean>)
