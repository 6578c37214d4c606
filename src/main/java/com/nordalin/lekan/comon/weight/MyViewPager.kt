/*
 * A ViewPager that watches touches before the normal paging handles them. On page 1, a mostly
 * horizontal leftward drag of more than scrollValue pixels calls the listener's startHomePage once
 * per gesture. The start point is recorded on ACTION_DOWN and the drag is measured on each
 * ACTION_MOVE. ACTION_UP or ACTION_CANCEL re-arms the trigger.
 */
package com.nordalin.lekan.comon.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 自定义viewPager
 */
class MyViewPager : ViewPager {
    private var startX = 0f
    private var endX = 0f
    private var startY = 0f
    private var endY = 0f
    private val scrollValue = 120
    /**
     * setListener must be called before a qualifying swipe; otherwise reading this lateinit field
     * throws.
     */
    private lateinit var listener: MyViewPagerListener
    private var flag = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                endX = ev.x
                endY = ev.y
                // For example, a drag from x=500 to x=360 gives dx=-140. That is leftward and
                // beyond 120, so it fires if |dy| is under 140.
                if (currentItem == 1 && endX - startX < 0 && Math.abs(endX - startX) > scrollValue && Math.abs(
                        endX - startX
                    ) > Math.abs(endY - startY) && flag
                ) {
                    listener.startHomePage()
                    // Clearing the flag keeps the callback to once per gesture, and ACTION_UP or
                    // ACTION_CANCEL re-arms it.
                    flag = !flag
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                flag = true
            }
        }
        // The event is always passed on, so normal page swiping still happens alongside the
        // callback.
        return super.dispatchTouchEvent(ev)
    }

    fun setListener(listener: MyViewPagerListener) {
        this.listener = listener
    }

    interface MyViewPagerListener {
        fun startHomePage()
    }
}
