/*
 * Shows the medical disclaimer dialog and closes it from its confirm button.
 */
package guide

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R

/** The medical disclaimer, opened from the result screen's banner; OK closes it. */
class GuideDialog(context: Context) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guide)
        // Must follow setContentView, since the button exists only once the layout is set; !!
        // throws if the layout has no btn_confirm.
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener { dismiss() }
    }
}
