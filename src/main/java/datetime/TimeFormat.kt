package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time as date and clock time, e.g. 2024-05-01 08:30:00. */
fun Long.formatTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
