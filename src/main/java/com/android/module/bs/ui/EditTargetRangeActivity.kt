/*
 * Hosts the target-range editing screen. A view-binding delegate resolves every view, and initView
 * then wires the close button and a help overlay. That overlay opens by itself only while the
 * BsSettings flag showHelpOnce is set. initView also shows the glucose unit chosen by the unit
 * index and attaches EditTargetRangeAdapter over TargetRangeConfig.list(). The binding is built
 * lazily the first time initView touches it, so a missing view fails there.
 */
package com.android.module.bs.ui

import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import display.StatusBarUtil
import ext.click
import com.android.module.bs.adapter.EditTargetRangeAdapter
import com.honor.ctss.tjzj.R
import com.kproduce.roundcorners.RoundTextView
import strings.StringDecryptor
import databinding.EditTargetRangeBinding
import model.TargetRangeConfig
import model.UnitOption
import helpers.ViewBindingHelper as RootViewHelper
import bloodsugar.BsSettings as AppSettings
import views.ViewLookup as ViewFinder

class EditTargetRangeActivity : BaseActivity() {

    // Looks up every view of the layout; a missing one fails with its resource name.
    private val binding: EditTargetRangeBinding by viewBinding bind@{ activity: ComponentActivity ->
        val view = RootViewHelper.findRootView("", "", activity, activity)
        // The id always names the view being looked up; each successful lookup moves it on. So
        // when the nested checks fall through, it is the first missing view. For example, if
        // ac_iv_triangle is absent, the id is still R.id.ac_iv_triangle at the throw.
        var id = R.id.ac_iv_help
        val helpIcon = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.ac_iv_help)
        if (helpIcon != null) {
            id = R.id.ac_iv_help_doctor
            val helpDoctorIcon = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.ac_iv_help_doctor)
            if (helpDoctorIcon != null) {
                id = R.id.ac_iv_triangle
                val triangleIcon = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.ac_iv_triangle)
                if (triangleIcon != null) {
                    id = R.id.ac_tv_help_des
                    val helpDesText = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.ac_tv_help_des)
                    if (helpDesText != null) {
                        id = R.id.ac_tv_i_know
                        val iKnowButton = ViewFinder.findChildViewById<RoundTextView>(view, R.id.ac_tv_i_know)
                        if (iKnowButton != null) {
                            id = R.id.ac_tv_range
                            val rangeText = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.ac_tv_range)
                            if (rangeText != null) {
                                id = R.id.ac_tv_unit
                                val unitText = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.ac_tv_unit)
                                if (unitText != null) {
                                    id = R.id.cl_help
                                    val helpLayout = ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.cl_help)
                                    if (helpLayout != null) {
                                        id = R.id.cl_help_content
                                        val helpContent =
                                            ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.cl_help_content)
                                        if (helpContent != null) {
                                            // The root is cast directly, so a root that is not a
                                            // ConstraintLayout fails with ClassCastException
                                            // instead of the named-view error.
                                            val root = view as ConstraintLayout
                                            id = R.id.cl_top_bar
                                            val topBar =
                                                ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.cl_top_bar)
                                            if (topBar != null) {
                                                id = R.id.iv_close
                                                val closeIcon =
                                                    ViewFinder.findChildViewById<ImageView>(view, R.id.iv_close)
                                                if (closeIcon != null) {
                                                    id = R.id.rv_range
                                                    val rangeList =
                                                        ViewFinder.findChildViewById<RecyclerView>(view, R.id.rv_range)
                                                    if (rangeList != null) {
                                                        id = R.id.v_activity_dialog_bg
                                                        val dialogBg = ViewFinder.findChildViewById<View>(
                                                            view,
                                                            R.id.v_activity_dialog_bg
                                                        )
                                                        if (dialogBg != null) {
                                                            // The same root object fills both the root slot and
                                                            // the eleventh argument.
                                                            return@bind EditTargetRangeBinding(
                                                                root, helpIcon, helpDoctorIcon, triangleIcon,
                                                                helpDesText, iKnowButton, rangeText, unitText,
                                                                helpLayout, helpContent, root, topBar, closeIcon,
                                                                rangeList, dialogBg
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecryptor.decrypt("", "") + resourceName)
    }

    public override fun getLayoutId(): Int = R.layout.activity_edit_target_range

    public override fun initView() {
        StatusBarUtil.setup(this, true)
        // Closing goes through onBackPressed, so it behaves like the back key.
        binding.closeIcon.click {
            onBackPressed()
        }

        val settings: AppSettings = AppSettings
        // The flag is cleared before the overlay is shown, so it appears automatically only on the
        // first visit; after that only the help icon opens it.
        if (settings.showHelpOnce) {
            settings.showHelpOnce = false
            binding.helpLayout.visibility = View.VISIBLE
        }

        binding.helpIcon.click {
            binding.helpLayout.visibility = View.VISIBLE
        }

        // A tap anywhere on the help layout hides it again.
        binding.helpLayout.click {
            binding.helpLayout.visibility = View.GONE
        }

        // Unit index 0 selects the mmol/L label, and any other index selects mg/dL; the label is
        // inserted into the glucose_unit format string.
        binding.unitText.setText(
            this.getString(
                R.string.glucose_unit,
                this.getString(
                    (if (settings.unitIndex() == 0) UnitOption.MMOL_L else UnitOption.MG_DL).labelRes()
                )
            )
        )

        // The adapter builds its header and footer in its constructor and uses this activity for
        // strings, colors and the layout inflater.
        binding.rangeList.setAdapter(
            EditTargetRangeAdapter(
                this,
                TargetRangeConfig.list()
            )
        )
    }

    public override fun onDestroy() {
        super@EditTargetRangeActivity.onDestroy()
    }

    companion object {
    }
}
