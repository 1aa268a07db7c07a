package androidx.fragment.app

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import android.util.TypedValue
import kotlin.math.roundToInt

/** The app's colour helper (its own code, kept under this package by its packaging). */
object a1_2 {
    /** The colour [colorRes] at opacity [alpha] (0 to 1). */
    @JvmStatic
    fun c(colorRes: Int, context: Context, alpha: Float): Int =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorRes), (alpha * 255).roundToInt())

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun d(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
}
