/*
 * Callback interface that receives each play-state change as an integer value.
 */
package com.galsavex.video.player

interface OnPlayStateChangeListener {
    fun changed(state: Int)
}
