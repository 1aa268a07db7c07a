/*
 * Shows the first-run language picker: a list adapter drives the selection, and each change
 * re-runs refreshTexts so the layout direction and the two labels follow AppLocale.current. When
 * the launching intent carries a certain boolean extra, initView marks the screen as opened that
 * way, requests a permission through the activity result API and tracks an event. Otherwise
 * onResume tracks a visit event whose parameters include BPSettings.visitLanguage, which onCreate
 * sets earlier in the lifecycle. The start button returns RESULT_OK only once a locale exists.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import analytics.EventTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseActivity
import com.honor.ctss.tjzj.R
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as LaunchContract
import databinding.ActivityGuideLanguageBinding
import security.SignatureVerifier as SignatureGuard
import heartrate.heartratemonitor.heartrateapp.heartratetracker.data.GuideLanguageAdapter
import language.LanguageSelection
import locale.AppLocale
import logging.Logger
import page.PageSetup
import settings.BPSettings
import strings.StringDecryptor
import text.LocaleTextHelper
import util.RtlUtils
import java.util.Arrays

class GuideLanguageActivity : BaseActivity() {

    private val binding by viewBinding(ActivityGuideLanguageBinding::bind)

    /**
     * Set only in initView when the intent extra is true; onResume reads it to skip its visit
     * event on that launch path.
     */
    private var fromIntent: Boolean = false

    override fun getLayoutId() = R.layout.activity_guide_language

    override fun initView(savedInstanceState: Bundle?) {
        // Only a fresh start clears the selection to -1; after recreation there is a saved state,
        // so the earlier position is kept.
        if (savedInstanceState == null) {
            LanguageSelection.selectedPosition = -1
        }
        if (intent.getBooleanExtra(StringDecryptor.decrypt("", ""), false)) {
            fromIntent = true
            // The result callback is empty, so a grant or denial is not acted on here; the null
            // passed to launch means no launch options.
            val activityLauncher = registerForActivityResult(
                LaunchContract()
            ) { }
            activityLauncher.launch(StringDecryptor.decrypt("", ""), null)
            val event = StringDecryptor.decrypt("", "")
            val params = arrayOf(StringDecryptor.decrypt("", "")).joinToString("&")
            Logger.debug("event = $event/$params")
            EventTracker.track(EventTracker.appContext(), event, params)
        }
        // With no current locale the click does nothing, so the user cannot leave until a language
        // is picked.
        binding.mbGuideLanguageStart.setOnClickListener {
            if (AppLocale.current != null) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        refreshTexts()
        // The lambda given to the adapter re-runs refreshTexts, keeping direction and labels in
        // step with the newest selection.
        val adapter = GuideLanguageAdapter(this) {
            refreshTexts()
        }
        binding.rvGuideLanguage.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageSetup.attach(this)
        // Compare a slice of the app signature with the expected bytes; a mismatch aborts
        try {
            // substring(1928, 1959) takes 31 characters and throws if the signature is shorter,
            // which reaches the catch below and also fails.
            val signature = SignatureGuard.getSignature(this).substring(1928, 1959)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // An even millisecond value checks only indices 0 through a random end drawn between 0
            // and half the byte length; an odd one compares every byte with Arrays.equals.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureGuard.random.nextInt(0, actual.size / 2)
                var matched = true
                var index = 0
                while (index <= end) {
                    if (actual[index] != expected[index]) {
                        matched = false
                        break
                    }
                    index++
                }
                if (!matched) {
                    SignatureGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.fail()
        }
        BPSettings.visitLanguage = StringDecryptor.decrypt("", "")
    }

    override fun onResume() {
        super.onResume()
        if (!fromIntent) {
            // Runs on every resume, so coming back to this screen tracks the event again;
            // parameters are joined with "&", so a and b become "a&b".
            val event = StringDecryptor.decrypt("", "")
            val params = arrayOf(
                StringDecryptor.decrypt("", ""),
                BPSettings.visitLanguage
            ).joinToString("&")
            Logger.debug("event = $event/$params")
            EventTracker.track(EventTracker.appContext(), event, params)
        }
    }

    private fun refreshTexts() {
        if (RtlUtils.isRtl(this)) {
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // Text is looked up through AppLocale.current on each call, so the labels follow a new
        // pick without recreating the activity.
        binding.acTvChoose.text = LocaleTextHelper.getLocalizedString(AppLocale.current, R.string.choose_language, this)
        binding.mbGuideLanguageStart.text = LocaleTextHelper.getLocalizedString(AppLocale.current, R.string.rp_next, this)
    }
}
