package timeutils

/** The minute this time falls in: records of one minute share a slot of the tracker chart. */
fun Long.toTimeSlot(): Long = this / 60_000L
