// Stand-in for the remote-config service: with no server, every key has its default.
package config

object RemoteConfig {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = defaultValue
}
