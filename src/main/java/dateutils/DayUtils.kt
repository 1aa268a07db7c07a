package dateutils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day of this time as month and day, e.g. 05/01. */
fun Long.toDay(): String = SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date(this))
