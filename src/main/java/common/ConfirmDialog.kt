/*
 * Shows a message dialog. onCreate picks each text from the string or the resource id and sets
 * whether the dialog can be cancelled. setButton wires the buttons so each runs its action and
 * then closes the dialog.
 */
package common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R

/** A message with an optional title and one or two buttons; each button closes the dialog after its action. */
class ConfirmDialog(
    context: Context,
    private val title: String? = null,
    private val titleRes: Int? = null,
    private val messageRes: Int? = null,
    private val message: String? = null,
    private val positiveRes: Int? = null,
    private val negativeRes: Int? = null,
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null,
    private val cancelable: Boolean = true
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        // The one flag controls both the back key and touches outside the dialog.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        val titleView = findViewById<TextView>(R.id.tv_title)!!
        // A string title wins over titleRes.
        val text = title ?: titleRes?.let { context.getString(it) }
        titleView.text = text
        // With neither title given, the title view is hidden, not left empty.
        titleView.visibility = if (text == null) View.GONE else View.VISIBLE
        // As with the title, the string wins over messageRes.
        findViewById<TextView>(R.id.tv_message)!!.text = message ?: messageRes?.let { context.getString(it) }
        // The positive button is always shown; it reads action_ok unless positiveRes is given.
        setButton(R.id.btn_positive, positiveRes ?: R.string.action_ok, onPositive)
        val negative = findViewById<TextView>(R.id.btn_negative)!!
        // The negative button shows only when negativeRes is set; onNegative alone leaves it
        // hidden.
        if (negativeRes == null) negative.visibility = View.GONE else setButton(R.id.btn_negative, negativeRes, onNegative)
    }

    private fun setButton(id: Int, textRes: Int, action: (() -> Unit)?) {
        findViewById<TextView>(id)!!.apply {
            setText(textRes)
            setOnClickListener {
                action?.invoke()
                // The action runs before dismiss, while the dialog is still showing.
                dismiss()
            }
        }
    }
}
