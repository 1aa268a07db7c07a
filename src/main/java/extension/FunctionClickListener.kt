/*
 * Adapts a Kotlin function to View.OnClickListener, so a lambda can be passed wherever a listener
 * class is needed.
 */
package extension

import android.view.View

/** A click listener that runs [action] with the clicked view. */
class FunctionClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = action(view)
}
