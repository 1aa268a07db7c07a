/*
 * Routes a view click through the activity's own back handling, as the back key does.
 */
package listeners

import android.app.Activity
import android.view.View

/** The toolbar's back arrow: goes back as the back key does. */
class BackClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
