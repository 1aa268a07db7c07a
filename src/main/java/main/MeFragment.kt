/*
 * Builds the Me tab by tying each row view to the screen or dialog it opens. Rows are looked up in
 * the inflated view, so initView must run after the view exists. The feedback row starts through
 * the activity so that its result goes to the activity. The other rows start directly.
 */
package main

import android.content.Intent
import android.view.View
import base.BaseFragment
import com.honor.ctss.tjzj.R
import com.tencent.shadow.core.runtime.ShadowActivity
import ext.click
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.TermsOfUseActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.ExportDialog
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.FeedbackActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.GeneralSettingsActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.LanguageSetActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me.MyPolicyActivity

/** The Me tab: one row per screen of the user's own settings and documents. */
class MeFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun initView() {
        val activity = requireActivity()
        // A local helper that finds the row in this fragment's view and attaches the click
        // extension; a missing id fails as soon as the tab is built.
        fun row(id: Int, open: () -> Unit) = requireView().findViewById<View>(id).click { open() }
        // MainActivity toasts the thanks when the feedback screen returns to request 1000
        row(R.id.rowFeedback) { activity.startActivityForResult(Intent(activity, FeedbackActivity::class.java), 1000) }
        // Started through the fragment, since no result is needed from these screens.
        row(R.id.rowGeneralSettings) { startActivity(Intent(activity, GeneralSettingsActivity::class.java)) }
        row(R.id.rowLanguage) { startActivity(Intent(activity, LanguageSetActivity::class.java)) }
        // The cast requires the host activity to be a ShadowActivity; any other host throws when
        // this row is tapped.
        row(R.id.rowExport) { ExportDialog(activity as ShadowActivity).show() }
        // The privacy and service rows use MyPolicyActivity's own starters, not a direct intent.
        row(R.id.rowPrivacy) { MyPolicyActivity.startPrivacyPolicy(activity) }
        row(R.id.rowService) { MyPolicyActivity.startTermsOfUse(activity) }
        row(R.id.rowTerms) { startActivity(Intent(activity, TermsOfUseActivity::class.java)) }
    }
}
