/*
 * Maps HeartRateInfo objects to rows of one table keyed by the Long id, extending greenDAO's
 * AbstractDao. Properties numbers the 21 columns from 0 to 20. The bindValues overloads write a
 * record into a statement at index ordinal+1, and the readEntity overloads read it back from
 * cursor column offset+ordinal. chartData and notes go through per-DAO converter instances in both
 * directions. The other columns are written directly, with null strings left unbound. Adding or
 * reordering a column means changing Properties, both bindValues, both readEntity and the
 * HeartRateInfo constructor together.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen;

import static session.DaoTables.column;
import session.DaoTables;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import converter.ChartDataConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo;

import notes.NotesConverter;

import session.DaoSession;

import strings.StringDecryptor;

public class HeartRateInfoDao extends AbstractDao<HeartRateInfo, Long> {
    /**
     * Resolved once at class load through StringDecryptor; createTable and greenDAO use this value
     * as the table name.
     */
    public static final String TABLENAME = StringDecryptor.decrypt("", "");
    /**
     * Both converters are shared by every bind and read call on this DAO instance, turning lists
     * into single strings and back.
     */
    public final ChartDataConverter chartDataConverter = new ChartDataConverter();
    public final NotesConverter notesConverter = new NotesConverter(0);
  /**
   * Each ordinal here must equal the cursor offset used in readEntity and be one less than the
   * bind index in bindValues. Only Id passes true as the fourth argument, which sets it apart from
   * the other 20 columns.
   */
  public static class Properties {
        public static final Property Id;
    public static final Property Bpm;
    public static final Property UpdateTime;
    public static final Property RecordTime;
    public static final Property Age;
    public static final Property Gender;
    /**
     * Declared as String.class although the entity holds List<Float>, because the column stores
     * the converter's string form.
     */
    public static final Property ChartData;
    public static final Property MeasureState;
    public static final Property Notes;
    public static final Property IsDeleted;
    public static final Property LongBak1;
    public static final Property LongBak2;
    public static final Property LongBak3;
    public static final Property LongBak4;
    public static final Property LongBak5;
    public static final Property StringBak1;
    public static final Property StringBak2;
    public static final Property StringBak3;
    public static final Property StringBak4;
    public static final Property StringBak5;
    public static final Property JsonBack;

          static {
            Id = column(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
            Bpm = column(1, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            UpdateTime = column(2, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            RecordTime = column(3, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Age = column(4, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Gender = column(5, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            ChartData = column(6, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            MeasureState = column(7, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Notes = column(8, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            // Declared boolean, but bindValues writes it as the long 1 or 0 and readEntity reads
            // it with getShort.
            IsDeleted = column(9, Boolean.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak1 = column(10, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak2 = column(11, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak3 = column(12, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak4 = column(13, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak5 = column(14, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak1 = column(15, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak2 = column(16, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak3 = column(17, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak4 = column(18, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak5 = column(19, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            JsonBack = column(20, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
  }
}

/**
 * greenDAO builds this DAO with the table config and the owning session; it adds no state beyond
 * the two converter fields.
 */
public HeartRateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Delegates to DaoTables with this DAO's class and TABLENAME; ifNotExists is passed through
     * unchanged.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        DaoTables.createTable(db, ifNotExists, TABLENAME, HeartRateInfoDao.class);
    }

/**
 * Binds for Android's SQLiteStatement. Bind indexes are one-based, so Properties ordinal n goes to
 * index n+1.
 */
@Override
    public void bindValues(SQLiteStatement stmt, HeartRateInfo entity) {
        // Clearing first matters because greenDAO reuses statements: a nullable field skipped
        // below would otherwise keep the previous record's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL; after an insert, greenDAO hands the new row id to
        // updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBpm());
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getRecordTime());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getGender());
 
        java.util.List<Float> chartData = entity.getChartData();
        if (chartData != null) {
            // The converter output, not the list, is what gets stored; a null list skips binding
            // and leaves NULL.
            stmt.bindString(7, chartDataConverter.convertToDatabaseValue(chartData));
        }
 
        String measureState = entity.getMeasureState();
        if (measureState != null) {
            stmt.bindString(8, measureState);
        }
 
        java.util.List<String> notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(9, notesConverter.convertToDatabaseValue(notes));
        }
        // true becomes 1 and false 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(11, entity.getLongBak1());
        stmt.bindLong(12, entity.getLongBak2());
        stmt.bindLong(13, entity.getLongBak3());
        stmt.bindLong(14, entity.getLongBak4());
        stmt.bindLong(15, entity.getLongBak5());
 
        String stringBak1 = entity.getStringBak1();
        if (stringBak1 != null) {
            stmt.bindString(16, stringBak1);
        }
 
        String stringBak2 = entity.getStringBak2();
        if (stringBak2 != null) {
            stmt.bindString(17, stringBak2);
        }
 
        String stringBak3 = entity.getStringBak3();
        if (stringBak3 != null) {
            stmt.bindString(18, stringBak3);
        }
 
        String stringBak4 = entity.getStringBak4();
        if (stringBak4 != null) {
            stmt.bindString(19, stringBak4);
        }
 
        String stringBak5 = entity.getStringBak5();
        if (stringBak5 != null) {
            stmt.bindString(20, stringBak5);
        }
 
        String jsonBack = entity.getJsonBack();
        if (jsonBack != null) {
            stmt.bindString(21, jsonBack);
        }
    }

/**
 * Same binding as the SQLiteStatement overload, but for greenDAO's DatabaseStatement wrapper. The
 * two overloads must stay identical, or rows would differ depending on which statement type
 * greenDAO uses.
 */
@Override
   public void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, HeartRateInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBpm());
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getRecordTime());
        stmt.bindLong(5, entity.getAge());
        stmt.bindLong(6, entity.getGender());
 
        java.util.List<Float> chartData = entity.getChartData();
        if (chartData != null) {
            stmt.bindString(7, chartDataConverter.convertToDatabaseValue(chartData));
        }
 
        String measureState = entity.getMeasureState();
        if (measureState != null) {
            stmt.bindString(8, measureState);
        }
 
        java.util.List<String> notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(9, notesConverter.convertToDatabaseValue(notes));
        }
        stmt.bindLong(10, entity.getIsDeleted() ? 1L: 0L);
        stmt.bindLong(11, entity.getLongBak1());
        stmt.bindLong(12, entity.getLongBak2());
        stmt.bindLong(13, entity.getLongBak3());
        stmt.bindLong(14, entity.getLongBak4());
        stmt.bindLong(15, entity.getLongBak5());
 
        String stringBak1 = entity.getStringBak1();
        if (stringBak1 != null) {
            stmt.bindString(16, stringBak1);
        }
 
        String stringBak2 = entity.getStringBak2();
        if (stringBak2 != null) {
            stmt.bindString(17, stringBak2);
        }
 
        String stringBak3 = entity.getStringBak3();
        if (stringBak3 != null) {
            stmt.bindString(18, stringBak3);
        }
 
        String stringBak4 = entity.getStringBak4();
        if (stringBak4 != null) {
            stmt.bindString(19, stringBak4);
        }
 
        String stringBak5 = entity.getStringBak5();
        if (stringBak5 != null) {
            stmt.bindString(20, stringBak5);
        }
 
        String jsonBack = entity.getJsonBack();
        if (jsonBack != null) {
            stmt.bindString(21, jsonBack);
        }
    }

    /**
     * Returning true lets greenDAO's update methods rewrite existing rows for this entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    
/**
 * Builds a new entity from one cursor row starting at offset, so this row can sit after other
 * columns in a joined query. Column n of this table is read at offset+n; with offset 3, bpm comes
 * from cursor column 4 and jsonBack from column 23. Nullable columns are checked with isNull so
 * that NULL reads back as null rather than a converted value, and the list columns go back through
 * the same converters bindValues used.
 */
@Override
    public HeartRateInfo readEntity(Cursor cursor, int offset) {
        HeartRateInfo entity = new HeartRateInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // bpm
            cursor.getLong(offset + 2), // updateTime
            cursor.getLong(offset + 3), // recordTime
            cursor.getInt(offset + 4), // age
            cursor.getInt(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : chartDataConverter.convertToEntityProperty(cursor.getString(offset + 6)), // chartData
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // measureState
            cursor.isNull(offset + 8) ? null : notesConverter.convertToEntityProperty(cursor.getString(offset + 8)), // notes
            cursor.getShort(offset + 9) != 0, // isDeleted
            cursor.getLong(offset + 10), // longBak1
            cursor.getLong(offset + 11), // longBak2
            cursor.getLong(offset + 12), // longBak3
            cursor.getLong(offset + 13), // longBak4
            cursor.getLong(offset + 14), // longBak5
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stringBak1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // stringBak2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // stringBak3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // stringBak4
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // stringBak5
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // jsonBack
        );
        return entity;
    }
    
/**
 * Refills an existing entity with the same column mapping as the constructor path. Every field is
 * overwritten, including nullable ones that become null.
 */
@Override
    public void readEntity(Cursor cursor, HeartRateInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBpm(cursor.getInt(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setRecordTime(cursor.getLong(offset + 3));
        entity.setAge(cursor.getInt(offset + 4));
        entity.setGender(cursor.getInt(offset + 5));
        entity.setChartData(cursor.isNull(offset + 6) ? null : chartDataConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMeasureState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNotes(cursor.isNull(offset + 8) ? null : notesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setIsDeleted(cursor.getShort(offset + 9) != 0);
        entity.setLongBak1(cursor.getLong(offset + 10));
        entity.setLongBak2(cursor.getLong(offset + 11));
        entity.setLongBak3(cursor.getLong(offset + 12));
        entity.setLongBak4(cursor.getLong(offset + 13));
        entity.setLongBak5(cursor.getLong(offset + 14));
        entity.setStringBak1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStringBak2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStringBak3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStringBak4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStringBak5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setJsonBack(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

/**
 * Reads only the key column; a NULL id gives null.
 */
@Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
/**
 * Stores the row id SQLite assigned into the entity, so hasKey is true afterwards, and returns it
 * boxed as the key.
 */
@Override
    public Long updateKeyAfterInsert(HeartRateInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
/**
 * Returns null for a null entity as well as for an entity without an id.
 */
@Override
    public Long getKey(HeartRateInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, expects a non-null entity, because it calls getId directly.
     */
    @Override
    public boolean hasKey(HeartRateInfo entity) {
        return entity.getId() != null;
    }
}
