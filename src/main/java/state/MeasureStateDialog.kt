/*
 * Builds one radio button per MeasureStateType and checks the one matching [state]. When the
 * button is pressed, it hands the checked state's value to onSelected.
 */
package state

import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R
import settings.MeasureStateType

/** Picks the measure state; the button (showing [buttonText]) hands the chosen state's value to [onSelected]. */
class MeasureStateDialog(
    context: Context,
    private val cancelable: Boolean,
    private val state: String?,
    private val onSelected: (String) -> Unit
) : AppCompatDialog(context) {
    /**
     * Must be set before the dialog is shown, because onCreate reads it only once.
     */
    var buttonText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_measure_state)
        setCancelable(cancelable)
        val group = findViewById<RadioGroup>(R.id.rg_states)!!
        MeasureStateType.values().forEach { type ->
            group.addView(RadioButton(context).apply {
                // Ids start at 1 so that checkedRadioButtonId - 1 gives back the ordinal. For
                // example, WALKING has ordinal 5 and gets id 6.
                id = type.ordinal + 1
                setText(type.textRes)
                // of falls back to RESTING, so one button is always checked and the lookup below
                // always finds a state.
                isChecked = type == MeasureStateType.of(state)
            })
        }
        findViewById<TextView>(R.id.btn_confirm)!!.apply {
            buttonText?.let { text = it }
            setOnClickListener {
                onSelected(MeasureStateType.values()[group.checkedRadioButtonId - 1].value)
                dismiss()
            }
        }
    }
}
