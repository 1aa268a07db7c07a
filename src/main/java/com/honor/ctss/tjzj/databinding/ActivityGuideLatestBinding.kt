/*
 * Gathers the views of the latest-reading guide screen into typed fields.
 */
package com.honor.ctss.tjzj.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.viewbinding.ViewBinding
import com.honor.ctss.tjzj.R

/** Views of activity_guide_latest. */
class ActivityGuideLatestBinding(
    override val root: View,
    val etBpmValue: EditText,
    val layerClose: Layer,
    val layerForgot: Layer,
    val btnNext: TextView
) : ViewBinding {
    companion object {
        /**
         * Each field is found by id under root; a view missing from the layout makes bind fail on
         * its non-null field.
         */
        @JvmStatic
        fun bind(root: View) = ActivityGuideLatestBinding(
            root, root.findViewById(R.id.etBpmValue), root.findViewById(R.id.layerClose),
            root.findViewById(R.id.layerForgot), root.findViewById(R.id.btnNext)
        )
    }
}
