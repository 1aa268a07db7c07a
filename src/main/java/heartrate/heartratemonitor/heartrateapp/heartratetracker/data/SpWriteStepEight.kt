package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import model.TimedValue
import store.PrefStore
import strings.StringDecryptor

// Stores the entry's value under the prefix and its time under the suffixed key.
suspend fun SpWriteStepEight(spStore: PrefStore, prefix: String, step: TimedValue) {
    spStore.putValue(prefix, step.value, commit = false)
    spStore.putLong(prefix + StringDecryptor.decode("", ""), step.time, commit = false)
}
