/*
 * Reads the debug settings to decide whether the first-run guide is forced.
 */
package config

import settings.DebugSettings

object GuideConfig {
    /** The first-run guide is shown on every start while the developer switch is on. */
    fun forceGuide(): Boolean = DebugSettings.alwaysShowGuide
}
