/*
 * A stateless singleton. The private constructor makes instance the only object, and @JvmField
 * exposes it to Java as a plain static field.
 */
package results

import androidx.activity.result.ActivityResultCallback

/** The guide asks for the camera permission ahead of measuring; the answer needs no action there. */
class PermissionResultCallback private constructor() : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {}

    companion object {
        @JvmField
        val instance = PermissionResultCallback()
    }
}
