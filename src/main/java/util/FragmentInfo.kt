/*
 * Describes a main-screen tab fragment. Its tag is the class's simple name, so two classes that
 * share a simple name would share a tag.
 */
package util

import android.os.Bundle

/** A tab fragment of the main screen: its class, arguments, and whether it starts hidden. Tagged by its simple name. */
class FragmentInfo(val clazz: Class<*>, val arguments: Bundle? = null, val hidden: Boolean = true) {
    val tag: String = clazz.simpleName
}
