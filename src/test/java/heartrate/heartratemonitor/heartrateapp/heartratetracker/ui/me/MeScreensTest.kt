/*
 * Tests the screens reached from the Me tab: feedback, general settings, units, language, policy
 * pages and export. meTab() builds MainActivity and switches the bottom navigation to the Me tab.
 * open() taps a row and returns the intent it started, which tests then feed to a new activity.
 * fresh() clears the settings objects and every heart-rate record before each test.
 * restoreLocale() puts back the default Locale captured when the test instance was built, because
 * the language tests change the JVM-wide default.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import bloodsugar.BsSettings
import bpmodel.BPRecord
import com.android.module.bmi.db.BMIDataBean
import com.android.module.bs.ui.EditTargetRangeActivity
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.MainActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.TermsOfUseActivity
import java.io.File
import java.util.Locale
import locale.AppLocale
import model.BsRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.BPSettings
import settings.ConditionSettings
import settings.UserSettings

@RunWith(RobolectricTestRunner::class)
class MeScreensTest {
    private val locale = Locale.getDefault()

    @Before
    fun fresh() {
        BPSettings.clear()
        ConditionSettings.clear()
        UserSettings.clear()
        BsSettings.clear()
        // Deleting everything that queryAll returns empties the heart-rate store, so the export
        // counts start from zero.
        HeartRateRepository.delete(HeartRateRepository.queryAll())
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        BPSettings.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen on its Me tab. */
    private fun meTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.navView.selectedItemId = R.id.navigation_me
        idle()
        return main
    }

    /** Taps a Me row and returns the screen it started. */
    private fun open(main: MainActivity, row: Int): Intent {
        main.findViewById<View>(row).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun emptyFeedbackCannotBeSentAndASentOneToasts() {
        val main = meTab()
        main.findViewById<View>(R.id.rowFeedback).performClick()
        // Feedback is started for a result with request code 1000, and the Me tab reacts to that
        // result.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        val send = feedback.findViewById<View>(R.id.btnSend)
        // The send button is not clickable while the text box is empty; typing text makes it
        // clickable.
        assertFalse(send.isClickable)
        feedback.findViewById<EditText>(R.id.etFeedback).setText("Works well")
        assertTrue(send.isClickable)
        send.performClick()
        assertTrue(feedback.isFinishing)
        // The feedback result is handed back by hand, because separately built activities do not
        // pass results to each other here. The thank-you toast comes from the Me tab's handling of
        // that result.
        shadowOf(main).receiveResult(started.intent, shadowOf(feedback).resultCode, null)
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsSwitchesSurviveARestartAndRowsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        // Each switch starts on, and one click turns it off, as the newly built activity below
        // shows.
        settings.findViewById<CompoundButton>(R.id.switchBtnAsk).performClick()
        settings.findViewById<CompoundButton>(R.id.switchBtn).performClick()
        settings.findViewById<View>(R.id.itemBsTarget).performClick()
        assertEquals(EditTargetRangeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.itemUnitSettings).performClick()
        assertEquals(UnitActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup().get()
        assertFalse(again.findViewById<CompoundButton>(R.id.switchBtnAsk).isChecked)
        // The off label is shown again from the saved state, not from the first activity's views.
        assertEquals("Off", again.findViewById<TextView>(R.id.tvOff).text.toString())
        assertFalse(again.findViewById<CompoundButton>(R.id.switchBtn).isChecked)
    }

    @Test
    fun aUnitChangeIsSavedAndShownAgain() {
        val controller = Robolectric.buildActivity(UnitActivity::class.java).setup()
        // Each unit group layout has its own cbUnit1 and llUnit1, so the group is looked up first
        // and then its first option.
        fun UnitActivity.first(layout: Int) = findViewById<View>(layout).findViewById<CompoundButton>(R.id.cbUnit1)
        assertFalse(controller.get().first(R.id.weight_check_layout).isChecked)
        controller.get().findViewById<View>(R.id.weight_check_layout).findViewById<View>(R.id.llUnit1).performClick()
        // The first weight option is saved as 3 in UserSettings, and the first blood-sugar option
        // as 1 in BsSettings.
        assertEquals(3, UserSettings.getWeightUnit())
        controller.get().findViewById<View>(R.id.bs_check_layout).findViewById<View>(R.id.llUnit1).performClick()
        assertEquals(1, BsSettings.bsUnit)
        // Destroying the first activity before building another means the second can learn the
        // units only from storage.
        controller.pause().stop().destroy()

        val again = Robolectric.buildActivity(UnitActivity::class.java).setup().get()
        assertTrue(again.first(R.id.weight_check_layout).isChecked)
        assertTrue(again.first(R.id.bs_check_layout).isChecked)
    }

    @Test
    fun aLanguageTapChangesTheAppLocale() {
        val controller = Robolectric.buildActivity(LanguageSetActivity::class.java).setup()
        idle()
        // The row position equals the index of GERMAN in supportedLocales, and that same index is
        // what BPSettings.languageIndex stores.
        val german = AppLocale.supportedLocales.indexOf(AppLocale.GERMAN)
        controller.get().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(german).performClick()
        idle()
        assertEquals(german, BPSettings.languageIndex)
        // After the tap, both the app-wide AppLocale and this activity's resource configuration
        // must be German.
        assertEquals("de", AppLocale.current.language)
        assertEquals("de", controller.get().resources.configuration.locales[0].language)
    }

    @Test
    fun privacyAndTermsScreensOpenWithTheirToolbar() {
        val main = meTab()
        // The privacy and service rows both open MyPolicyActivity, told apart by the toolbar title
        // that comes with the intent.
        for ((row, title) in listOf(R.id.rowPrivacy to "Privacy policy", R.id.rowService to "Service")) {
            val policy = Robolectric.buildActivity(MyPolicyActivity::class.java, open(main, row)).setup().get()
            assertEquals(title, policy.findViewById<Toolbar>(R.id.toolbar).title)
        }
        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, open(main, R.id.rowTerms)).setup().get()
        // The terms screen's back arrow finishes it.
        terms.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(terms.isFinishing)
    }

    @Test
    fun theChosenLanguageIsShownAtTheNextStart() {
        // Setting the stored index before the activity is built checks that the locale is applied
        // at startup, not only after a tap.
        BPSettings.languageIndex = AppLocale.supportedLocales.indexOf(AppLocale.GERMAN)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    @Test
    fun exportingWritesOneLinePerRecordNotDeleted() {
        // Two records of each of heart rate and blood pressure are saved with distinct times. The
        // heart-rate times differ by 1 ms, and the blood-pressure records use createTime 1 and 2.
        listOf(72, 80).forEachIndexed { i, bpm ->
            HeartRateRepository.insert(HeartRateInfo().apply { this.bpm = bpm; recordTime = 1_700_000_000_000L + i })
            TheApp.daoSession.bpRecordDao.insert(BPRecord(120, bpm, 70).apply { createTime = i + 1L; recordTime = i + 1L })
        }
        // The only blood-sugar record is marked deleted, so that export has nothing to write.
        TheApp.daoSession.bsRecordDao.insert(BsRecord(1L, 1L, 1L, 5.2, isDeleted = true))
        TheApp.daoSession.bmiDataBeanDao.insert(BMIDataBean().apply { recordTime = 1L; weight = 70.0; height = 175.0; bmi = 22.9f })
        val main = meTab()
        main.findViewById<View>(R.id.rowExport).performClick()
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        idle()
        // Grid positions map to record types: 0 heart rate, 1 blood pressure, 2 blood sugar and 3
        // BMI. Each export writes export_<position>.csv in filesDir.
        grid.getChildAt(2).performClick()
        assertEquals("No records", ShadowToast.getTextOfLatestToast())
        grid.getChildAt(3).performClick()
        // The BMI line ends with weight, height and bmi; 22.9f prints as 22.9.
        assertTrue(File(main.filesDir, "export_3.csv").readLines().single().endsWith(",70.0,175.0,22.9"))
        grid.getChildAt(1).performClick()
        // Two lines for two records shows that the file has no header row.
        assertEquals(2, File(main.filesDir, "export_1.csv").readLines().size)
        grid.getChildAt(0).performClick()
        val lines = File(main.filesDir, "export_0.csv").readLines()
        assertEquals(2, lines.size)
        // The second line is the 80 bpm record, which is later in both insert order and record
        // time.
        assertTrue(lines[1], lines[1].endsWith(",80"))
        // A successful export offers the file through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }
}
