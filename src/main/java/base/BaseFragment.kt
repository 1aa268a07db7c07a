/*
 * Ties a fragment's event delivery to its view rather than to the fragment. The layout is inflated
 * from getLayoutId, then initView runs and the listener is registered. The listener is removed
 * when the view is destroyed, so a fragment on the back stack gets no events.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import event.EventCenter

/** Base of the app's fragments: inflates [getLayoutId], then sets up the views and gets the events of [listEvents]. */
abstract class BaseFragment : Fragment() {
    /**
     * One instance per fragment, so the unregister in onDestroyView matches the register in
     * onViewCreated.
     */
    private val eventListener = EventCenter.Listener { event, args -> onEvent(event, *args) }

    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun listEvents(): Array<String> = emptyArray()

    open fun onEvent(event: String, vararg args: Any?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registered after initView, so an event never finds the views unset.
        EventCenter.getInstance().register(eventListener, listEvents())
    }

    override fun onDestroyView() {
        EventCenter.getInstance().unregister(eventListener)
        super.onDestroyView()
    }
}
