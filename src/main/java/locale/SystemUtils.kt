/*
 * Exposes RtlUtils' right-to-left check as a static Java method.
 */
package locale

import util.RtlUtils

object SystemUtils {
    @JvmStatic
    fun isLayoutRtl(): Boolean = RtlUtils.isRtl()
}
