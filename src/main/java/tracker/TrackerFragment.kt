package tracker

import base.BaseFragment
import com.honor.ctss.tjzj.R
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity

class TrackerFragment : BaseFragment(), MainActivity.OnRestartListener {
    override fun getLayoutId(): Int = R.layout.fragment_tracker

    override fun onActivityRestart() {}
}
