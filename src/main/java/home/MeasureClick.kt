/*
 * Sends a tap on the measure card to the Measure tab.
 */
package home

import android.view.View
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity

/** The measure card's button: to the Measure tab. */
class MeasureClick(@Suppress("UNUSED_PARAMETER") adapter: Any) : (View) -> Unit {
    /**
     * Does nothing when the view's context is not MainActivity.
     */
    override fun invoke(view: View) {
        (view.context as? MainActivity)?.viewModel?.navigateTo(R.id.navigation_measure)
    }
}
