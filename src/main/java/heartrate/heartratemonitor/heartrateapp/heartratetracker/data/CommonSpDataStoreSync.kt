package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import strings.StringDecryptor
import store.SpStore
import storemodel.SpEntry

suspend fun CommonSpDataStoreSync(
    spDataStore: SpStore,
    spKey: String,
    entry: SpEntry,
) {
    spDataStore.putValue(spKey, entry.value, false)
    spDataStore.putLong(spKey + StringDecryptor.decrypt("",""), entry.timestamp, false)
}
