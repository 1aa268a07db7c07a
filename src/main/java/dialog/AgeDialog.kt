/*
 * Shows a number wheel of ages 1 to 120 over dialog_picker. On confirm it passes the chosen value
 * back and closes; closing any other way reports nothing.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R

/** Picks an age; Save hands it to [onSave]. */
class AgeDialog(context: Context, private val age: Int, private val onSave: (Int) -> Unit) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_picker)
        val picker = findViewById<NumberPicker>(R.id.picker)!!
        picker.minValue = 1
        picker.maxValue = 120
        // A stored age outside 1..120, such as 0, starts the wheel at the nearest bound instead.
        picker.value = age.coerceIn(1, 120)
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            onSave(picker.value)
            dismiss()
        }
    }
}
