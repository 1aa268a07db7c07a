package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import heartrate.heartratemonitor.heartrateapp.heartratetracker.adapter.IntervalAdapter

object IntervalAdapterFactory : kotlin.jvm.functions.Function0<IntervalAdapter> {

    override fun invoke(): IntervalAdapter {
        return IntervalAdapter()
    }
}
