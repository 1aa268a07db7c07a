/*
 * Reads asset files as text.
 */
package io

import android.content.res.AssetManager
import java.io.IOException

object AssetUtils {
    /** The whole text of an asset file, or null when it cannot be read. */
    @JvmStatic
    fun readText(assets: AssetManager, path: String): String? = try {
        // use closes the reader even when reading fails.
        assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
