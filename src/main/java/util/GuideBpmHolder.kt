/*
 * Holds the guide's BPM in memory for the whole process.
 */
package util

/** The last BPM the user gave in the guide; -1 when they do not remember it. */
object GuideBpmHolder {
    var bpm = -1
}
