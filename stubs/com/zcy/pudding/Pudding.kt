// Stand-in for Pudding (com.zcy.pudding, a JitPack library not served on Maven Central): a notice bar with an icon
// and a title shown over the top of the screen for a while.
package com.zcy.pudding

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class Choco(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    val title = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#202F42"))
        title.setTextColor(Color.WHITE)
        addView(icon)
        addView(title)
    }

    fun setIcon(res: Int) = icon.setImageResource(res)

    fun setTitle(text: String) {
        title.text = text
    }
}

class Pudding private constructor(private val activity: Activity, val choco: Choco) {
    companion object {
        @JvmStatic
        fun create(activity: Activity, block: Choco.() -> Unit) = Pudding(activity, Choco(activity).apply(block))
    }

    fun show(durationMs: Long = 2000L) {
        val decor = activity.window.decorView as ViewGroup
        decor.addView(choco, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        choco.postDelayed({ decor.removeView(choco) }, durationMs)
    }
}
