/*
 * Immutable carrier of a user id and an integer type, nothing else.
 */
package com.nordalin.lekan.event

class AttentionUserEvent(val uId: Int, val type: Int) {
}
