/*
 * Shows a debug screen with one group of three text rows. Each row mirrors a boolean A/B flag in
 * ABTestPrefs and shows an on or off label on the right. initView builds the rows from the current
 * flag values and hands them to the ContainerView, which reports taps back through onItemClick. A
 * tap flips the row's label, writes the opposite value to the matching flag and redraws only that
 * row, so the label and the stored flag stay in step.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.debug

import android.view.View
import base.BaseActivity
import com.honor.ctss.tjzj.R
import com.peppa.widget.setting.view.ContainerView
import prefs.ABTestPrefs
import androidx.core.content.res.ResourcesCompat
import rowbase.BaseRowView
import settingmodel.GroupDescriptor
import settingmodel.SettingItemListener as OnRowClickListener
import settingmodel.TextRowDescriptor as TextDescriptor
import strings.StringDecryptor
import java.util.ArrayList

class DebugABActivity : BaseActivity(), OnRowClickListener {

    /**
     * Resolved lazily on first access, so it must not be read before the content view holding
     * R.id.container_view is set.
     */
    private val containerView: ContainerView by lazy { findViewById<ContainerView>(R.id.container_view) }

    /**
     * These are the only two labels a row can show. onItemClick reads a row's state by comparing
     * its text with onLabel, so every row must be built with one of these two values.
     */
    private val offLabel = StringDecryptor.decrypt("", "")
    private val onLabel = StringDecryptor.decrypt("", "")


    override fun getLayoutId(): Int = R.layout.activity_debug

    override fun initView() {
        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }

        val items = ArrayList<GroupDescriptor>()
        GroupDescriptor().apply {
            backgroundColor = R.color.theme_color_373b48
            showBottomDivider = true
            showTopDivider = true
            addRow(TextDescriptor(R.id.debug_ab_new_guide).apply {
                title = StringDecryptor.decrypt("", "")
                // Each row's starting label is read from its flag here, so reopening the screen
                // shows changes made earlier.
                rightText = if (ABTestPrefs.newGuide) onLabel else offLabel
            })
            addRow(TextDescriptor(R.id.debug_ab_show_result_guide).apply {
                title = StringDecryptor.decrypt("", "")
                rightText = if (ABTestPrefs.showResultGuide) onLabel else offLabel
            })
            addRow(TextDescriptor(R.id.debug_ab_new_measure_algorithm).apply {
                title = StringDecryptor.decrypt("", "")
                rightText = if (ABTestPrefs.newMeasureAlgorithm) onLabel else offLabel
            })
        }.also { items += it }

        /**
         * The data to show in the view
         */
        containerView.apply {
            groups = items
            // Registering the activity routes row taps to onItemClick with the row's id. build
            // comes after all the styling calls so that it uses the values set above.
            listener = this@DebugABActivity
            setItemHeight(40)
            setDividerMarginLeft(15)
            setDividerMarginRight(15)
            setHeaderSize(19)
            setHeaderColor(R.color.black)
            setRightTextColor(R.color.white)
            setTitleColor(R.color.white)
            val headerTypeface = ResourcesCompat.getFont(this@DebugABActivity, R.font.font_regular)
            setDividerColor(R.color.divider_me)
            setHeaderStyle(headerTypeface)
            setTitleSize(18)
            val titleTypeface = ResourcesCompat.getFont(this@DebugABActivity, R.font.font_regular)
            setTitleStyle(titleTypeface)
            setSubTitleStyle(titleTypeface)
            build()
        }
    }

    /**
     * Each branch uses the row id both to fetch the descriptor and to find its view. For example,
     * a row showing onLabel gives isOpen true, so its text becomes offLabel and the flag is stored
     * as false. Tapping again reverses both. Ids not listed are ignored.
     */
    override fun onItemClick(itemId: Int) {
        when (itemId) {
            R.id.debug_ab_new_guide -> {
                val clickCell = containerView.findRow(itemId) as TextDescriptor
                val isOpen = clickCell.rightText == onLabel
                clickCell.rightText = if (isOpen) offLabel else onLabel
                ABTestPrefs.newGuide = !isOpen
                // The view lookup may return null; the descriptor and the flag still change, but
                // no row is redrawn.
                val cellView = containerView.findViewById<BaseRowView>(itemId)
                cellView?.update(clickCell)
            }

            R.id.debug_ab_show_result_guide -> {
                val clickCell = containerView.findRow(itemId) as TextDescriptor
                val isOpen = clickCell.rightText == onLabel
                clickCell.rightText = if (isOpen) offLabel else onLabel
                ABTestPrefs.showResultGuide = !isOpen
                val cellView = containerView.findViewById<BaseRowView>(itemId)
                cellView?.update(clickCell)
            }

            R.id.debug_ab_new_measure_algorithm -> {
                val clickCell = containerView.findRow(itemId) as TextDescriptor
                val isOpen = clickCell.rightText == onLabel
                clickCell.rightText = if (isOpen) offLabel else onLabel
                ABTestPrefs.newMeasureAlgorithm = !isOpen
                val cellView = containerView.findViewById<BaseRowView>(itemId)
                cellView?.update(clickCell)
            }

        }
    }

    override fun onSwitchChanged(itemId: Int, isOpen: Boolean) {
    }

}
