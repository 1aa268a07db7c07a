// Stand-in for androidx.viewbinding's ViewBinding (served from Google's Maven only, not Maven Central): the type that
// the view-binding property delegate library binds, a layout's views reached from its root.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
