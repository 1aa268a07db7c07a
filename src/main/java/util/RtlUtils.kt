package util

import android.text.TextUtils
import java.util.Locale

object RtlUtils {
    /** True when the current locale is written right to left. */
    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL
}
