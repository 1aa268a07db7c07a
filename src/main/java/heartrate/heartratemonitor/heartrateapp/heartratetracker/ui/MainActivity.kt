/*
 * Hosts the app's five bottom-navigation tabs, keeps one fragment per tab in a shared container,
 * and reacts to named events delivered through the base class's onEvent. initView sets up the tab
 * bar, adds or reuses the tab fragments by tag, starts startup work, loads recipe intros from
 * assets on the IO dispatcher, styles and sizes the tab labels, and then either shows the consent
 * form or goes straight to showConsentOrPrompt. Tab changes go through viewModel.navigateTo, while
 * setMeasureButtonVisible keeps the floating measure image and the third menu title in step with
 * the selected tab. Measurement results passed in through onEvent are written to
 * HeartRateRepository from lifecycleScope.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import account.AccountState

import ads.AdConfig
import ads.FullScreenAds

import base.BaseActivity

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView
import com.honor.ctss.tjzj.R

import common.DeviceChecks

import config.RemoteConfig

import consent.ConsentDismissListener
import consent.ConsentManager

import crash.CrashReporter

import strings.StringDecryptor

import data.HeartRateRepository

import databinding.ActivityMainBinding

import dialog.DialogManager
import dialog.DialogOptions

import event.EventCenter

import helper.ActivityLauncher
import helper.ConsentState

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.RestoreListenerBottomView

import io.AssetUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.Logger

import main.AdShowCallback
import main.HomeFragment
import main.MainStartupTask
import main.MeFragment
import main.MeasureFragment
import main.MainViewModel
import main.ViewModelRefreshTask

import model.MeasureResult

import org.json.JSONObject

import prefs.DataSettings
import prefs.UserSettings

import result.ActivityResultDispatcher

import startup.Initializer

import helpers.EventLogHelper
import helpers.ViewBindingHelper

import tasks.DelayedAction

import text.TextSizeUtils

import time.TimeUtils

import toast.ToastUtils

import tracker.TrackerFragment

import util.FragmentInfo
import util.RecipeHelper

class MainActivity : BaseActivity() {

    /**
     * Created lazily by BindingFactory, which finds the root view through ViewBindingHelper and
     * binds ActivityMainBinding to it.
     */
    val binding: ActivityMainBinding by viewBinding(BindingFactory())

    val viewModel: MainViewModel by viewModels()

    /**
     * Positions must match the order of the menu items, because initView looks up menu child N by
     * the id at index N to disable its long click.
     */
    val navItemIds = arrayOf(
        R.id.navigation_home,
        R.id.navigation_tracker,
        R.id.navigation_measure,
        R.id.navigation_info,
        R.id.navigation_me
    )

    var currentItemId = R.id.navigation_measure

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun applyStatusBar() {
    }

    /**
     * From any other tab, back first returns to the measure tab. Setting selectedItemId also runs
     * the selection listener, which updates the measure button and calls navigateTo. Only when the
     * measure tab is already selected does the base back handling run.
     */
    override fun onBack() {
        if (binding.navView.selectedItemId != R.id.navigation_measure) {
            binding.navView.selectedItemId = R.id.navigation_measure
        } else {
            super.onBack()
        }
    }

    override fun onEvent(event: String, vararg args: Any?) {
        // Event names are compared with decrypted strings. When picks the first branch whose name
        // matches, so each branch needs a distinct name to be reachable.
        when (event) {
            StringDecryptor.decrypt("", "") -> viewModel.navigateTo(R.id.navigation_info)

            StringDecryptor.decrypt("", "") -> {
                Logger.tree.debug(StringDecryptor.decrypt("", ""))
                // Only the first argument is used. A value that is not a MeasureResult is logged
                // and then dropped without saving anything.
                args.firstOrNull()?.let { value ->
                    lifecycleScope.launch {
                        Logger.tree.debug(StringDecryptor.decrypt("", ""))
                        if (value !is MeasureResult) {
                            return@launch
                        }
                        // Records of the same day are removed before the new one is saved
                        if (value.replaceSameDay) {
                            // Covers the whole calendar day of recordTime, from the start of that
                            // day to its end, so a result taken mid-afternoon clears that day's
                            // earlier records.
                            val mutableList = withContext(Dispatchers.IO) {
                                HeartRateRepository.queryBetween(
                                    TimeUtils.startOfDay(value.recordTime),
                                    TimeUtils.endOfDay(value.recordTime)
                                )
                            }
                            // A null or empty result skips the delete.
                            if (!mutableList.isNullOrEmpty()) {
                                withContext(Dispatchers.IO) {
                                    HeartRateRepository.delete(mutableList)
                                }
                            }
                        }
                        // Bpm, time and notes come from the result. Age, gender and measure state
                        // are read from UserSettings at save time, so the record keeps the profile
                        // as it was when it was stored.
                        HeartRateRepository.insert(
                            HeartRateInfo().also {
                                it.id = value.id
                                it.recordTime = value.recordTime
                                it.bpm = value.bpm
                                it.notes = value.notes

                                it.age = UserSettings.age
                                it.gender = UserSettings.gender
                                it.measureState = UserSettings.measureState
                            }
                        )
                        // The data_changed event is posted only when sync is on. Otherwise the
                        // insert happens without notifying anyone.
                        if (DataSettings.isSyncEnabled) {
                            EventCenter.getInstance().post("data_changed")
                        }
                    }
                }
            }

            StringDecryptor.decrypt("", "") -> ActivityLauncher.launch(this)

            StringDecryptor.decrypt("", "") -> viewModel.refresh()

            // Both names share this branch. The refresh task is launched on viewModelScope rather
            // than lifecycleScope, so it lives as long as the view model and not just this
            // activity instance.
            StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", "") -> {
                viewModel.refresh()
                viewModel.updateState(applicationContext)
                viewModel.viewModelScope.launch(block = ViewModelRefreshTask(viewModel, null))
            }

            StringDecryptor.decrypt("", "") -> {
                // Any throwable from the device check counts as unsupported, so the dialog is
                // simply not shown.
                val allowed = try {
                    DeviceChecks.isSupported()
                } catch (e: Throwable) {
                    false
                }
                if (allowed) {
                    DialogManager.show(this, DialogOptions(true))
                }
            }
        }
    }

    /**
     * Returns the seven event names this activity listens for, in the same decrypted form that
     * onEvent compares against.
     */
    override fun listEvents(): Array<String> {
        return arrayOf(
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", ""),
            StringDecryptor.decrypt("", "")
        )
    }

    override fun initView() {
        val options = Initializer.Options()
        options.name = StringDecryptor.decrypt("", "")
        options.level = 5
        // A failing initializer is only printed, so the rest of the UI setup still runs.
        try {
            Initializer.init(this, options)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // A long-click listener that returns true consumes the press, so the tabs do nothing on
        // long click. The loop stops if the nav view's first child is not a
        // BottomNavigationMenuView.
        for (index in navItemIds.indices) {
            val menuView = binding.navView.getChildAt(0) as? BottomNavigationMenuView ?: break
            (menuView.getChildAt(index).findViewById<View>(navItemIds[index]) as BottomNavigationItemView)
                .setOnLongClickListener { true }
        }
        // Set before the selection listener is attached, so this initial choice does not call
        // navigateTo.
        binding.navView.selectedItemId = R.id.navigation_measure
        binding.navView.setOnRestoreListener(object :
            RestoreListenerBottomView.OnRestoreListener {
            // After the nav view restores its state, the measure button is matched again to
            // whichever tab came back selected.
            override fun onRestore() {
                setMeasureButtonVisible(binding.navView.selectedItemId == R.id.navigation_measure)
            }

        })
        binding.navView.setOnNavigationItemSelectedListener {
            // Reselecting the current tab returns false. The selection then stays as it is and no
            // repeat navigation happens.
            if (binding.navView.selectedItemId == it.itemId) {
                return@setOnNavigationItemSelectedListener false
            }
            setMeasureButtonVisible(it.itemId == R.id.navigation_measure)
            viewModel.navigateTo(it.itemId)
            return@setOnNavigationItemSelectedListener true
        }

        val fragmentManager = supportFragmentManager
        // Measure is the only entry that gets the launch intent's extras and an explicit hidden =
        // false.
        val fragmentInfos = arrayOf(
            FragmentInfo(HomeFragment::class.java),
            FragmentInfo(TrackerFragment::class.java),
            FragmentInfo(MeasureFragment::class.java, arguments = intent.extras, hidden = false),
            FragmentInfo(InfoFragment::class.java),
            FragmentInfo(MeFragment::class.java)
        )
        val transaction = fragmentManager.beginTransaction()
        for (info in fragmentInfos) {
            // After recreation, fragments are found again by tag instead of being added twice.
            // Only newly created ones are added and, if marked, hidden.
            var fragment: Fragment? = fragmentManager.findFragmentByTag(info.tag)
            if (fragment == null) {
                fragment = info.clazz.newInstance() as Fragment
                transaction.add(R.id.flContainer, fragment, info.tag)
                if (info.hidden) {
                    transaction.hide(fragment)
                }
            }
            // Arguments are reassigned even on a fragment that was found by tag.
            val arguments = info.arguments
            if (arguments != null) {
                fragment!!.arguments = arguments
            }
        }
        // Allows the commit to go ahead even if the activity state has already been saved.
        transaction.commitAllowingStateLoss()

        lifecycleScope.launch(block = MainStartupTask(this, null))

        viewModel.refresh()

        // Zero means the time was never set, so the first launch time is stored only once.
        if (UserSettings.firstLaunchTime == 0L) {
            UserSettings.firstLaunchTime = System.currentTimeMillis()
        }

        // Load the localized recipe intros from the assets
        lifecycleScope.launch(Dispatchers.IO) {
            val context: Context = this@MainActivity
            val languageCode = RecipeHelper.languageCode()
            // For language code "en", the path is "recipe/en/data" and extInfo is just "en",
            // because joining a one-element array adds no separator.
            val json = AssetUtils.readText(context.assets, "recipe/$languageCode/data")
            if (json == null) {
                val extInfo = arrayOf(languageCode).joinToString("&")
                EventLogHelper.write(
                    Logger.tree,
                    "event = recipe_zoe_error/$extInfo",
                    emptyArray<Any>(),
                    "recipe_zoe_error",
                    extInfo
                )
            } else {
                try {
                    // Each item of the maindata array is stored under languageCode + "_" + key. A
                    // parse error stops the loop, and entries added before it stay in introMap.
                    val array = JSONObject(json).getJSONArray("maindata")
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        val key = item.getString("")
                        val intro = item.getString("intro")
                        val formatted = RecipeHelper.formatIntro(intro)
                        RecipeHelper.introMap[languageCode + "_" + key] = formatted
                    }
                } catch (e: Exception) {
                    val extInfo = arrayOf(languageCode).joinToString("&")
                    EventLogHelper.write(
                        Logger.tree,
                        "event = recipe_parse_error/$extInfo",
                        emptyArray<Any>(),
                        "recipe_parse_error",
                        extInfo
                    )
                }
            }
        }

        // Only the two top corners are rounded, and both use the same dp_15 radius. The cast
        // requires the nav view background to be a MaterialShapeDrawable.
        val radius = resources.getDimension(R.dimen.dp_15)

        val background = binding.navView.background as MaterialShapeDrawable
        background.shapeAppearanceModel = background.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()

        // Fit every tab label, then give all labels the smallest resulting size
        val menuView = binding.navView.getChildAt(0) as BottomNavigationMenuView
        // Despite its name, this tracks the smallest fitted size. 10000 px is a starting value
        // above any real size, so fits of 30, 26 and 28 px leave 26.
        var maxTextSize = 10000f
        for (itemView in menuView.children) {
            if (itemView is BottomNavigationItemView) {
                for (labelGroup in itemView.children) {
                    if (labelGroup is BaselineLayout) {
                        for (textView in labelGroup.children) {
                            if (textView is MaterialTextView) {
                                // Each label fits between sp_13 and sp_10 within one fifth of the
                                // screen's width in portrait, or its height in landscape. For
                                // example, 1080 px gives each label 216 px.
                                TextSizeUtils.autoFit(
                                    textView,
                                    resources.getDimension(R.dimen.sp_13),
                                    false,
                                    resources.getDimension(R.dimen.sp_10),
                                    resources.let { r ->
                                        if (r.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            r.displayMetrics.widthPixels
                                        } else {
                                            r.displayMetrics.heightPixels
                                        }
                                    } / 5,
                                    resources.getDimensionPixelSize(R.dimen.dp_20)
                                )
                                maxTextSize = maxTextSize.coerceAtMost(textView.textSize)
                            }
                        }
                    }
                }
            }
        }
        // The second pass gives every label the smallest size found, in pixels, so the tab titles
        // match each other.
        for (itemView in menuView.children) {
            if (itemView is BottomNavigationItemView) {
                for (labelGroup in itemView.children) {
                    if (labelGroup is BaselineLayout) {
                        for (textView in labelGroup.children) {
                            if (textView is MaterialTextView) {
                                textView.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    maxTextSize
                                )
                            }
                        }
                    }
                }
            }
        }

        // If the form exists, the listener hears onShowForm and the form is shown. A missing form
        // or any exception goes to onFailed, and exceptions are also sent to CrashReporter. The
        // callback is assigned afterwards so that showConsentOrPrompt runs when consent completes.
        if (ConsentState.needShow) {
            val consentManager = ConsentManager.getInstance()
            try {
                val consentForm = consentManager.consentForm
                if (consentForm != null) {
                    consentManager.listener?.onShowForm()
                    consentForm.show(this, ConsentDismissListener(consentManager, applicationContext))
                } else {
                    consentManager.listener?.onFailed("consentForm is null")
                }
            } catch (e: Throwable) {
                CrashReporter.getInstance().recordException(e)
                consentManager.listener?.onFailed("showConsentForm exception " + e.message)
            }
            ConsentState.callback = object : ConsentState.Callback {
                override fun onComplete() {
                    showConsentOrPrompt()
                }
            }
        } else {
            showConsentOrPrompt()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes blank and skips the ad. The full-screen ad needs the expected
        // extra value, a non-premium account and ads enabled.
        val stringExtra = intent.getStringExtra(StringDecryptor.decrypt("", "")) ?: ""
        if (!stringExtra.isBlank() && StringDecryptor.decrypt("", "") == stringExtra && !AccountState.isPremium
            && AdConfig.enabled
        ) {
            FullScreenAds.getInstance().show(this, AdShowCallback.INSTANCE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1000 with RESULT_OK shows the feedback toast. Every other result goes to
        // ActivityResultDispatcher's callback, if one is set.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ToastUtils.show(this, getString(R.string.toast_feedback_text, ""))
        } else {
            ActivityResultDispatcher.callback?.onResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the extra from the newly delivered intent. The activity's own intent, used by
     * initData, is not replaced here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.refresh()
        if (intent?.getStringExtra(StringDecryptor.decrypt("", "")) == StringDecryptor.decrypt("", "")) {
            viewModel.navigateTo(R.id.navigation_measure)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request 2023, one of two events is posted depending on the first grant result. An
        // empty result array, as when the request is cancelled, counts as denied.
        if (requestCode == 2023) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventCenter.getInstance().post(StringDecryptor.decrypt("", ""))
            } else {
                EventCenter.getInstance().post(StringDecryptor.decrypt("", ""))
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The tracker fragment is looked up by its class's simple name as the tag. It is notified
        // only if it implements OnRestartListener.
        val fragment = supportFragmentManager.findFragmentByTag(TrackerFragment::class.java.simpleName)
        if (fragment is OnRestartListener) {
            fragment.onActivityRestart()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so state changes made while the activity was in the background are
        // picked up.
        viewModel.updateState(applicationContext)
    }

    fun setMeasureButtonVisible(visible: Boolean) {
        // Menu item 2 is the measure tab, the third id in navItemIds. While the image is visible,
        // its title is cleared so the image takes the label's place.
        binding.ivMeasure.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.navView.menu.getItem(2).title = ""
        } else {
            binding.navView.menu.getItem(2).title = getString(R.string.measure)
        }
    }

    fun showConsentOrPrompt() {
        // Settings are reloaded before promptEnabled is read. The delayed action, with code 1, is
        // posted on the nav view after 500 ms, but only when the remote value matches or the
        // account is a tester.
        UserSettings.load()
        val value = RemoteConfig.getString(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""))
        if (UserSettings.promptEnabled && (value == StringDecryptor.decrypt("", "") || AccountState.isTester)) {
            binding.navView.postDelayed(DelayedAction(this, 1), 500L)
        }
    }

    /**
     * Fragments implement this to be told when the activity restarts. onRestart checks only the
     * tracker fragment for it.
     */
    interface OnRestartListener {
        fun onActivityRestart()
    }

    class BindingFactory : (ComponentActivity) -> ActivityMainBinding {

        override fun invoke(activity: ComponentActivity): ActivityMainBinding {
            val rootView = ViewBindingHelper.findRootView("", "", activity, activity)
            return ActivityMainBinding.bind(rootView)
        }
    }
}
