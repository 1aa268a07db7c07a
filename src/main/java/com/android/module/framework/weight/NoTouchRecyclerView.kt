/*
 * RecyclerView whose own onTouchEvent returns false for every event, so its own touch handling is
 * skipped and each event is reported as unconsumed.
 */
package com.android.module.framework.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
