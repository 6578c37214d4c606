/*
 * Turns a downward drag into a zoom only while the AppBarLayout child is fully expanded.
 * dispatchTouchEvent watches each gesture before any child sees it. Once the drag qualifies, it
 * sends the children a cancel and takes over the gesture: setZoom scales the zoom view from its
 * top edge and shifts both move views by the same offset. On release, restore animates that offset
 * back to 0. downY, isZooming and distance are shared by these three steps, and a new ACTION_DOWN
 * resets them.
 */
package com.nordalin.lekan.view.user.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 个人页头部下拉放大:
 * AppBarLayout 完全展开时继续向下拖动, 放大背景图(mZoomView)并把头部信息/列表(mMoveView)一起下移, 松手回弹.
 */
class CustomCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * While this is null, every event goes straight to the normal dispatch, so setmZoomView must
     * be called before any zoom can happen.
     */
    private var mZoomView: View? = null
    private var mMoveHeaderView: View? = null
    private var mMoveListView: View? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isZooming = false
    /**
     * The offset last applied by setZoom; restore starts its rebound from this value.
     */
    private var distance = 0f
    /**
     * Kept so that the next ACTION_DOWN can end a rebound that is still running.
     */
    private var restoreAnimator: ValueAnimator? = null

    fun setmZoomView(view: View) {
        mZoomView = view
    }

    fun setmMoveView(headerView: View, listView: View) {
        mMoveHeaderView = headerView
        mMoveListView = listView
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mZoomView == null) return super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // end() jumps the animator to its final value 0, and its update listener applies
                // that through setZoom, so a new gesture never starts from a half-restored layout.
                restoreAnimator?.end()
                downX = ev.x
                downY = ev.y
                isZooming = false
                distance = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (!isZooming) {
                    // The drag must pass the touch slop, be more vertical than horizontal, and
                    // happen with the app bar at top; with a slop of 8 px, a move of dy 12, dx 5
                    // qualifies, while dy 12, dx 15 does not.
                    if (dy > touchSlop && dy > abs(ev.x - downX) && isAppBarExpanded()) {
                        isZooming = true
                        // 把手势从子 View 手里收回来
                        val cancel = MotionEvent.obtain(ev)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                        // Re-basing downY makes the zoom start at 0 rather than jumping by the
                        // slop distance.
                        downY = ev.y
                    }
                }
                if (isZooming) {
                    // The offset is half the finger travel, so a 200 px drag gives 100; dragging
                    // back above the new start clamps to 0 instead of shrinking the view.
                    setZoom(maxOf(0f, (ev.y - downY) * 0.5f))
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isZooming) {
                    isZooming = false
                    restore()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isAppBarExpanded(): Boolean {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The first AppBarLayout found decides: a top of 0 means fully expanded, and a
            // negative top means partly collapsed. With no AppBarLayout the method returns true,
            // so zooming is always allowed.
            if (child is AppBarLayout) return child.top >= 0
        }
        return true
    }

    private fun setZoom(offset: Float) {
        distance = offset
        mZoomView?.let {
            // Falls back to 1 before layout, when height is still 0, to avoid dividing by zero.
            val h = if (it.height > 0) it.height else 1
            it.pivotX = it.width / 2f
            // With the pivot at the top centre, the bottom edge moves down by exactly the offset:
            // a 300 px view at offset 100 scales by 1.333 to 400 px, matching the move views'
            // translationY of 100.
            it.pivotY = 0f
            val scale = 1f + offset / h
            it.scaleX = scale
            it.scaleY = scale
        }
        mMoveHeaderView?.translationY = offset
        mMoveListView?.translationY = offset
    }

    private fun restore() {
        restoreAnimator = ValueAnimator.ofFloat(distance, 0f).apply {
            duration = 200
            addUpdateListener { setZoom(it.animatedValue as Float) }
            start()
        }
    }
}
