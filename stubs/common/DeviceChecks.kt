// Stand-in for the in-app review service's device check: with no store service on this device, no review prompt
// is supported.
package common

object DeviceChecks {
    @JvmStatic
    fun isSupported(): Boolean = false
}
