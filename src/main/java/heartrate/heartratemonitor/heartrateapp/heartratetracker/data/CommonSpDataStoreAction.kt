/*
 * Stores an entry's value under the given key and its timestamp under that key plus a decrypted
 * suffix.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import crypto.StringDecryptor
import store.SpStore
import storemodel.SpEntry

suspend fun CommonSpDataStoreAction(
    spDataStore: SpStore,
    spKey: String,
    entry: SpEntry,
) {
    spDataStore.putValue(spKey, entry.value, false)
    spDataStore.putLong(spKey + StringDecryptor.decrypt("",""), entry.timestamp, false)
}
