/*
 * Renders editable blood-glucose target ranges as a list of conditions, each paired with an on/off
 * flag. Rows are bound in convert, which hands the range drawing to a RangesPost runnable and
 * attaches click handlers to the switch and the target area. bindRanges turns a three-number JSON
 * array into four colored band labels; the header uses it for the custom config. Construction
 * builds the header and a footer spacer. onRangeToggled either switches a condition on and reloads
 * the list by diff, or opens a RangeEditDialog whose save callback refreshes the header or the
 * rows and then posts an event.
 */
package com.android.module.bs.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import bloodsugar.BsSettings
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import callback.DiffCallback
import callback.HeaderClick
import callback.RangesPost
import callback.SwitchChange
import callback.TargetClick
import ext.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import com.tencent.shadow.core.runtime.ShadowActivity
import strings.StringDecryptor
import dialog.RangeEditDialog
import event.EventCenter
import format.Formatter
import model.BsStage
import model.TargetRangeConfig
import org.json.JSONArray
import span.SpanHelper
import kotlin.math.roundToInt

class EditTargetRangeAdapter(
    val activity: ShadowActivity,
    val items: List<Pair<Boolean, TargetRangeConfig>>
) : BaseQuickAdapter<Pair<Boolean, TargetRangeConfig>, BaseViewHolder>(
    R.layout.item_edit_target_range, items
) {

    public override fun convert(
        holder: BaseViewHolder,
        item: Pair<Boolean, TargetRangeConfig>?
    ) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed last.
        val pair = item ?: return
        holder.setText(R.id.ac_tv_condition, pair.second.conditionText())

        val view = holder.getView<AppCompatTextView?>(R.id.ac_tv_stage_range_2)
        if (view != null) {
            val preDiabetesText = activity.getString(R.string.pre_diabetes)
            // The pre-diabetes stage label gets the same styling here and again in bindRanges, so
            // rows and the header look alike.
            SpanHelper.applyStyle(view, preDiabetesText, 2)
        }

        val enabled = pair.first
        val config = pair.second
        val rangesJson = config.rangesJson()
        val rangesLayout = holder.getView<LinearLayoutCompat?>(R.id.cl_ranges)
        val conditionText = holder.getView<TextView?>(R.id.ac_tv_condition)
        // Drawing the ranges is posted to the layout's queue, so it runs after the current binding
        // pass; if the layout is missing, nothing is scheduled and the row shows no ranges.
        rangesLayout?.post(
            RangesPost(
                this,
                rangesJson,
                holder,
                rangesLayout,
                enabled,
                conditionText,
            )
        )

        val conditionSwitch = holder.getView<SwitchCompat>(R.id.sc_condition)
        // The checked state is set before the click handler is attached, and that handler receives
        // the same pair.
        conditionSwitch.setChecked(pair.first)
        conditionSwitch.click(SwitchChange(conditionSwitch, pair, this))
        holder.getView<View>(R.id.cl_target).click(TargetClick(this, pair))
    }

    /**
     * Expects a JSON array of three ascending thresholds; invalid JSON makes JSONArray throw, and
     * a missing index yields NaN from optDouble. The thresholds a, b and c become four bands:
     * below a, a~b, b~c and above c. The boundaries are shared, so b appears in two labels.
     */
    fun bindRanges(json: String, view: View?) {
        val jsonArray = JSONArray(json)
        // Each threshold is scaled by BsSettings.unitFactor() before formatting, so the labels
        // follow the current unit setting.
        val roundedValue = Formatter.formatDecimal(jsonArray.optDouble(0) * BsSettings.unitFactor(), 0, 1)
        val roundedValue2 = Formatter.formatDecimal(jsonArray.optDouble(1) * BsSettings.unitFactor(), 0, 1)
        val roundedValue3 = Formatter.formatDecimal(jsonArray.optDouble(2) * BsSettings.unitFactor(), 0, 1)

        val llRange0 = view?.findViewById<ConstraintLayout>(R.id.ll_range_0)
        // 0.16f * 255 = 40.8 rounds to alpha 41, a light tint of the stage color; bands 0 to 3 map
        // to LOW, NORMAL, PRE_DIABETES and HIGH.
        llRange0?.setBackgroundTintList(
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(activity.getColor(BsStage.LOW.color()), (0.16f * 255).roundToInt())
            )
        )

        val llRange1 = view?.findViewById<ConstraintLayout>(R.id.ll_range_1)
        llRange1?.setBackgroundTintList(
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(activity.getColor(BsStage.NORMAL.color()), (0.16f * 255).roundToInt())
            )
        )

        val llRange2 = view?.findViewById<ConstraintLayout>(R.id.ll_range_2)
        llRange2?.setBackgroundTintList(
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(activity.getColor(BsStage.PRE_DIABETES.color()), (0.16f * 255).roundToInt())
            )
        )

        val llRange3 = view?.findViewById<ConstraintLayout>(R.id.ll_range_3)
        llRange3?.setBackgroundTintList(
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(activity.getColor(BsStage.HIGH.color()), (0.16f * 255).roundToInt())
            )
        )

        // The outer bands add the localized less or above word before the bound, while the inner
        // bands join two bounds with a tilde.
        view?.findViewById<AppCompatTextView>(R.id.ac_tv_range_0)
            ?.setText(activity.getString(R.string.single_less) + " " + roundedValue)
        view?.findViewById<AppCompatTextView>(R.id.ac_tv_range_1)
            ?.setText("$roundedValue~$roundedValue2")
        view?.findViewById<AppCompatTextView>(R.id.ac_tv_range_2)
            ?.setText("$roundedValue2~$roundedValue3")
        view?.findViewById<AppCompatTextView>(R.id.ac_tv_range_3)
            ?.setText(activity.getString(R.string.single_above) + " " + roundedValue3)

        val compatTextView = view?.findViewById<AppCompatTextView>(R.id.ac_tv_stage_range_2)
        if (compatTextView != null) {
            val preDiabetesText = activity.getString(R.string.pre_diabetes)
            SpanHelper.applyStyle(compatTextView, preDiabetesText, 2)
        }
    }

    /**
     * Kept as a field so that the edit dialog's callback can redraw the header's ranges later.
     */
    var headerView: View? = null

    /**
     * If recyclerView is still null at this point, the safe call passes a null parent and the
     * header is inflated detached; attachToRoot false leaves adding it to addHeaderView.
     */
    init {
        val inflater = activity.getLayoutInflater()
        headerView = inflater.inflate(
            R.layout.item_head_edit_target_range,
            recyclerView?.getParent() as ViewGroup?,
            false
        )
        if (headerView != null) {
            val view = headerView!!.findViewById<ConstraintLayout>(R.id.cl_target)
            view?.setOnClickListener(HeaderClick(this, 0))
        }

        // The header always shows TargetRangeConfig.custom, not a list row.
        bindRanges(TargetRangeConfig.custom.rangesJson(), headerView)

        addHeaderView(headerView)

        // The footer is an empty Space of dp_20 height that leaves a gap below the last row.
        val footerSpace = Space(activity)
        footerSpace.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.resources.getDimensionPixelSize(
                    R.dimen.dp_20
                )
            )
        )
        addFooterView(footerSpace)
    }

    // A disabled condition is switched on; an enabled one opens the range editor.
    fun onRangeToggled(pair: Pair<Boolean, TargetRangeConfig>) {
        val shouldEnable = !pair.first
        if (shouldEnable) {
            TargetRangeConfig.setEnabled(true, pair.second)

            // The new list is read back from TargetRangeConfig after setEnabled, so the diff
            // reflects the stored state rather than the stale pair.
            val diffCallback = DiffCallback(TargetRangeConfig.list())
            setNewDiffData(diffCallback, true)
        } else {
            val editDialog =
                RangeEditDialog(
                    mContext,
                    pair.second
                ) {
                    // The identity check picks out the custom config, whose ranges live only in
                    // the header and are drawn by bindRanges; every other config is redrawn
                    // through the rows.
                    if (pair.second === TargetRangeConfig.custom) {
                        bindRanges(
                            TargetRangeConfig.custom.rangesJson(), headerView
                        )
                    } else {
                        notifyDataSetChanged()
                    }

                    // The event is posted after either refresh, once per save.
                    EventCenter.getInstance().post(
                        StringDecryptor.decrypt(
                            "",
                            ""
                        )
                    )
                }
            editDialog.show()
        }
    }
}
