/*
 * Builds a debug settings screen for ad behaviour, and checks the app signature before it shows
 * anything. initView first runs two signature slice comparisons. Each one calls fail() on a
 * mismatch or on any exception. It then builds one setting group with a text row and two switch
 * rows and hands it to containerView, with this activity as listener. Switch toggles write into
 * AdConfig and then copy the stored value back to the row. Taps on ad row ids open a multi-choice
 * dialog, whose labels, checked flags and keys come from AdOptions and are also given to a
 * ChoiceListener.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import ads.AdOptions
import base.BaseActivity
import security.SignatureVerifier as ChecksumCheck
import com.honor.ctss.tjzj.R
import com.peppa.widget.setting.view.ContainerView
import ads.AdConfig
import androidx.core.content.res.ResourcesCompat as FontUtils
import listeners.ChoiceListener
import settingmodel.TextRowDescriptor as SettingEntry
import settingmodel.GroupDescriptor as SettingGroup
import settingmodel.SwitchRowDescriptor as SettingItem
import settingmodel.SettingItemListener
import security.SignatureVerifier as SignatureCheck
import strings.StringDecryptor
import dialogs.ActionClickListener as ViewClickListener
import java.util.Arrays

class DebugAdActivity : BaseActivity(), SettingItemListener {
    /**
     * Looked up on first access rather than at construction, since the activity's view tree does
     * not exist while the object is being constructed.
     */
    val containerView: ContainerView by lazy {
        findViewById<ContainerView>(R.id.container_view)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_debug
    }

    override fun initView() {
        // The close icon gets a ViewClickListener built with this activity and the code 2; what a
        // click does is decided inside that class.
        findViewById<View>(R.id.iv_close).setOnClickListener(ViewClickListener(this, 2))
        // Integrity check; fail() never returns
        try {
            // Takes the 31 characters from index 815 up to 846 of the signature string; a shorter
            // string makes substring throw, and the catch below turns that into fail().
            val s = SignatureCheck.getSignature(this).substring(815, 846)
            val bytes = s.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks one of two comparisons on each run: an even
            // millisecond count compares a random-length prefix, and an odd one compares the whole
            // byte arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // end is drawn from 0 until bytes.size / 2, so at most the first half of the slice
                // is checked; for the 31 bytes here end lies in 0..14, and the loop compares
                // indices 0..end, which is 1 to 15 bytes.
                val end = SignatureCheck.random.nextInt(0, bytes.size / 2)
                var i = 0
                var flag = 0
                while (true) {
                    // Getting past end means every compared byte matched, so the pass value is
                    // stored.
                    if (i > end) {
                        flag = 134217728
                        break
                    }
                    // A differing byte stores a value other than the pass value; an index beyond
                    // the end of expected throws instead, which also ends in fail() through the
                    // catch.
                    if (bytes[i] != expected[i]) {
                        flag = 16
                        break
                    }
                    i++
                }
                // 0x8000000 equals 134217728, so the xor is zero only when the loop left through
                // the i > end branch; the mismatch value 16 gives a non-zero result and calls
                // fail().
                if ((flag xor 0x8000000) != 0) {
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // Second check with the same steps as the first, run through ChecksumCheck, which is
            // the same SignatureVerifier class under another import alias, on the 31-character
            // slice from 2434 up to 2465.
            val s = ChecksumCheck.getSignature(this).substring(2434, 2465)
            val bytes = s.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = ChecksumCheck.random.nextInt(0, bytes.size / 2)
                var i = 0
                var flag = 0
                while (true) {
                    if (i > end) {
                        flag = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        flag = 16
                        break
                    }
                    i++
                }
                if ((flag xor 0x8000000) != 0) {
                    ChecksumCheck.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                ChecksumCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ChecksumCheck.fail()
        }
        // The list handed to containerView holds exactly one group.
        val items = ArrayList<SettingGroup>()
        val settingGroup = SettingGroup().apply {
            this.backgroundColor = R.color.theme_color_373b48
            this.showBottomDivider = true
            this.showTopDivider = true
        }
        settingGroup.addRow(SettingEntry(R.id.debug_ad_splash).apply {
            // The text row gets only an id and a right-hand text taken from
            // StringDecryptor.decode; no title is set on it here.
            this.rightText = StringDecryptor.decode("", "")
        })

        settingGroup.addRow(SettingItem(R.id.debug_skip_splash_ad).apply {
            this.titleRes = R.string.debug_skip_splash_ad
            // Switch rows start from the current AdConfig values, so reopening the screen shows
            // what AdConfig holds at that moment.
            this.checked = AdConfig.skipSplashAd
        })

        settingGroup.addRow(SettingItem(R.id.debug_skip_guide_ad).apply {
            this.titleRes = R.string.debug_skip_guide_ad
            this.checked = AdConfig.skipGuideAd
        })

        items.add(settingGroup)
        // groups and listener are assigned and every style setter runs before build(), which is
        // called last.
        containerView.groups = items
        containerView.listener = this
        containerView.setItemHeight(40)
        containerView.setDividerMarginLeft(15)
        containerView.setDividerMarginRight(15)
        containerView.setHeaderSize(19)
        containerView.setHeaderColor(R.color.black)
        containerView.setRightTextColor(R.color.white)
        containerView.setTitleColor(R.color.white)
        // font and titleFont are loaded from the same resource; the header uses the first, and the
        // title and subtitle use the second.
        val font = FontUtils.getFont(this, R.font.font_regular)
        containerView.setDividerColor(R.color.divider_me)
        containerView.setHeaderStyle(font)
        containerView.setTitleSize(18)
        val titleFont = FontUtils.getFont(this, R.font.font_regular)
        containerView.setTitleStyle(titleFont)
        containerView.setSubTitleStyle(titleFont)
        containerView.build()
    }

    /**
     * Called for switch rows because this activity is containerView's listener; ids other than the
     * two switch rows are ignored.
     */
    override fun onSwitchChanged(itemId: Int, isChecked: Boolean) {
        when (itemId) {
            R.id.debug_skip_guide_ad -> {
                val adConfig = AdConfig
                adConfig.skipGuideAd = !isChecked
                // After AdConfig is written, the row is fetched, set from AdConfig and passed to
                // updateRow, so the displayed switch mirrors AdConfig after every change.
                val item = containerView.findRow(R.id.debug_skip_guide_ad) as SettingItem
                item.checked = adConfig.skipGuideAd
                containerView.updateRow(R.id.debug_skip_guide_ad, item)
            }

            R.id.debug_skip_splash_ad -> {
                val adConfig = AdConfig
                adConfig.skipSplashAd = !isChecked
                val item = containerView.findRow(R.id.debug_skip_splash_ad) as SettingItem
                item.checked = adConfig.skipSplashAd
                containerView.updateRow(R.id.debug_skip_splash_ad, item)
            }
        }
    }

    /**
     * Each handled id selects one AdOptions triple of labels, checked flags and keys; ids with no
     * branch do nothing.
     */
    override fun onItemClick(itemId: Int) {
        when (itemId) {
            R.id.debug_ad_splash -> showChoiceDialog(
                itemId,
                AdOptions.splashLabels,
                AdOptions.splashChecked,
                AdOptions.splashKeys
            )

            R.id.debug_ad_backup -> showChoiceDialog(
                itemId,
                AdOptions.backupLabels,
                AdOptions.backupChecked,
                AdOptions.backupKeys
            )

            R.id.debug_ad_read -> showChoiceDialog(
                itemId,
                AdOptions.readLabels,
                AdOptions.readChecked,
                AdOptions.readKeys
            )

            R.id.debug_ad_video -> showChoiceDialog(
                itemId,
                AdOptions.videoLabels,
                AdOptions.videoChecked,
                AdOptions.videoKeys
            )

            R.id.debug_ad_videofull -> showChoiceDialog(
                itemId,
                AdOptions.videoFullLabels,
                AdOptions.videoFullChecked,
                AdOptions.videoFullKeys
            )

            R.id.debug_ad_detail_banner -> showChoiceDialog(
                itemId,
                AdOptions.detailBannerLabels,
                AdOptions.detailBannerChecked,
                AdOptions.detailBannerKeys
            )
        }
    }

    /**
     * Joins the entries of arr whose flag at the same index is true, appending the decoded
     * separator after each one; flags must be at least as long as arr, or the index read throws.
     * Example: arr = [a, b, c] with flags = [true, false, true] gives a, separator, c, separator.
     * If nothing is selected the result is empty.
     */
    fun joinSelected(arr: Array<String>, flags: BooleanArray): String {
        val sb = StringBuilder()
        for ((i, s) in arr.withIndex()) {
            if (flags[i]) {
                sb.append(s).append(
                    StringDecryptor.decode("", ""),
                )
            }
        }
        // Removes at most one trailing ',', and only from a non-empty result.
        if (sb.isNotEmpty() && sb[sb.length - 1] == ',') {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    fun showChoiceDialog(
        containerId: Int,
        labels: Array<String>,
        checkedItems: BooleanArray,
        keys: Array<String>
    ) {
        val builder = AlertDialog.Builder(this)
        // The dialog and the ChoiceListener receive the same checkedItems array object, together
        // with keys, this activity and the row id.
        val multiChoiceClickListener = ChoiceListener(
            checkedItems,
            keys,
            this,
            containerId
        )
        // setMultiChoiceItems expects checkedItems to have the same length as labels, so each
        // AdOptions triple has to keep those two arrays aligned.
        builder.setMultiChoiceItems(labels, checkedItems, multiChoiceClickListener)
        // A new dialog is built and shown on every tap, and no reference to it is kept.
        builder.create().show()
    }
}
