/*
 * Singleton factory that returns a new IntervalAdapter on every call, wherever a () ->
 * IntervalAdapter is expected.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import heartrate.heartratemonitor.heartrateapp.heartratetracker.adapter.IntervalAdapter

object IntervalAdapterFactory : Function0<IntervalAdapter> {

    override fun invoke(): IntervalAdapter {
        return IntervalAdapter()
    }
}
