/*
 * Adds note access and stage grading to BPRecord; notes round-trip through NotesConverter as the
 * JSON text held in remark.
 */
package ext

import bpmodel.BPRecord
import bpmodel.BPStage
import notes.NotesConverter

fun BPRecord.createFromRecord() = BPRecord(this)

/** The notes, kept in [BPRecord.remark] as a JSON array. */
fun BPRecord.getNotes(): List<String> =
    remark?.takeIf { it.isNotEmpty() }?.let { NotesConverter().convertToEntityProperty(it) } ?: emptyList()

fun BPRecord.setNotes(notes: List<String>) {
    remark = NotesConverter().convertToDatabaseValue(notes)
}

/** The stage of the pair: the highest stage either value reaches, or hypotension when either is low. */
fun BPRecord.getStage(): BPStage = when {
    // Branch order decides the stage: a low value wins over any high one, so 85/125 is
    // HYPOTENSION. For example, 135/92 skips the first two branches and lands on HYPOTENSION_2
    // because of the diastolic value.
    systolic < 90 || diastolic < 60 -> BPStage.HYPOTENSION
    systolic > 180 || diastolic > 120 -> BPStage.HYPERTENSIVE
    systolic >= 140 || diastolic >= 90 -> BPStage.HYPOTENSION_2
    systolic >= 130 || diastolic >= 80 -> BPStage.HYPOTENSION_1
    systolic >= 120 -> BPStage.ELEVATED
    else -> BPStage.NORMAL
}
