/*
 * Loads three stored bounds from a JSON array and shows them scaled by the current unit factor. On
 * save it converts the typed text back and stores it only when it forms a rising triple; otherwise
 * the dialog stays open and nothing is saved.
 */
package dialog

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import bloodsugar.BsSettings
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R
import format.Formatter
import model.TargetRangeConfig
import org.json.JSONArray

/** Edits the three bounds of a blood-sugar target range in the chosen unit; saving keeps them (in mmol/L) and calls [onSaved]. */
class RangeEditDialog(
    context: Context,
    private val config: TargetRangeConfig,
    private val onSaved: () -> Unit
) : AppCompatDialog(context) {
    private val fields = intArrayOf(R.id.et_range_0, R.id.et_range_1, R.id.et_range_2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_range_edit)
        findViewById<TextView>(R.id.tv_title)!!.text = config.conditionText()
        // A missing index reads as NaN through optDouble.
        val ranges = JSONArray(config.rangesJson())
        fields.forEachIndexed { i, id ->
            findViewById<EditText>(id)!!.setText(Formatter.formatDecimal(ranges.optDouble(i) * BsSettings.unitFactor(), 0, 1))
        }
        findViewById<TextView>(R.id.btn_negative)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btn_positive)!!.setOnClickListener {
            // A comma decimal is accepted, so 5,6 parses as 5.6; blank or other text gives null.
            // Dividing by the unit factor undoes the scaling used for display.
            val values = fields.map { findViewById<EditText>(it)!!.text.toString().replace(',', '.').toDoubleOrNull()?.div(BsSettings.unitFactor()) }
            val (low, normal, high) = values
            // The bounds must rise strictly: 3.9, 5.6, 7.8 is saved, while 5.6, 5.6, 7.8 or any
            // empty field is ignored without a message.
            if (low != null && normal != null && high != null && low < normal && normal < high) {
                config.saveRanges(JSONArray().put(low).put(normal).put(high).toString())
                onSaved()
                dismiss()
            }
        }
    }
}
