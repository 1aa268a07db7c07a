package tracker

import androidx.fragment.app.Fragment
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity

class TrackerFragment : Fragment(), MainActivity.OnRestartListener {
    override fun onActivityRestart() {}
}
