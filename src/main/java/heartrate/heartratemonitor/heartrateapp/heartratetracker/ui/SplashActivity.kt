/*
 * Runs the launch screen. onCreate sets up consent and flags listed manufacturers on API 30 to 32
 * as restricted. initView logs a launch event, plays the title and Lottie intro animations, and
 * stops with a dialog when free data-partition space is under 10 MB. Otherwise it starts a splash
 * ad load if none is cached and runs a 7-second progress animation whose listener receives this
 * activity. When ads are enabled, navigateToNext and showAdIfLoaded act only while the window has
 * focus, and the lifecycle callbacks pause, resume and cancel the progress animator.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import ads.AdConfig
import ad.SplashAdManager
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import callbacks.ConsentCallbackHolder
import com.honor.ctss.tjzj.R
import common.ConfirmDialog
import config.GuideConfig
import consent.ConsentManager
import strings.StringDecryptor
import databinding.ActivityBindingHolder
import display.StatusBarUtil
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide.GuideMeasureActivity
import helpers.EventLogHelper
import helpers.ViewBindingHelper
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locale.SystemUtils
import logging.Logger
import navigation.ActivityStarter
import prefs.AppPrefs
import splash.AdLoadCallback
import splash.AdShowCallback
import splash.FocusRetryTask
import splash.SplashAnimatorListener
import splash.StartupTask
import util.RtlUtils

class SplashActivity : BaseActivity() {

    /**
     * The delegate binds lazily on first access, resolving the root view through
     * ViewBindingHelper.
     */
    val binding by viewBinding { activity: ComponentActivity ->
        ActivityBindingHolder.bind(ViewBindingHelper.findRootView("", "", activity, activity))
    }

    /**
     * Kept so lifecycle callbacks can pause, resume and cancel it; stays null when initView
     * returns early on low storage.
     */
    var animator: ObjectAnimator? = null
    /**
     * Mirrors the last focus callback; navigateToNext (when ads are enabled) and showAdIfLoaded
     * both require it to be true.
     */
    var hasWindowFocus = false
    /**
     * Set only in onCreate for matched manufacturers on SDK 30 to 32; it gates the focus retry in
     * onWindowFocusChanged.
     */
    var isRestrictedDevice: Boolean = false
    /**
     * Holds the single running focus retry job so a later focus gain can cancel it.
     */
    var focusJob: Job? = null


    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
        // Only the task root runs StartupTask and resets the launch state to 0; a splash opened
        // inside an existing task only logs the event.
        if (isTaskRoot) {
            lifecycleScope.launch(block = StartupTask())
            val event = StringDecryptor.decrypt("", "")
            val params = arrayOf<String>().joinToString("&")
            EventLogHelper.write(Logger.root, "event = $event/$params", arrayOf<Any?>(), event, params)
            AppPrefs.setLaunchState(0)
        } else {
            val event = StringDecryptor.decrypt("", "")
            val params = arrayOf<String>().joinToString("&")
            EventLogHelper.write(Logger.root, "event = $event/$params", arrayOf<Any?>(), event, params)
        }
        // RTL layouts get a separate title image and a horizontally mirrored Lottie view.
        binding.ivTitle.setImageResource(if (RtlUtils.isRtl()) R.drawable.ic_icon_splash_title_rtl else R.drawable.ic_icon_splash_title_s1)
        if (RtlUtils.isRtl()) {
            binding.lottieView.scaleX = -1f
        }
        binding.lottieView.setImageAssetsFolder(StringDecryptor.decrypt("", ""))
        binding.lottieView.setApplyingOpacityToLayersEnabled(true)
        binding.lottieView.setAnimation(R.raw.lottie_heart_rate)
        binding.lottieView.playAnimation()

        binding.ivTitle.alpha = 0f
        // The title slides 30dp along X while fading in; the offset is negated in RTL so the slide
        // is mirrored.
        var transformation = this.resources.getDimension(R.dimen.dp_30)
        if (SystemUtils.isLayoutRtl()) {
            transformation = -transformation
        }
        binding.ivTitle.animate().alpha(1f)
            .translationX(transformation)
            .setDuration(1000).start()

        binding.lottieView.alpha = 0f
        binding.lottieView.animate().alpha(1f).setDuration(600).start()

        val availableMemory = StringDecryptor.decrypt("", "")
        // Free space on the data partition, in MB
        var availableSize = 0f
        try {
            // Bytes are divided by 1024 twice to give MB, e.g. 5,242,880 bytes gives 5.0; if
            // StatFs throws, the size stays 0 and the low-storage path runs.
            val path = Environment.getDataDirectory()
            val statFs = StatFs(path.path)
            val availableBytes = statFs.availableBytes
            availableSize = availableBytes * 1F / 1024 / 1024
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }

        // Under 10 MB, a non-cancelable dialog shows the free size and the activity finishes on
        // OK.
        if (availableSize < 10) {
            var roundedSize = 0.00
            try {
                // Rounds half-up to two decimals, e.g. 9.876 becomes 9.88; if this fails the
                // message shows 0.0.
                val decimal = BigDecimal(availableSize.toDouble())
                val rounded = decimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                roundedSize = rounded.toDouble()
            } catch (e: Exception) {

            }
            StringDecryptor.decrypt("", "")
            val dialog = ConfirmDialog(
                this,
                message = getString(R.string.phone_memery_low, roundedSize.toString()),
                positiveRes = R.string.action_ok,
                onPositive = {
                    finish()
                },
                cancelable = false
            )
            // Dismissal also finishes, so every way of closing the dialog leaves the splash.
            dialog.setOnDismissListener {
                finish()
            }
            dialog.show()
        }

        // Returning here skips ad loading and the progress animation, so the low-storage dialog is
        // the only way out.
        if (availableSize < 10) return

        // A load starts only when no ad is cached; showWhenReady marks a pending show, which
        // showAdIfLoaded checks.
        if (!SplashAdManager.getInstance()
                .hasAd(this)
        ) {
            SplashAdManager.getInstance().showWhenReady = true
            SplashAdManager.getInstance().load(
                this,
                AdLoadCallback(
                    this@SplashActivity
                )
            )
        }

        binding.clPb.show()

        // Animates the progress view's property from 0 to 100 over 7000 ms, with
        // SplashAnimatorListener receiving this activity.
        val animator = ObjectAnimator.ofInt(binding.clPb, StringDecryptor.decrypt("", ""), 0, 100)
        animator.addListener(SplashAnimatorListener(this))
        animator.duration = 7000
        animator.start()
        this.animator = animator
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the base onCreate throws, the crash-handling activity starts and this one finishes,
        // but the rest of onCreate still runs.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            startActivity(Intent(this, EntranceCrashHandleActivity::class.java))
            finish()
        }

        //init user consent
        val callback = ConsentCallbackHolder.callback
        ConsentManager.getInstance().init(this, callback)

        // The manufacturer is lowercased with the default locale and compared exactly against the
        // listed names.
        val manufacturerCurrent = Build.MANUFACTURER.lowercase(Locale.getDefault())
        if (Build.VERSION.SDK_INT in 30..32) {
            if (listOf(
                    StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", "")
                ).any {
                    manufacturerCurrent == it
                }
            ) {
                hasWindowFocus = false
                isRestrictedDevice = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.tag(StringDecryptor.decrypt("", ""))
            .log(StringDecryptor.decrypt("", ""))
        // Cancels the progress animation and clears the pending-show flag, so showAdIfLoaded will
        // not show an ad for this splash afterward.
        animator?.cancel()
        SplashAdManager.getInstance().showWhenReady = false
    }

    override fun onPause() {
        super.onPause()
        // onPause and onStop both pause; onResume resumes only a paused animator, leaving running
        // or absent ones alone.
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        Logger.tag(StringDecryptor.decrypt("", ""))
            .log(StringDecryptor.decrypt("", ""))
        if (animator?.isPaused == true) {
            animator?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        animator?.pause()
    }

    fun navigateToNext() {
        // With ads enabled and no window focus, the call returns without navigating and the splash
        // stays open.
        if (AdConfig.enabled) {
            if (!hasWindowFocus) return
        }
        // The main screen opens only when the guide is finished and not forced, and it gets the
        // last measurement info as an extra; otherwise the guide measurement screen opens.
        if (AppPrefs.guideFinished && !GuideConfig.forceGuide()) {
            ActivityStarter.start(
                this,
                MainActivity::class.java,
                arrayOf(Pair(StringDecryptor.decrypt("", ""), AppPrefs.getLastMeasureInfo()))
            )
        } else {
            ActivityStarter.start(this, GuideMeasureActivity::class.java, arrayOf())
        }
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.hasWindowFocus = hasFocus
        // On restricted devices with ads enabled, each focus gain cancels any running retry and
        // starts FocusRetryTask again.
        if (hasFocus && isRestrictedDevice && AdConfig.enabled) {
            focusJob?.cancel()
            focusJob = lifecycleScope.launch(block = FocusRetryTask(this))
        }
    }

    companion object {
        // Shows the loaded splash ad once the window has focus and a show is pending
        @JvmStatic
        fun showAdIfLoaded(activity: SplashActivity) {
            // A show needs window focus, a pending show and a loaded ad; if any is missing,
            // nothing happens.
            if (activity.hasWindowFocus) {
                if (SplashAdManager.getInstance().showWhenReady && SplashAdManager.getInstance().hasAd(activity)) {
                    SplashAdManager.getInstance().show(activity, AdShowCallback)
                }
            }
        }
    }
}
