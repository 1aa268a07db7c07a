/*
 * Shows the second measuring guide screen and runs the same signature check as the first guide.
 * The close layer calls onBackPressed. Next opens MainActivity in a new, cleared task and logs an
 * event that includes LanguageSettings.typeResult. onCreate sets that value, and the click reads
 * it later. Two boolean intent extras decide whether the close layer is hidden and whether a
 * permission request and event log fire right away. onStart starts the guide animation and onStop
 * pauses its animatorSet.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import base.BaseActivity
import com.honor.ctss.tjzj.R
import ext.click
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import helpers.EventLogHelper
import java.util.Arrays
import logging.Logger
import page.PageSetup
import security.SignatureVerifier as TamperCheck2
import results.PermissionResultCallback
import settings.LanguageSettings
import strings.StringDecryptor
import display.StatusBarUtil

class GuideMeasureActivity2 :BaseActivity(){
    private val binding by viewBinding(GuideMeasureBinder2())
    /**
     * Read once, on first use. A missing extra gives true, and a null intent gives null; neither
     * equals false, so in both cases the close layer stays visible.
     */
    private  val intentFlag by lazy {
        intent?.getBooleanExtra(StringDecryptor.decode("", ""), true)
    }
    override fun initView() {
        // Compares part of the signature string with the expected value
        try {
            // Same check as the first guide, on the 31-character slice from 229 to 260; any
            // mismatch or exception calls fail.
            val signature = TamperCheck2.getSignature(this).substring(229, 260)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = TamperCheck2.random.nextInt(0, actual.size / 2)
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
                    TamperCheck2.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                TamperCheck2.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TamperCheck2.fail()
        }
        PageSetup.attach(this)
        binding.apply {
            layerClose.click{
                onBackPressed()
            }

            btnNext.click{
                LanguageSettings.homeBackFlag = true
                val intent = Intent(this@GuideMeasureActivity2, MainActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops this activity and everything under it,
                // so no finish call is needed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                val event = StringDecryptor.decode("", "")
                // typeResult is read at click time and joined after the decoded name with "&".
                val params = arrayOf(StringDecryptor.decode("", ""), LanguageSettings.typeResult).joinToString("&")
                EventLogHelper.write(Logger.root, "event = $event/$params", arrayOf<Any>(), event, params)

            }

        }

        // Compared with false because intentFlag is a nullable Boolean.
        if (intentFlag == false) {
            binding.layerClose.visibility = View.GONE
        }

        // This extra defaults to false, so the request runs only when the caller sets it.
        if (intent.getBooleanExtra(StringDecryptor.decode("", ""), false)) {
            // The result goes to the shared PermissionResultCallback.instance. The launch passes
            // the decoded permission name and null options.
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback.instance)

            launcher.launch(StringDecryptor.decode("", ""), null)
            // 记录事件
            val event = StringDecryptor.decode("", "")
            val params = arrayOf(StringDecryptor.decode("", "")).joinToString("&")
            EventLogHelper.write(Logger.root, "event = $event/$params", arrayOf<Any>(), event, params)

        }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate returns.
        LanguageSettings.typeResult = StringDecryptor.decode("", "")

    }
    override fun onDestroy() {
        super.onDestroy()
        binding.guideMeasureView.cancelAnimations()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()

        // Called on every onStart. Only onStop's pause of animatorSet pairs with it here.
        binding.guideMeasureView.startAnimation()

    }

    override fun onStop() {
        super.onStop()
        binding.guideMeasureView.animatorSet.pause()
    }

    override fun getLayoutId() = R.layout.activity_guide_measure2

}
