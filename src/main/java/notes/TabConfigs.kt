/*
 * Gives each tab of a TabLayoutMediator its title, chosen by the tab's position.
 */
package notes

import com.google.android.material.tabs.TabLayoutMediator
import com.honor.ctss.tjzj.R

/** The tabs of EditNotesActivity: the note tags of heart rate, blood pressure and blood sugar records. */
object TabConfigs {
    val tabStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
        tab.setText(listOf(R.string.heart_rate, R.string.blood_pressure, R.string.blood_sugar)[position])
    }
}
