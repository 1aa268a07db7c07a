package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import util.StringDecryptor
import storage.KeyValueStore
import model.StoreModel

// Saves the value under the key, then its timestamp under a suffixed key.
internal suspend fun storeContinuation1(
    store: KeyValueStore,
    key: String,
    model: StoreModel,
) {
    store.putValue(key, model.value, false)
    val timestampKey = key + StringDecryptor.decrypt("", "")
    store.putLong(timestampKey, model.timestamp, false)
}
