/*
 * Maps a list of floats to JSON text in a database column and back.
 */
package converter

import org.greenrobot.greendao.converter.PropertyConverter
import org.json.JSONArray

/** Stores a record's chart points as a JSON array of numbers. */
class ChartDataConverter : PropertyConverter<List<Float>, String> {
    /**
     * JSON numbers are read as doubles and narrowed to Float; an empty array gives an empty list.
     */
    override fun convertToEntityProperty(databaseValue: String): List<Float> =
        JSONArray(databaseValue).let { array -> List(array.length()) { array.getDouble(it).toFloat() } }

    /**
     * The list becomes a JSON array of its numbers.
     */
    override fun convertToDatabaseValue(entityProperty: List<Float>): String = JSONArray(entityProperty).toString()
}
