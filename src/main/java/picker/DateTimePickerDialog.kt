/*
 * A dialog that seeds a date picker and a time picker from one Calendar and writes the user's
 * choice back into it. Call setTime before show, because onCreate copies the calendar into the
 * pickers. Without setTime they start at the current time.
 */
package picker

import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatDialog
import com.honor.ctss.tjzj.R
import java.util.Calendar

/** Picks a date and time; OK hands the time in milliseconds to [onConfirm]. */
class DateTimePickerDialog(context: Context) : AppCompatDialog(context) {
    var onConfirm: ((Long) -> Unit)? = null
    /**
     * Holds the dialog's time across setTime, onCreate and the OK click.
     */
    private val calendar = Calendar.getInstance()

    fun setTime(time: Long) {
        calendar.timeInMillis = time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_date_time)
        // The layout must contain these ids, or the !! throws NullPointerException.
        val date = findViewById<DatePicker>(R.id.date_picker)!!
        val time = findViewById<TimePicker>(R.id.time_picker)!!
        date.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        time.hour = calendar.get(Calendar.HOUR_OF_DAY)
        time.minute = calendar.get(Calendar.MINUTE)
        findViewById<TextView>(R.id.btn_confirm)!!.setOnClickListener {
            // Month is zero-based in both DatePicker and Calendar, so it passes straight through.
            // Seconds are set to 0, so picking 9:05 on a day gives that day's 9:05:00 in the
            // device time zone.
            calendar.set(date.year, date.month, date.dayOfMonth, time.hour, time.minute, 0)
            onConfirm?.invoke(calendar.timeInMillis)
            dismiss()
        }
    }
}
