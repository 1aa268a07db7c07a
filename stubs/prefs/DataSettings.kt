// Part of the cloud-sync stand-in: with no sync service, sync is never on.
package prefs

object DataSettings {
    val isSyncEnabled: Boolean
        get() = false
}
