/*
 * Builds a developer settings screen. initView logs screen metrics, then finds a country code
 * through a chain of fallbacks and toasts it. It then puts one group of text rows and switch rows
 * into the ContainerView and styles it. Text-row taps reach onItemClick, which routes by row id to
 * a persisted toggle, other debug activities, test dialogs, a reminder notification, or
 * remote-data deletion run as a coroutine. Switch changes reach onSwitchChanged, which writes
 * DebugSettings and then redraws the row from that stored flag. Both callbacks depend on initView
 * setting containerView.listener to this activity and registering the same row ids.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import android.content.Intent
import androidx.core.content.res.ResourcesCompat as FontLoader
import androidx.core.lg.sync.SyncStatus
import androidx.core.os.ConfigurationCompat as ConfigurationLocales

import common.AppContext as AppContextHolder
import appenv.NetworkUtils

import base.BaseActivity

import com.honor.ctss.tjzj.R
import com.peppa.widget.setting.view.ContainerView

import common.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch

import debugactions.ClearGoogleDataCallback
import debugactions.MeasureDialogDismissListener
import debugactions.RemoveRemoteDataCallback

import debugconfig.DebugModeStore

import debugdialog.LowMemoryConfirmListener
import debugdialog.LowMemoryDismissListener

import dialogs.ActionClickListener
import common.ConfirmDialog

import display.StatusBarUtil

import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.debug.DebugABActivity

import java.util.ArrayList
import java.util.Locale

import measure.FirstMeasureDialog
import measure.MeasureDialog

import navigationbar.NavigationBarHelper

import notification.ReminderNotifier

import config.RemoteConfig as RemoteConfigStore

import remotedata.DeleteRemoteDataTask
import remotedata.RemoteDataCleaner
import remotedata.RemoteDeleteException

import settingmodel.GroupDescriptor
import settingmodel.SettingItemListener
import settingmodel.SwitchRowDescriptor
import settingmodel.TextRowDescriptor

import settings.DebugSettings

import strings.StringDecryptor

import syncerror.NetworkUnavailableException

import syncstate.SyncStateStore

import syncui.SyncDataDialog

import tasks.ActivityTask

import userprefs.MeasurePrefs
import account.AccountState as PurchasePrefs

class DebugActivity : BaseActivity(), SettingItemListener {

    /**
     * Resolved by findViewById on first access, so it can only be read once the layout from
     * getLayoutId is in place; initView and the click callbacks are the users.
     */
    val containerView: ContainerView by lazy { findViewById<ContainerView>(R.id.container_view) }
    /**
     * Right-hand label for a toggle row in its "off" state; onItemClick decides the new state by
     * comparing the row's current text with onValue, so the two labels need distinct values for a
     * tap to flip anything.
     */
    @JvmField
    var offValue: String = StringDecryptor.decrypt("", "")
    /**
     * Right-hand label for the "on" state; onItemClick maps it to true when saving the toggle.
     */
    @JvmField
    var onValue: String = StringDecryptor.decrypt("", "")


    /**
     * Layout resource that must contain container_view and iv_close, which this activity looks up
     * by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    /**
     * Runs the shared activity setup and status and navigation bar styling before reading any
     * views, then works out the country code and builds the settings list.
     */
    override fun initView() {
        AppUtils.initActivity(this)
        StatusBarUtil.setup(this, true)

        NavigationBarHelper.setup(this)

        // Device and screen diagnostics go to standard output: width in pixels, width in dp, and
        // two dimension resources in pixels. For example, 1080 px at density 2.625 prints about
        // 411.4 dp.
        println(Build.MODEL)
        println(Build.BRAND)
        println(StringDecryptor.decrypt("", "") + resources.displayMetrics.widthPixels)
        println(StringDecryptor.decrypt("", "") + resources.displayMetrics.widthPixels.toFloat() / resources.displayMetrics.density)
        println(StringDecryptor.decrypt("", "") +
                AppContextHolder.get().getResources().getDimensionPixelOffset(R.dimen.dp_700))
        println(StringDecryptor.decrypt("", "") +
                AppContextHolder.get().getResources().getDimensionPixelOffset(R.dimen.dp_720))


        val close = findViewById<View>(R.id.iv_close)
        close.setOnClickListener(ActionClickListener(this, 3))
        var country_code: String? = ""
        // Remote config is the first source; a null or empty result is turned into an empty
        // string, so every later step only has to test for emptiness.
        country_code = RemoteConfigStore.getString("ad_country_code", "")
        if (TextUtils.isEmpty(country_code)) {
            country_code = ""
        }

        // Country code lookup order: remote config, SIM, system locale, default locale
        if (!TextUtils.isEmpty(country_code)) {
            Log.e("country_code", country_code + ", firebase")
        } else {
            try {
                // The telephony service may be missing or may throw; either case leaves the code
                // empty so the system-locale fallback runs.
                val tm = this
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

                if (tm != null) {
                    country_code = tm.simCountryIso
                    if (TextUtils.isEmpty(country_code)) {
                        country_code = ""
                    }
                } else {
                    country_code = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                country_code = ""
            }

            if (!TextUtils.isEmpty(country_code)) {
                Log.e("country_code", country_code + ", sim")
            } else {
                try {
                    // Reads the system-wide configuration from Resources.getSystem rather than
                    // this activity's resources, and takes only the first locale in its list.
                    val locales = ConfigurationLocales.getLocales(Resources.getSystem().configuration)
                    if (locales.size() > 0) {
                        country_code = locales.get(0)?.country
                        if (TextUtils.isEmpty(country_code)) {
                            country_code = ""
                        }
                    } else {
                        country_code = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    country_code = ""
                }

                if (!TextUtils.isEmpty(country_code)) {
                    Log.e("country_code", country_code + ", sysLocal")
                } else {
                    // Last resort is the JVM default locale; if its country is also empty, the
                    // empty code is still logged with the "local" tag.
                    val locale = Locale.getDefault()
                    country_code = locale?.country
                    if (country_code == null || TextUtils.isEmpty(country_code)) {
                        country_code = ""
                    }

                    Log.e("country_code", country_code + ", local")
                }
            }
        }

        // Only a non-empty code is upper-cased, for example "us" from the SIM becomes "US"; when
        // every source fails, the toast shows an empty string.
        var result = ""
        if (!TextUtils.isEmpty(country_code)) {
            result = country_code!!.uppercase(Locale.getDefault())
        }

        Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
        StringDecryptor.decrypt("", "")


        // A single group holds every row, and rows appear in the order they are added: text rows
        // first, then switches.
        val dataList = ArrayList<GroupDescriptor>()
        val rootCategory = GroupDescriptor()
        rootCategory.backgroundColor = R.color.white
        rootCategory.showBottomDivider = true
        rootCategory.showTopDivider = true

        val entryOpenDebug = TextRowDescriptor(R.id.debug_open_debug)
        entryOpenDebug.title = StringDecryptor.decrypt("", "")
        // Starting text reflects DebugModeStore.isDebugOpen; the debug_open_debug branch of
        // onItemClick flips it and writes the new state to preferences.
        entryOpenDebug.rightText = if (DebugModeStore.isDebugOpen(this)) onValue else offValue

        val entryRemoveRemoteData = TextRowDescriptor(R.id.debug_remove_remote_data)
        entryRemoveRemoteData.title = StringDecryptor.decrypt("", "")
        val entryAdSet = TextRowDescriptor(R.id.debug_ad_set)
        entryAdSet.title = StringDecryptor.decrypt("", "")
        val entryClearGoogledata = TextRowDescriptor(R.id.debug_clear_googledata)
        entryClearGoogledata.title = StringDecryptor.decrypt("", "")
        val entryLowMemory = TextRowDescriptor(R.id.debug_low_memory)
        entryLowMemory.title = StringDecryptor.decrypt("", "")
        val entryFirstMeasureDialog = TextRowDescriptor(R.id.debug_first_measure_dialog)
        entryFirstMeasureDialog.title = StringDecryptor.decrypt("", "")
        val entryMeasureDialog = TextRowDescriptor(R.id.debug_measure_dialog)
        entryMeasureDialog.title = StringDecryptor.decrypt("", "")
        val entrySyncData = TextRowDescriptor(R.id.debug_sync_data)
        entrySyncData.title = StringDecryptor.decrypt("", "")
        val entryShowNotification =
                TextRowDescriptor(R.id.debug_click_show_notification)
        entryShowNotification.title = StringDecryptor.decrypt("", "")
        val entryClearIap = TextRowDescriptor(R.id.debug_clear_iap)
        entryClearIap.title = StringDecryptor.decrypt("", "")
        val entryAbTest = TextRowDescriptor(R.id.debug_ab)
        entryAbTest.title = StringDecryptor.decrypt("", "")
        val entryPhone = TextRowDescriptor(R.id.debug_phone)
        // Shows brand and model on two lines. onItemClick has no branch for debug_phone, so
        // tapping this row does nothing.
        entryPhone.title = StringBuilder().append(Build.BRAND).append("\n").append(Build.MODEL).toString()

        rootCategory.addRow(entryOpenDebug)
        rootCategory.addRow(entryRemoveRemoteData)
        rootCategory.addRow(entryAdSet)
        rootCategory.addRow(entryClearGoogledata)
        rootCategory.addRow(entryLowMemory)
        rootCategory.addRow(entryFirstMeasureDialog)
        rootCategory.addRow(entryMeasureDialog)
        rootCategory.addRow(entrySyncData)
        rootCategory.addRow(entryShowNotification)
        rootCategory.addRow(entryClearIap)
        rootCategory.addRow(entryAbTest)
        rootCategory.addRow(entryPhone)

        val entryAlwaysShowGuide = SwitchRowDescriptor(R.id.debug_always_showguide)
        entryAlwaysShowGuide.titleRes = R.string.debug_show_guide_title
        // Each switch starts from the current DebugSettings flag, and onSwitchChanged later resets
        // it from that same flag.
        entryAlwaysShowGuide.checked = DebugSettings.alwaysShowGuide


        val entryShowalllanguage = SwitchRowDescriptor(R.id.debug_result_show_alllanguage)
        entryShowalllanguage.titleRes = R.string.debug_result_language_showall
        entryShowalllanguage.checked = DebugSettings.showAllLanguageResult

        val entrySimulationMeasure = SwitchRowDescriptor(R.id.debug_simulation_measure)
        entrySimulationMeasure.titleRes = R.string.debug_simulation_measure
        entrySimulationMeasure.checked = DebugSettings.simulationMeasure

        val entryShowDisclaimer = SwitchRowDescriptor(R.id.debug_show_disclaimer)
        entryShowDisclaimer.titleRes = R.string.debug_show_disclaimer
        entryShowDisclaimer.checked = DebugSettings.showDisclaimer

        rootCategory.addRow(entryAlwaysShowGuide)
        rootCategory.addRow(entryShowalllanguage)
        rootCategory.addRow(entrySimulationMeasure)
        rootCategory.addRow(entryShowDisclaimer)

        dataList.add(rootCategory)

        // The listener must be in place before build so that taps and switch changes reach
        // onItemClick and onSwitchChanged.
        containerView.groups = dataList
        containerView.listener = this
        containerView.setItemHeight(40)
        containerView.setDividerMarginLeft(15)
        containerView.setDividerMarginRight(15)
        containerView.setHeaderSize(19)
        containerView.setHeaderColor(R.color.white)
        containerView.setRightTextColor(R.color.text_202F42)
        containerView.setTitleColor(R.color.text_202F42)
        val fontRegular = FontLoader.getFont(this, R.font.font_regular)
        val fontLight = FontLoader.getFont(this, R.font.font_regular)
        containerView.setDividerColor(R.color.color_divider)
        containerView.setHeaderStyle(fontRegular)
        containerView.setTitleSize(18)
        containerView.setTitleStyle(fontLight)
        containerView.setSubTitleStyle(fontLight)
        containerView.build()
    }


    /**
     * Dispatches on the row id registered in initView. Ids with no matching branch are ignored.
     */
    override fun onItemClick(id: Int) {

        var sharedPreferences: SharedPreferences? = null
        when (id) {
            // Flips the row text between the two labels, then saves the result as a boolean under
            // "is_app_debug_open" in the private "debug_sp" file. Failures to open or edit
            // preferences are swallowed, so the row can change on screen even when nothing is
            // saved.
            R.id.debug_open_debug -> {
                val entry = containerView.findRow(id) as TextRowDescriptor
                var stateText = entry.rightText
                stateText = if (stateText == onValue) offValue else onValue
                entry.rightText = stateText
                try {
                    sharedPreferences = getSharedPreferences("debug_sp", Context.MODE_PRIVATE)
                } catch (e: Exception) {
                }
                if (sharedPreferences != null) {
                    try {
                        val editor = sharedPreferences.edit()
                        if (editor != null) {
                            editor.putBoolean(
                                    StringBuilder().append("is_app_debug_open").toString(),
                                    stateText == onValue)?.apply()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The changed descriptor must be handed back so the container redraws the row;
                // editing the descriptor alone does not update the view.
                containerView.updateRow(id, entry)
            }
            // Same label flip as the debug toggle, but the state goes only into
            // DebugSettings.sensitivityOpen, not into SharedPreferences.
            R.id.debug_sensitivity -> {
                val entry = containerView.findRow(id) as TextRowDescriptor
                var stateText = entry.rightText
                stateText = if (stateText == onValue) offValue else onValue
                entry.rightText = stateText
                DebugSettings.sensitivityOpen = stateText == onValue
                containerView.updateRow(id, entry)
            }
            R.id.debug_ab -> {
                startActivity(Intent(this, DebugABActivity::class.java))
            }

            R.id.debug_ad_set -> {
                startActivity(Intent(this, DebugAdActivity::class.java))
            }

            // Deletion needs both a network and a logged-in user. Each failed check posts
            // SyncStatus(3) to SyncStateStore and reports through the callback without starting
            // any work.
            R.id.debug_remove_remote_data -> {
                var callback: RemoteDataCleaner.Callback = RemoveRemoteDataCallback(this)
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SyncStateStore.status.post(SyncStatus(3))
                    callback.onFailure(NetworkUnavailableException())
                } else if (!AppUtils.isUserLoggedIn()) {
                    SyncStateStore.status.post(SyncStatus(3))
                    callback.onFailure(RemoteDeleteException("can't delete without a login user"))
                } else {
                    // Cancel a running delete before starting a new one
                    var previousJob: CoroutineJob? = RemoteDataCleaner.deleteJob
                    if (previousJob != null) {
                        previousJob.cancel(null)
                    }
                    // The job goes on the main dispatcher in GlobalScope and is stored in the
                    // shared RemoteDataCleaner.deleteJob slot. Because the clear-googledata branch
                    // uses the same slot, starting either one cancels a run already in progress
                    // from the other.
                    RemoteDataCleaner.deleteJob = GlobalScope.launch(Dispatchers.Main,
                            block = DeleteRemoteDataTask(callback))
                }
            }

            R.id.debug_clear_googledata -> {

                // Same checks and job handling as the remove-remote-data branch; the only
                // difference is that results go to ClearGoogleDataCallback.
                var callback: RemoteDataCleaner.Callback = ClearGoogleDataCallback(this)
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SyncStateStore.status.post(SyncStatus(3))
                    callback.onFailure(NetworkUnavailableException())
                } else if (!AppUtils.isUserLoggedIn()) {
                    SyncStateStore.status.post(SyncStatus(3))
                    callback.onFailure(RemoteDeleteException("can't delete without a login user"))
                } else {
                    var previousJob: CoroutineJob? = RemoteDataCleaner.deleteJob
                    if (previousJob != null) {
                        previousJob.cancel(null)
                    }
                    RemoteDataCleaner.deleteJob = GlobalScope.launch(Dispatchers.Main,
                            block = DeleteRemoteDataTask(callback))
                }
            }

            R.id.debug_low_memory -> {
                StringDecryptor.decrypt("", "")
                // Formats the low-memory message with the figure "8.5". The dialog cannot be
                // cancelled, so it closes only through its positive action, and the dismiss
                // listener is attached after construction.
                var confirmDialog: Dialog = ConfirmDialog(this,
                        message = getString(R.string.phone_memery_low, (8.5.toString())), positiveRes = R.string.action_ok,
                        onPositive = LowMemoryConfirmListener(this), cancelable = false)
                confirmDialog.setOnDismissListener(LowMemoryDismissListener(this))
                confirmDialog.show()
            }


            R.id.debug_first_measure_dialog -> {
                FirstMeasureDialog(this).show()
            }

            R.id.debug_measure_dialog -> {
                // Opens the measure dialog in the mode currently stored in MeasurePrefs. With
                // setCancelable(false), back presses and outside taps do not close it.
                var dialog = MeasureDialog(this, true, MeasurePrefs.measureMode, null)
                dialog.setOnDismissListener(MeasureDialogDismissListener(dialog, 0))
                dialog.setCancelable(false)
                dialog.show()
            }

            R.id.debug_sync_data -> {
                var dialog = SyncDataDialog(this)
                dialog.show()
            }

            R.id.debug_click_show_notification -> {
                // Shows a reminder notification right away, passing a one-element list containing
                // 0.
                ReminderNotifier.show(this, arrayListOf(0))
            }

            R.id.debug_clear_iap -> {

                // Premium users get a toast and the method returns early; for other users this
                // branch does nothing else.
                if (PurchasePrefs.isPremium) {
                    Toast.makeText(this, StringDecryptor.decrypt("", ""), Toast.LENGTH_SHORT).show()
                    StringDecryptor.decrypt("", "")
                    return
                }
            }
        }
    }


    /**
     * Each branch stores the opposite of the reported value in DebugSettings and then sets the
     * row's checked state from the stored flag, so the row always matches DebugSettings. For
     * example, value true gives a stored false and an unchecked row.
     */
    override fun onSwitchChanged(id: Int, value: Boolean) {
        when (id) {
            R.id.debug_always_showguide -> {
                DebugSettings.alwaysShowGuide = !value
                var entry = containerView.findRow(id) as SwitchRowDescriptor
                entry.checked = DebugSettings.alwaysShowGuide
                containerView.updateRow(id, entry)
            }

            R.id.debug_result_show_alllanguage -> {
                DebugSettings.showAllLanguageResult = !value
                var entry = containerView.findRow(id) as SwitchRowDescriptor
                entry.checked = DebugSettings.showAllLanguageResult
                containerView.updateRow(id, entry)
            }

            R.id.debug_simulation_measure -> {
                DebugSettings.simulationMeasure = !value
                var entry = containerView.findRow(id) as SwitchRowDescriptor
                entry.checked = DebugSettings.simulationMeasure
                containerView.updateRow(id, entry)
            }

            R.id.debug_show_disclaimer -> {
                DebugSettings.showDisclaimer = !value
                var entry = containerView.findRow(id) as SwitchRowDescriptor
                entry.checked = DebugSettings.showDisclaimer
                containerView.updateRow(id, entry)
            }


        }
    }


    /**
     * Static helpers shared with callers outside this activity.
     */
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun showDelayed(activity: DebugActivity) {
            // Posting through a Handler on the main looper runs ActivityTask(activity, 2) on the
            // UI thread about 1000 ms later, whatever thread showDelayed is called from.
            Handler(Looper.getMainLooper())
                .postDelayed(ActivityTask(activity, 2), 1000)
        }
    }
}
