/*
 * Reuses the dialog_picker wheel with text labels in place of numbers. The wheel's value is the
 * label's index, so onSave receives the same index that records store.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R
import ext.GENDERS

/** Picks a gender (an index into [GENDERS]); Save hands it to [onSave]. */
class GenderDialog(context: Context, private val gender: Int, private val onSave: (Int) -> Unit) :
    AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_picker)
        val picker = findViewById<NumberPicker>(R.id.picker)!!
        // Labels come from GENDERS in order, so wheel values 0 to lastIndex line up with the
        // names.
        picker.displayedValues = GENDERS.map { context.getString(it) }.toTypedArray()
        picker.minValue = 0
        picker.maxValue = GENDERS.lastIndex
        // An unknown stored index, such as -1, starts the wheel on the first name.
        picker.value = gender.coerceIn(0, GENDERS.lastIndex)
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            onSave(picker.value)
            dismiss()
        }
    }
}
