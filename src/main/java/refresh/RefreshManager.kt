/*
 * A single instance, created the first time Holder.instance is read, posts the refresh event
 * through EventCenter.
 */
package refresh

import event.EventCenter

/** Tells the screens that show the user's values to reload them (after a unit change). */
class RefreshManager private constructor() {
    /** Posts [EVENT] with whether everything is to be reloaded and the time of the request. */
    fun refresh(all: Boolean, time: Long) {
        EventCenter.getInstance().post(EVENT, all, time)
    }

    object Holder {
        val instance = RefreshManager()
    }

    companion object {
        /**
         * Anything that listens for the refresh must use this same name.
         */
        const val EVENT = "refresh_values"
    }
}
