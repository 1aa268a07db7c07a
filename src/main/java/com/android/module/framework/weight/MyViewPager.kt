/*
 * ViewPager that catches any Exception thrown by the superclass's touch handling, prints it and
 * reports the event as neither intercepted nor consumed instead of letting it propagate.
 */
package com.android.module.framework.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (err: Exception) {
            err.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (err: Exception) {
            err.printStackTrace()
            false
        }
    }

}
