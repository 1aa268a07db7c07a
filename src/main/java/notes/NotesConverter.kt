/*
 * Turns a record's list of note strings into one JSON array text for its database column, and
 * turns that text back into a list. Each call builds a new list or string.
 */
package notes

import org.greenrobot.greendao.converter.PropertyConverter
import org.json.JSONArray

/** Stores a record's notes as a JSON array of strings. The constructor's argument is unused. */
class NotesConverter(@Suppress("UNUSED_PARAMETER") flags: Int = 0) : PropertyConverter<List<String>, String> {
    override fun convertToEntityProperty(databaseValue: String): List<String> =
        JSONArray(databaseValue).let { array -> List(array.length()) { array.getString(it) } }

    override fun convertToDatabaseValue(entityProperty: List<String>): String = JSONArray(entityProperty).toString()
}
