/*
 * Collects free-text feedback on a screen whose send button is active only when the trimmed text
 * is non-empty and differs from a placeholder string. initView runs verify first, then wires a
 * text watcher, the send and close clicks, and a global layout listener. The listener measures how
 * much of the window lies below the visible display frame and sizes a bottom spacer view to match,
 * so the content can sit above the soft keyboard. Sending hands the trimmed text to
 * FeedbackManager, marks it as submitted, returns RESULT_OK and finishes the activity.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.graphics.Rect
import android.view.ViewTreeObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.honor.ctss.tjzj.R
import databinding.ActivityFeedbackBinding
import feedback.FeedbackManager
import display.StatusBarUtil as WindowSetup
import security.SignatureVerifier as IntegrityGuard
import java.util.Arrays
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import security.SignatureVerifier as TamperGuard
import helpers.ViewBindingHelper as RootViews
import ext.click

class FeedbackActivity : BaseActivity() {

    /**
     * The delegate builds the binding lazily from the root view that RootViews.findRootView
     * returns for this activity.
     */
    private val binding: ActivityFeedbackBinding by viewBinding({ activity: FeedbackActivity ->
        val root = RootViews.findRootView("", "", activity, activity)
        ActivityFeedbackBinding.bind(root)
    })

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        verify()
        lifecycleScope.launch {
            delay(50L)
            if (isFinishing) return@launch
        }
        binding.etFeedback.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
        // Posting repeats the check after the current message-queue pass, so text placed in the
        // field after initView returns also sets the button state.
        binding.etFeedback.post { updateSubmitButton() }
        binding.btnSend.click {
            // A null text becomes an empty string, so submit always receives a non-null value.
            val feedbackText = binding.etFeedback.text?.trim()?.toString() ?: ""
            FeedbackManager.submit(this, feedbackText)
            FeedbackManager.submitted = true
            setResult(RESULT_OK)
            finish()
        }
        binding.acIvClose.click { finish() }
        updateSubmitButton()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Each of the two blocks takes a fixed slice of a signature string and compares its UTF-8
     * bytes with an expected array. On even millisecond timestamps only a prefix of random length
     * is compared; otherwise the whole array is compared. A mismatch or an exception calls fail on
     * that block's guard, and the second block runs whatever the first block found.
     */
    fun verify() {
        try {
            val signature = TamperGuard.getSignature(this).substring(1849, 1880)
            val actualBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val last = TamperGuard.random.nextInt(0, actualBytes.size / 2)
                for (index in 0..last) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        TamperGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                TamperGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperGuard.fail()
        }
        try {
            val signature = IntegrityGuard.getSignature(this).substring(663, 694)
            val actualBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val last = IntegrityGuard.random.nextInt(0, actualBytes.size / 2)
                for (index in 0..last) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        IntegrityGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                IntegrityGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuard.fail()
        }
        WindowSetup.setup(this, true)
    }

    private fun updateSubmitButton() {
        val content = binding.etFeedback.text?.trim()?.toString()
        // The button is disabled when the trimmed text is empty or the raw text equals
        // R.string.feedback_or_suggestion; a disabled button is dimmed to 30% alpha.
        if (content.isNullOrEmpty() || binding.etFeedback.text?.toString() == getString(R.string.feedback_or_suggestion)) {
            binding.btnSend.run {
                isClickable = false
                alpha = 0.3f
            }
        } else {
            binding.btnSend.run {
                isClickable = true
                alpha = 1f
            }
        }
    }

    /**
     * Holds the spacer height last applied; it starts at 0, so a layout with no keyboard showing
     * causes no layout change.
     */
    private var layoutHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val activity = this
        if (activity.isFinishing || activity.isDestroyed) {
            return@OnGlobalLayoutListener
        }

        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        // lastVisibleBottom starts at 0, so the first layout pass always gets past this check.
        if (rectangle.bottom == lastVisibleBottom) {
            return@OnGlobalLayoutListener
        }
        lastVisibleBottom = rectangle.bottom
        // Part of the window hidden below the visible frame, e.g. by the soft keyboard
        val keyboardHeight = (window.decorView.height - rectangle.bottom).coerceAtLeast(0)
        setContentHeight(keyboardHeight)
    }

    private var lastVisibleBottom = 0

    private fun setContentHeight(keyboardHeightAllTotal: Int) {
        // Assigning layoutParams requests a new layout, which fires the listener again; this check
        // and the bottom check above end that cycle.
        if (layoutHeight != keyboardHeightAllTotal) {
            binding.viewBottom.run {
                layoutParams = layoutParams.apply {
                    height = keyboardHeightAllTotal
                }
            }
            layoutHeight = keyboardHeightAllTotal
        }
    }

}
