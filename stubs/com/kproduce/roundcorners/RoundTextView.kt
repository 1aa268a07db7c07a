// Stand-in for kproduce RoundCorners' RoundTextView (not served on Maven Central): a TextView whose rounded
// corners come from attributes; here a plain AppCompatTextView.
package com.kproduce.roundcorners

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RoundTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
