package model

/** One finished measurement, posted to the main screen to be saved. */
class MeasureResult(
    val id: Long?,
    val recordTime: Long,
    val bpm: Int,
    val notes: List<String>?,
    val replaceSameDay: Boolean
)
