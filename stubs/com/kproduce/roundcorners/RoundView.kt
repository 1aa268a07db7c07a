// Stand-in for kproduce RoundCorners' RoundView (not served on Maven Central): a View whose rounded corners come
// from attributes; here a plain View.
package com.kproduce.roundcorners

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RoundView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
