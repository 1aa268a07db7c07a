/*
 * Text view that, after every layout pass, posts a MarqueeRunnable for itself with argument 1 to
 * the main looper, so it runs after layout returns.
 */
package com.android.module.framework.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tasks.MarqueeRunnable

/**
 * 滚动tv
 *
 */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context,attrs,0){
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Handler(Looper.getMainLooper()).post(MarqueeRunnable(this, 1))
    }
}
