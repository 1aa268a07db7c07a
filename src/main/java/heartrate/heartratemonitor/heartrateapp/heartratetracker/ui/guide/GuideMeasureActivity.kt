/*
 * Runs the first measuring guide screen. initView checks the app signature, attaches the page
 * setup, wires the Next button, asks GuideLanguageAdapter to prepare languages and registers two
 * permission launchers. Next opens MainActivity at once when a runtime permission is already
 * granted. Otherwise it may log an event and then runs GuidePermissionTask in the lifecycle scope.
 * The guide view's animatorSet is started or resumed in onStart and paused in onStop, and
 * onDestroy stops its animations, so it runs only while the screen is visible.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.content.ContextCompat
import base.BaseActivity
import callbacks.ResultCallback
import com.honor.ctss.tjzj.R
import common.AppContext
import ext.click
import guide.SetEndListener as GuideMeasureListener
import guidesupport.GuidePermissionTask
import heartrate.heartratemonitor.heartrateapp.heartratetracker.data.GuideLanguageAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import helpers.EventLogHelper
import helpers.LauncherCallback
import java.util.Arrays
import logging.Logger
import navigation.ActivityStarter as Navigator
import page.PageSetup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import security.SignatureVerifier as TamperCheck
import settings.LanguageSettings
import strings.StringDecryptor
import display.StatusBarUtil

class GuideMeasureActivity : BaseActivity() {
    /**
     * Public and lateinit, assigned only in initView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var resultLauncher: ActivityResultLauncher<String>
    /**
     * Built on first access by GuideMeasureBinder, which looks each child view up by id.
     */
    private val binding by viewBinding(GuideMeasureBinder())
    override fun initView() {
        // Compares part of the signature string with the expected value
        try {
            // A signature shorter than 1152 characters makes substring throw, and the catch below
            // turns that into a failed check; the slice is 31 characters long.
            val signature = TamperCheck.getSignature(this).substring(1121, 1152)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            // The clock's parity picks the mode: an even millisecond compares only a random-length
            // prefix, an odd one compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 single-byte characters, actual.size / 2 is 15, so limit is 0 to 14 and
                // indexes 0 through limit are compared; for limit 3 that is 4 bytes.
                val limit = TamperCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // result stays 0x8000000 only when the loop passes limit with every byte matching,
                // so the xor is 0; a mismatch leaves 16, the xor is non-zero and fail runs.
                if ((result xor 0x8000000) != 0) {
                    TamperCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                TamperCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperCheck.fail()
        }

        PageSetup.attach(this)


        binding.btnNext.click {
            // Set before the permission test, so it is true on both branches.
            LanguageSettings.homeBackFlag = true
            if (ContextCompat.checkSelfPermission(AppContext.get(), StringDecryptor.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                LanguageSettings.guideAddWidgetFlag = false
                navigateToMain()
            } else {
                // The event is logged only when v129Flag is set, and the permission task runs
                // either way.
                if (LanguageSettings.v129Flag){
                    val event = StringDecryptor.decode("", "")
                    val params = arrayOf(StringDecryptor.decode("", "")).joinToString("&")
                    EventLogHelper.write(Logger.root, "event = $event/$params", arrayOf<Any>(), event, params)
                }
                lifecycleScope.launch(block = GuidePermissionTask(this@GuideMeasureActivity, null))
            }
        }

        // LanguageCallback does nothing when invoked.
        GuideLanguageAdapter.prepareLanguages(this, LanguageCallback)

        // Both launchers use the RequestPermission contract; the callbacks get this activity plus
        // codes 6 and 3.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ResultCallback(this, 6)
        )

        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), LauncherCallback(this, 3))

    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.guideMeasureView.stopAnimations()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()
        binding.guideMeasureView.apply {
            // Nothing happens while targetWidth is 0f, so the animation is neither resumed nor
            // started.
            if(targetWidth!=0f){
                // A set paused by onStop resumes from where it stopped. A set that never started
                // gets its views reset and its listeners cleared before GuideMeasureListener is
                // added, so listeners do not pile up across restarts.
                if (animatorSet.isPaused) {
                    animatorSet.resume()
                } else if (!animatorSet.isStarted) {
                    resetViews()
                    animatorSet.removeAllListeners()
                    animatorSet.addListener(GuideMeasureListener(this))
                    animatorSet.start()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.guideMeasureView.animatorSet.pause()
    }

    /**
     * Passes one decoded key/value extra, then finish removes the guide from the back stack.
     */
    fun navigateToMain() {
        Navigator.start(this, MainActivity::class.java, arrayOf(StringDecryptor.decode("", "") to StringDecryptor.decode("", "")))
        finish()
    }

    override fun getLayoutId() = R.layout.activity_guide_measure

}
