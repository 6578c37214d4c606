/*
 * Immutable pair of an integer id and a type, with no behaviour.
 */
package com.nordalin.lekan.event

class UpdateUserPageEvent(val id: Int, val type: Int)
