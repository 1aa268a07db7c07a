/*
 * Gives every screen one fixed start-up order and ties event delivery to the screen's life.
 * onCreate applies the stored language, then calls the overridable hooks, and only then registers
 * for events. onDestroy unregisters the same listener.
 */
package base

import android.os.Bundle
import com.tencent.shadow.core.runtime.ShadowActivity
import event.EventCenter
import locale.AppLocale
import settings.BPSettings

/**
 * Base of the app's screens. onCreate applies the chosen language, then sets the layout, the status bar, the views
 * and the data, in that order, and the screen gets the events that [listEvents] names while it lives.
 */
abstract class BaseActivity : ShadowActivity() {
    /**
     * One listener instance per screen, so unregister removes exactly what register added. It
     * spreads the args array back into onEvent's varargs.
     */
    private val eventListener = EventCenter.Listener { event, args -> onEvent(event, *args) }

    open fun getLayoutId(): Int = 0

    open fun applyStatusBar() {}

    open fun initView() {}

    /**
     * Subclasses that don't need the saved state override the no-argument form, which this one
     * delegates to.
     */
    open fun initView(savedInstanceState: Bundle?) = initView()

    open fun initData() {}

    open fun initData(savedInstanceState: Bundle?) = initData()

    open fun listEvents(): Array<String> = emptyArray()

    open fun onEvent(event: String, vararg args: Any?) {}

    open fun onBack() {
        super.onBackPressed()
    }

    /**
     * Back presses go through onBack, so subclasses override that; the default there still
     * performs the normal back action.
     */
    override fun onBackPressed() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the resources the screen loads use the chosen language; an
        // index outside supportedLocales leaves the locale unchanged.
        AppLocale.supportedLocales.getOrNull(BPSettings.languageIndex)?.let { AppLocale.apply(this, it) }
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // A layout id of 0 skips setContentView, for screens that set their content themselves.
        if (layoutId != 0) setContentView(layoutId)
        applyStatusBar()
        initView(savedInstanceState)
        initData(savedInstanceState)
        // Registered last, so no event reaches onEvent before the views and data exist.
        EventCenter.getInstance().register(eventListener, listEvents())
    }

    override fun onDestroy() {
        EventCenter.getInstance().unregister(eventListener)
        super.onDestroy()
    }
}
