package com.android.module.bs.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import bloodsugar.BsSettings
import com.honor.ctss.tjzj.R
import model.KnowledgeId
import model.TargetRangeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stage rows name each level and show its bounds from the condition's target range. */
@RunWith(RobolectricTestRunner::class)
class BSStageAdapterTest {
    @Test
    fun rowsShowTheConditionsBounds() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        BsSettings.clear()
        BsSettings.fasting = "[3.9,5.5,6.95]"
        val adapter = BSStageAdapter(context, KnowledgeId.NORMAL, TargetRangeConfig.FASTING)
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        assertEquals(listOf("Low 3.9", "Normal 3.9~5.5", "Pre-diabetes 5.5~7", "High 7"), rows.map {
            it.findViewById<TextView>(R.id.ac_tv_stage).text.toString() + " " +
                it.findViewById<TextView>(R.id.ac_tv_stage_range).text
        })
    }
}
