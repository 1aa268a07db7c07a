/*
 * Shows the tracker tab, with a chart fed by the shared view model and a nested history fragment.
 * Each list the view model emits redraws the chart, together with whether the activity has
 * restarted. A restart makes the view model read the records again.
 */
package tracker

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.HistoryFragment
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart.TrackerChartLayout
import kotlinx.coroutines.launch
import viewmodel.HeartRateViewModel

/** The Tracker tab: the heart-rate trend chart above the history list, both from the records. */
class TrackerFragment : BaseFragment(), MainActivity.OnRestartListener {
    private val viewModel by activityViewModels<HeartRateViewModel>()
    private var restarted = false

    override fun getLayoutId(): Int = R.layout.fragment_tracker

    override fun initView() {
        // The check skips adding a second history fragment when the child fragment manager has
        // restored one after recreation.
        if (childFragmentManager.findFragmentById(R.id.fl_history) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_history, HistoryFragment()).commit()
        }
        val chart = requireView().findViewById<TrackerChartLayout>(R.id.tracker_chart)
        // Collecting in the view's lifecycle scope stops when the view is destroyed, so a
        // destroyed chart is never refreshed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyList.collect {
                chart.refreshData(restarted, it, false)
            }
        }
    }

    override fun onActivityRestart() {
        // The flag is never cleared. Every chart refresh after the first restart passes true.
        restarted = true
        viewModel.refresh()
    }
}
