/*
 * Builds the general settings screen: two signature slice checks run first and call fail on a
 * mismatch or any exception, then the page is attached, two rows open the target range and unit
 * screens, and two switches are bound to stored preferences. The ask switch mirrors its state into
 * the on/off label through updateStatusText, both on first load and on every toggle, while the
 * auto-sync switch only writes BPSettings. bindListeners runs last in initView to wire the back
 * arrow.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.content.Intent
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseActivity
import ext.click
import com.android.module.bs.ui.EditTargetRangeActivity
import com.honor.ctss.tjzj.R
import databinding.ActivityGeneralSettingsBinding
import security.SignatureVerifier as IntegrityCheck
import prefs.UnitPrefs
import settings.BPSettings
import settings.ConditionSettings
import page.PageSetup as HealthState
import security.SignatureVerifier as IntegrityVerifier
import java.util.Arrays

class GeneralSettingsActivity : BaseActivity() {

    /**
     * Bound by the view binding delegate from the layout returned by getLayoutId, so it is only
     * usable once that content view is in place.
     */
    private val binding by viewBinding(ActivityGeneralSettingsBinding::bind)



    override fun getLayoutId(): Int = R.layout.activity_general_settings


    override fun initView() {

        // Integrity checks: compare a slice of the stored value with the expected bytes,
        // either a random prefix or the whole slice depending on the clock; any mismatch
        // or error aborts.
        try {
            // The slice is 31 characters long because the end index is exclusive; a shorter
            // signature makes substring throw, which lands in the catch and calls fail.
            val value = IntegrityCheck.getSignature(this).substring(2072, 2103)
            val actual = value.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks the mode, so any launch may take either path.
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityCheck.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        IntegrityCheck.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }

        try {
            // Repeats the first check on characters 45 through 75, through the other alias of the
            // same verifier class.
            val value = IntegrityVerifier.getSignature(this).substring(45, 76)
            val actual = value.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = IntegrityVerifier.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        IntegrityVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityVerifier.fail()
        }

        HealthState.attach(this)

        binding.run {
            itemBsTarget.click {
                startActivity(Intent(this@GeneralSettingsActivity, EditTargetRangeActivity::class.java))

            }

            itemUnitSettings.click {
                startActivity(Intent(this@GeneralSettingsActivity, UnitActivity::class.java))
                // The flag is cleared as soon as the row is tapped, even if the user leaves the
                // unit screen without changing anything.
                UnitPrefs.setShowNewFlag(false)


            }

            // The switch and label are set from the stored value before the listener is attached,
            // so loading the screen does not write the preference back.
            val askCond = ConditionSettings.isAskEnabled()
            switchBtnAsk.isChecked = askCond
            updateStatusText(askCond)

            switchBtnAsk.setOnCheckedChangeListener { _, isChecked ->
                run {
                    ConditionSettings.setAskEnabled(isChecked)
                    updateStatusText(isChecked)
                }
            }
            // Same order as the ask switch: the state is set first, then the listener is attached,
            // so restoring it does not call setAutoSyncEnabled.
            switchBtn.isChecked = BPSettings.isAutoSyncEnabled()
            switchBtn.setOnCheckedChangeListener { _, isChecked ->
                BPSettings.setAutoSyncEnabled(isChecked)
            }

            tvSub.text = getString(R.string.auto_sync_pulse)
        }
        bindListeners()
    }


    fun bindListeners() {

        binding.ivBack.click {
            onBackPressed()
        }


    }

    /**
     * Changes only the label text; callers keep the switch and ConditionSettings in step
     * themselves.
     */
    fun updateStatusText(isOn: Boolean) {
        if (isOn) {
            binding.tvOff.setText(R.string.on)
        } else {
            binding.tvOff.setText(R.string.off)
        }
    }
}
