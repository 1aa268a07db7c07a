/*
 * Forwards touches on the container to its first EditText child while that child is unfocused,
 * mapping the touch x into the child's range. Once the child is focused, normal child dispatch
 * takes over. The container is clickable so it consumes the gesture itself.
 */
package com.android.module.bmi.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

/**
 * 把触摸事件转发给内部 EditText 的容器
 *
 */
class EditTextContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        isClickable = true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        try {
            val copyEvent = MotionEvent.obtain(event)
            val childView: View? = children.firstOrNull { it is EditText }
            childView?.let {
                // Touches left or right of the EditText are pinned to its edges, and touches over
                // it are shifted by its left offset; y is not translated.
                if (copyEvent.x < it.left) {
                    copyEvent.setLocation(0f, copyEvent.y)
                } else if (copyEvent.x > it.right) {
                    copyEvent.setLocation(it.width.toFloat(), copyEvent.y)
                } else if (it.isFocused) {
                    copyEvent.recycle()
                    return super.dispatchTouchEvent(event)
                } else {
                    copyEvent.setLocation(copyEvent.x - it.left, copyEvent.y)
                }
                it.dispatchTouchEvent(copyEvent)
            }

            copyEvent.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Intercepts every touch unless an EditText child is focused, so an unfocused child sees only
     * the forwarded copy.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        children.forEach {
            if (it is EditText) {
                if (it.isFocused) {
                    return false
                }
            }
        }
        return true
    }

}
