/*
 * Asks the user for their latest heart rate in beats per minute, keeps it in bpmValue and passes
 * it on to the measuring guide. The value can arrive prefilled from an intent extra and is updated
 * on every edit. validateBpm checks it against the 40 to 220 range when the soft-input callback
 * reports false or when Next is tapped. Next stores an accepted value in GuideBpmHolder and then
 * opens GuideMeasureActivity. The forgot link stores -1 instead. Back returns the current value to
 * the caller as the result.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseActivity
import com.android.module.framework.utils.SoftInputHelper
import com.honor.ctss.tjzj.R
import com.honor.ctss.tjzj.databinding.ActivityGuideLatestBinding
import com.zcy.pudding.Pudding
import display.StatusBarUtil
import ext.click as singleClick
import helpers.ViewBindingHelper
import navigation.ActivityStarter
import security.SignatureVerifier
import strings.StringDecryptor
import task.ActivityTaskKiller
import util.GuideBpmHolder
import util.KeyboardUtils
import java.util.Arrays

class GuideLatestActivity : BaseActivity() {

    private val viewBinding by viewBinding { activity: ComponentActivity ->
        ActivityGuideLatestBinding.bind(ViewBindingHelper.findRootView("", "", activity, activity))
    }
    /**
     * -1 means there is no value. It is the default when the launching intent has no extra, and it
     * is set whenever the field text does not parse as an integer.
     */
    private var bpmValue = -1

    /**
     * A touch outside the field hides the keyboard. An IllegalArgumentException from this is
     * printed and swallowed, so the touch is still dispatched normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            KeyboardUtils.hideOnTouchOutside(this, event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutId(): Int = R.layout.activity_guide_latest

    override fun initView() {
        // Verify the app signature; on some calls only a random-length prefix is compared
        try {
            val signature = SignatureVerifier.getSignature(this).substring(936, 967)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > last) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        ActivityTaskKiller.register(this)
        bpmValue = intent.getIntExtra(StringDecryptor.decrypt("", ""), -1)
        SoftInputHelper(
            this.window.decorView,
            {
                // This runs when the helper reports false while the field has focus. The typed
                // value is accepted or clamped, and then focus is dropped, so it does not run
                // again until the field is focused once more.
                if (!it && getBinding().etBpmValue.isFocused) {
                    validateBpm()
                    getBinding().etBpmValue.clearFocus()
                }
            }
        )
            .also {
                lifecycle.addObserver(it)
            }
        getBinding().apply {
            etBpmValue.requestFocus()
            layerClose.singleClick {
                onBackPressed()
            }
            etBpmValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This stores the raw text on every edit without range checks. Between
                    // validations, bpmValue can hold an out-of-range number, or -1 for empty or
                    // non-numeric text.
                    bpmValue = s?.toString()?.toIntOrNull() ?: -1
                }
            })
            layerForgot.singleClick {
                GuideBpmHolder.bpm = -1
                ActivityStarter.start(this@GuideLatestActivity, GuideMeasureActivity::class.java, arrayOf())
            }
            btnNext.singleClick {
                // An out-of-range entry is clamped and shown, but validateBpm returns false. The
                // user stays on this screen and must tap Next again to continue with the clamped
                // value.
                if (validateBpm()) {
                    GuideBpmHolder.bpm = bpmValue
                    ActivityStarter.start(this@GuideLatestActivity, GuideMeasureActivity::class.java, arrayOf())
                }
            }
            // Prefills the field from the intent value. setText fires afterTextChanged, which
            // parses the same number back into bpmValue.
            if (bpmValue > 0) {
                etBpmValue.setText(bpmValue.toString())
            }
        }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onBackPressed() {
        // Returns whatever bpmValue holds at this point, which may be -1 or an unvalidated typed
        // number, because no validation runs here.
        setResult(Activity.RESULT_OK, Intent().putExtra(StringDecryptor.decrypt("", ""), bpmValue))
        super.onBackPressed()
    }

    /**
     * Parses the field and treats unparsable text as 0. Values from 40 to 220 are accepted and
     * return true. Otherwise the field text is replaced, a range notice is shown and bpmValue is
     * clamped, and the result is false. For example, 250 becomes 220, while 35 or empty text
     * becomes 40.
     */
    private fun validateBpm(): Boolean {
        val newBpm = getBinding().etBpmValue.text.toString().toIntOrNull() ?: 0
        return if (newBpm <= 220 && newBpm >= 40) {
            bpmValue = newBpm
            true
        } else {
            val valueToUse = if (newBpm > 220) {
                StringDecryptor.setText(getBinding().etBpmValue, StringDecryptor.decrypt("", ""))
                220
            } else {
                StringDecryptor.setText(getBinding().etBpmValue, StringDecryptor.decrypt("", ""))
                40
            }
            Pudding.create(this) {
                setIcon(R.drawable.icon_toast_notice)
                setTitle(getString(R.string.note_valid_values_range))
            }.show()
            bpmValue = valueToUse
            false
        }
    }

    private fun getBinding() = viewBinding

}
