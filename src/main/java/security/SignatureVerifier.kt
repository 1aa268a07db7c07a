/*
 * Reads the app's own signing certificate and can end the app's process. The comparison with an
 * expected value happens in the screens.
 */
package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import kotlin.random.Random

/** The app's tamper check: the screens compare the signing certificate with what they expect and fail on a mismatch. */
object SignatureVerifier {
    @JvmField
    val random: Random = Random

    /** The app's signing certificate as text, or "" when it has none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String = try {
        // Returns only the first certificate. toCharsString gives its bytes as hex text.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()?.toCharsString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** A screen's set-up call before its check: there is nothing to set up. */
    @JvmStatic
    fun init(context: Context) {}

    /** A tampered app stops at once. */
    @JvmStatic
    fun fail() {
        // Killing its own pid ends the process at once, so no further lifecycle callbacks run.
        Process.killProcess(Process.myPid())
    }
}
