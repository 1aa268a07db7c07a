package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.property.viewBinding
import androidx.core.content.ContextCompat
import base.BaseActivity
import callbacks.ResultCallback
import com.honor.ctss.tjzj.R
import common.AppContext
import ext.click
import guidesupport.GuideMeasureListener
import guidesupport.GuidePermissionTask
import heartrate.heartratemonitor.heartrateapp.heartratetracker.data.GuideLanguageAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import helpers.EventReporter
import helpers.LauncherCallback
import java.util.Arrays
import logging.Logger
import nav.Navigator
import page.PageSetup
import scope.Scopes
import security.TamperCheck
import settings.LanguageSettings
import strings.StringDecryptor
import viewutil.StatusBarUtils

class GuideMeasureActivity : BaseActivity() {
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var resultLauncher: ActivityResultLauncher<String>
    private val binding by viewBinding(GuideMeasureBinder())
    override fun setupPage() {
        // Compares part of the signature string with the expected value
        try {
            val signature = TamperCheck.getSignature(this).substring(1121, 1152)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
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
            LanguageSettings.homeBackFlag = true
            if (ContextCompat.checkSelfPermission(AppContext.get(), StringDecryptor.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                LanguageSettings.guideAddWidgetFlag = false
                navigateToMain()
            } else {
                if (LanguageSettings.v129Flag){
                    val event = StringDecryptor.decode("", "")
                    val params = arrayOf(StringDecryptor.decode("", "")).joinToString("&")
                    EventReporter.report(Logger.root, "event = $event/$params", arrayOf<Any>(), event, params)
                }
                Scopes.of(this@GuideMeasureActivity).launch(GuidePermissionTask(this@GuideMeasureActivity, null))
            }
        }

        GuideLanguageAdapter.show(this, LanguageCallback.LanguageCallback)

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ResultCallback(this, 6)
        )

        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), LauncherCallback(this, 3))

    }

    override fun applyStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.guideMeasureView.release()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()
        binding.guideMeasureView.apply {
            if(distance!=0f){
                if (animator.isPaused) {
                    animator.resume()
                } else if (!animator.isStarted) {
                    resetAnimator()
                    animator.removeAllListeners()
                    animator.addListener(GuideMeasureListener(this))
                    animator.start()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.guideMeasureView.animator.pause()
    }

    private fun navigateToMain() {
        Navigator.start(this, MainActivity::class.java, arrayOf(StringDecryptor.decode("", "") to StringDecryptor.decode("", "")))
        finish()
    }

    override fun getLayoutId() = R.layout.activity_guide_measure

}
