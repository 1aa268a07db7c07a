/*
 * Opens the result screen for a tapped heart-rate record.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.view.View
import androidx.fragment.app.Fragment
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result.ResultActivity

/** A tap on a heart-rate row opens the result screen for its record. */
class RecordClickListener(private val fragment: Fragment, private val item: HeartRateInfo) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws if the fragment is no longer attached.
        ResultActivity.launch(fragment.requireContext(), item)
    }
}
