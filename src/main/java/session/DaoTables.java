/*
 * Helpers that the DAOs use to name their tables and columns and to create a table from the DAO's
 * Property list.
 */
package session;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table helpers of the app's DAOs. Their table and column names are hidden strings, which read "" here: a ""
 * table name gives way to the entity's name and a "" column name to the column's index.
 */
public final class DaoTables {
    private DaoTables() {
    }

    public static String orElse(String name, String other) {
        // A null name throws NullPointerException.
        return name.isEmpty() ? other : name;
    }

    public static Property column(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        // For example, an unnamed column with ordinal 3 is called "3".
        return new Property(ordinal, type, name, primaryKey, columnName.isEmpty() ? String.valueOf(ordinal) : columnName);
    }

    /**
     * Creates [table] from the DAO's properties: text for strings, the key as INTEGER PRIMARY KEY, real for
     * floating-point values, integers for the rest, NOT NULL where the field is primitive.
     */
    public static void createTable(Database db, boolean ifNotExists, String table,
                                   Class<? extends AbstractDao<?, ?>> daoClass) {
        // IF NOT EXISTS lets the create run against a database that already holds the table.
        // Without it, SQLite fails on an existing table.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (");
        for (Property p : new DaoConfig(db, daoClass).properties) {
            boolean real = p.type == Double.class || p.type == double.class || p.type == Float.class || p.type == float.class;
            // Only ordinal 0 omits the leading comma, so the SQL is valid only when that column
            // comes first. " NOT NULL" joins only the REAL/INTEGER branch of the ternary. For
            // example, a Long key "ID", an int "BPM" and a String "NOTE" give "ID" INTEGER PRIMARY
            // KEY,"BPM" INTEGER NOT NULL,"NOTE" TEXT.
            sql.append(p.ordinal == 0 ? "\"" : ",\"").append(p.columnName).append("\" ").append(p.type == String.class
                    ? "TEXT" : p.primaryKey ? "INTEGER PRIMARY KEY" : (real ? "REAL" : "INTEGER")
                    + (p.type.isPrimitive() ? " NOT NULL" : ""));
        }
        db.execSQL(sql.append(");").toString());
    }
}
