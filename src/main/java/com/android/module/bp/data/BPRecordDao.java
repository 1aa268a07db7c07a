/*
 * Maps blood-pressure `BPRecord` objects to rows of one SQLite table through greenDAO's
 * `AbstractDao`, with `idByInsertTime` as the `Long` key. The `Properties` ordinals fix each
 * field's column position. Both `bindValues` overloads write fields at ordinal + 1, and
 * `readEntity` reads them back at offset + ordinal. `updateKeyAfterInsert` and `readKey` keep the
 * key on the ordinal-0 column. Adding, removing or reordering a field therefore means editing
 * `Properties`, both `bindValues`, both `readEntity` overloads and the table creation together,
 * keeping the same order in each.
 */
package com.android.module.bp.data;

import static session.DaoTables.column;
import static session.DaoTables.orElse;
import session.DaoTables;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import strings.StringDecryptor;

import org.greenrobot.greendao.database.DatabaseStatement;

import bpmodel.BPRecord;
import session.DaoSession;

public class BPRecordDao extends AbstractDao<BPRecord, Long> {
  /** The table name is a hidden string ("" here, the heart-rate table's name too): a "" name becomes the entity's. */
  public static final String TABLENAME = orElse(StringDecryptor.decrypt("", ""), BPRecord.class.getSimpleName());

  /**
   * Passes the config and session straight to `AbstractDao`, which uses them to run the statements
   * whose parameters this class binds.
   */
  public BPRecordDao(DaoConfig config, DaoSession db) {
    super(config, db);
  }

  /**
   * Passes the table name and this DAO class to `DaoTables.createTable`, forwarding `ifNotExists`
   * unchanged; any choice about whether an existing table is an error is left to that helper.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    DaoTables.createTable(db, ifNotExists, TABLENAME, BPRecordDao.class);
  }
  /**
   * Column descriptors in table order: ordinals 0 to 25 give 26 columns. Each column name is the
   * result of a `StringDecryptor.decrypt` call. `IdByInsertTime` is the only column passed true as
   * the fourth argument, matching its use as the key in `getKey`, `readKey` and
   * `updateKeyAfterInsert`.
   */
  public static class Properties {
    public static final Property IdByInsertTime = column(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
    public static final Property DataChangesTime = column(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property RecordTime = column(2, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Systolic = column(3, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Diastolic = column(4, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Pulse = column(5, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    /**
     * Declared as boolean, but `bindValues` stores it as the integer 1 or 0, and `readEntity`
     * reads it back as any nonzero short.
     */
    public static final Property IsDeleted = column(6, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property UserTag = column(7, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Age = column(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Gender = column(9, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property OtherText = column(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp1Text = column(11, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp2Text = column(12, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp3Text = column(13, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp4Text = column(14, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp5Text = column(15, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp1Integer = column(16, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp2Integer = column(17, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp3Integer = column(18, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp4Integer = column(19, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property Temp5Integer = column(20, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    /**
     * The five `TempBoolean` columns are declared as `Long`. They are bound and read exactly like
     * the `TempNInteger` columns, not converted the way `IsDeleted` is.
     */
    public static final Property TempBoolean1 = column(21, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property TempBoolean2 = column(22, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property TempBoolean3 = column(23, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property TempBoolean4 = column(24, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final Property TempBoolean5 = column(25, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
  }

  @Override
  public final boolean hasKey(BPRecord entity) {
    // Returns true for every entity without looking at `idByInsertTime`.
    return true;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * Binds one entity to an insert or update statement. The parameter index is always the property
   * ordinal plus one, since SQLite parameters count from 1; for example, `Systolic` has ordinal 3
   * and binds at index 4.
   */
  @Override
  public void bindValues(SQLiteStatement stmt, BPRecord entity) {
    // Statements are reused across entities, so the previous values must be cleared first.
    // Otherwise a null field, which is skipped below, would keep the last entity's value instead
    // of becoming SQL NULL.
    stmt.clearBindings();

    Long idByInsertTime = entity.idByInsertTime;
    if (idByInsertTime != null) {
      stmt.bindLong(1, idByInsertTime);
    }

    Long dataChangesTime = entity.dataChangesTime;
    if (dataChangesTime != null) {
      stmt.bindLong(2, dataChangesTime);
    }

    Long recordTime = entity.recordTime;
    if (recordTime != null) {
      stmt.bindLong(3, recordTime);
    }
    // Primitive fields have no null case and are always bound, so these columns are never left
    // NULL by this method.
    stmt.bindLong(4, entity.systolic);
    stmt.bindLong(5, entity.diastolic);
    stmt.bindLong(6, entity.pulse);
    // The boolean becomes 1L for true and 0L for false; `readEntity` reverses this with `getShort
    // != 0`.
    stmt.bindLong(7, entity.isDeleted ? 1L: 0L);

    // Nullable object fields are bound only when present. A skipped index stays NULL because of
    // the `clearBindings` call above.
    String userTag = entity.userTag;
    if (userTag != null) {
      stmt.bindString(8, userTag);
    }
    stmt.bindLong(9, entity.age);
    stmt.bindLong(10, entity.gender);

    String otherText = entity.otherText;
    if (otherText != null) {
      stmt.bindString(11, otherText);
    }

    String temp1Text = entity.temp1Text;
    if (temp1Text != null) {
      stmt.bindString(12, temp1Text);
    }

    String temp2Text = entity.temp2Text;
    if (temp2Text != null) {
      stmt.bindString(13, temp2Text);
    }

    String temp3Text = entity.temp3Text;
    if (temp3Text != null) {
      stmt.bindString(14, temp3Text);
    }

    String temp4Text = entity.temp4Text;
    if (temp4Text != null) {
      stmt.bindString(15, temp4Text);
    }

    String temp5Text = entity.temp5Text;
    if (temp5Text != null) {
      stmt.bindString(16, temp5Text);
    }

    Long temp1Integer = entity.temp1Integer;
    if (temp1Integer != null) {
      stmt.bindLong(17, temp1Integer);
    }

    Long temp2Integer = entity.temp2Integer;
    if (temp2Integer != null) {
      stmt.bindLong(18, temp2Integer);
    }

    Long temp3Integer = entity.temp3Integer;
    if (temp3Integer != null) {
      stmt.bindLong(19, temp3Integer);
    }

    Long temp4Integer = entity.temp4Integer;
    if (temp4Integer != null) {
      stmt.bindLong(20, temp4Integer);
    }

    Long temp5Integer = entity.temp5Integer;
    if (temp5Integer != null) {
      stmt.bindLong(21, temp5Integer);
    }

    Long tempBoolean1 = entity.tempBoolean1;
    if (tempBoolean1 != null) {
      stmt.bindLong(22, tempBoolean1);
    }

    Long tempBoolean2 = entity.tempBoolean2;
    if (tempBoolean2 != null) {
      stmt.bindLong(23, tempBoolean2);
    }

    Long tempBoolean3 = entity.tempBoolean3;
    if (tempBoolean3 != null) {
      stmt.bindLong(24, tempBoolean3);
    }

    Long tempBoolean4 = entity.tempBoolean4;
    if (tempBoolean4 != null) {
      stmt.bindLong(25, tempBoolean4);
    }

    Long tempBoolean5 = entity.tempBoolean5;
    if (tempBoolean5 != null) {
      stmt.bindLong(26, tempBoolean5);
    }
  }

  /**
   * Same mapping as the `SQLiteStatement` overload, but through greenDAO's `DatabaseStatement`
   * wrapper; any change to one overload's indices or conversions must be made in the other.
   */
  @Override
  public void bindValues(DatabaseStatement stmt, BPRecord entity) {
    // Clears the previous entity's values, for the same reason as in the `SQLiteStatement`
    // overload; skipped null fields then stay NULL.
    stmt.clearBindings();

    Long idByInsertTime = entity.idByInsertTime;
    if (idByInsertTime != null) {
      stmt.bindLong(1, idByInsertTime);
    }

    Long dataChangesTime = entity.dataChangesTime;
    if (dataChangesTime != null) {
      stmt.bindLong(2, dataChangesTime);
    }

    Long recordTime = entity.recordTime;
    if (recordTime != null) {
      stmt.bindLong(3, recordTime);
    }
    stmt.bindLong(4, entity.systolic);
    stmt.bindLong(5, entity.diastolic);
    stmt.bindLong(6, entity.pulse);
    stmt.bindLong(7, entity.isDeleted ? 1L: 0L);

    String userTag = entity.userTag;
    if (userTag != null) {
      stmt.bindString(8, userTag);
    }
    stmt.bindLong(9, entity.age);
    stmt.bindLong(10, entity.gender);

    String otherText = entity.otherText;
    if (otherText != null) {
      stmt.bindString(11, otherText);
    }

    String temp1Text = entity.temp1Text;
    if (temp1Text != null) {
      stmt.bindString(12, temp1Text);
    }

    String temp2Text = entity.temp2Text;
    if (temp2Text != null) {
      stmt.bindString(13, temp2Text);
    }

    String temp3Text = entity.temp3Text;
    if (temp3Text != null) {
      stmt.bindString(14, temp3Text);
    }

    String temp4Text = entity.temp4Text;
    if (temp4Text != null) {
      stmt.bindString(15, temp4Text);
    }

    String temp5Text = entity.temp5Text;
    if (temp5Text != null) {
      stmt.bindString(16, temp5Text);
    }

    Long temp1Integer = entity.temp1Integer;
    if (temp1Integer != null) {
      stmt.bindLong(17, temp1Integer);
    }

    Long temp2Integer = entity.temp2Integer;
    if (temp2Integer != null) {
      stmt.bindLong(18, temp2Integer);
    }

    Long temp3Integer = entity.temp3Integer;
    if (temp3Integer != null) {
      stmt.bindLong(19, temp3Integer);
    }

    Long temp4Integer = entity.temp4Integer;
    if (temp4Integer != null) {
      stmt.bindLong(20, temp4Integer);
    }

    Long temp5Integer = entity.temp5Integer;
    if (temp5Integer != null) {
      stmt.bindLong(21, temp5Integer);
    }

    Long tempBoolean1 = entity.tempBoolean1;
    if (tempBoolean1 != null) {
      stmt.bindLong(22, tempBoolean1);
    }

    Long tempBoolean2 = entity.tempBoolean2;
    if (tempBoolean2 != null) {
      stmt.bindLong(23, tempBoolean2);
    }

    Long tempBoolean3 = entity.tempBoolean3;
    if (tempBoolean3 != null) {
      stmt.bindLong(24, tempBoolean3);
    }

    Long tempBoolean4 = entity.tempBoolean4;
    if (tempBoolean4 != null) {
      stmt.bindLong(25, tempBoolean4);
    }

    Long tempBoolean5 = entity.tempBoolean5;
    if (tempBoolean5 != null) {
      stmt.bindLong(26, tempBoolean5);
    }
  }

  /**
   * Returns null for a null entity and otherwise the `idByInsertTime` field, which is itself null
   * until a key is set.
   */
  @Override
  public Long getKey(BPRecord entity) {
    return entity != null ? entity.idByInsertTime : null;
  }

  /**
   * Builds a new record from the cursor's current row. Column `offset + ordinal` holds each field,
   * so a row whose columns start later, such as one from a joined query, can still be read. For
   * example, with offset 5, pulse is read from column 10.
   */
  @Override
  public BPRecord readEntity(Cursor cursor, int offset) {
    // Nullable columns are tested with `isNull` first, so SQL NULL becomes a Java null. The
    // primitive columns at 3, 4, 5, 8 and 9 are read without a null check.
    int i = offset;
    // The constructor arguments must follow the same order as the `Properties` ordinals, because
    // they are matched by position, not by name.
    BPRecord entity = new BPRecord( //
        cursor.isNull(i + 0) ? null : cursor.getLong(i + 0), // idByInsertTime
        cursor.isNull(i + 1) ? null : cursor.getLong(i + 1), // dataChangesTime
        cursor.isNull(i + 2) ? null : cursor.getLong(i + 2), // recordTime
        cursor.getInt(i + 3), // systolic
        cursor.getInt(i + 4), // diastolic
        cursor.getInt(i + 5), // pulse
        cursor.getShort(i + 6) != 0, // isDeleted
        cursor.isNull(i + 7) ? null : cursor.getString(i + 7), // userTag
        cursor.getInt(i + 8), // age
        cursor.getInt(i + 9), // gender
        cursor.isNull(i + 10) ? null : cursor.getString(i + 10), // otherText
        cursor.isNull(i + 11) ? null : cursor.getString(i + 11), // temp1Text
        cursor.isNull(i + 12) ? null : cursor.getString(i + 12), // temp2Text
        cursor.isNull(i + 13) ? null : cursor.getString(i + 13), // temp3Text
        cursor.isNull(i + 14) ? null : cursor.getString(i + 14), // temp4Text
        cursor.isNull(i + 15) ? null : cursor.getString(i + 15), // temp5Text
        cursor.isNull(i + 16) ? null : cursor.getLong(i + 16), // temp1Integer
        cursor.isNull(i + 17) ? null : cursor.getLong(i + 17), // temp2Integer
        cursor.isNull(i + 18) ? null : cursor.getLong(i + 18), // temp3Integer
        cursor.isNull(i + 19) ? null : cursor.getLong(i + 19), // temp4Integer
        cursor.isNull(i + 20) ? null : cursor.getLong(i + 20), // temp5Integer
        cursor.isNull(i + 21) ? null : cursor.getLong(i + 21), // tempBoolean1
        cursor.isNull(i + 22) ? null : cursor.getLong(i + 22), // tempBoolean2
        cursor.isNull(i + 23) ? null : cursor.getLong(i + 23), // tempBoolean3
        cursor.isNull(i + 24) ? null : cursor.getLong(i + 24), // tempBoolean4
        cursor.isNull(i + 25) ? null : cursor.getLong(i + 25) // tempBoolean5
    );
    // A fresh object is returned on every call; no identity cache is consulted here.
    return entity;
  }

  /**
   * After an insert, stores the SQLite row id as the record's key and returns it, so the in-memory
   * entity and the row agree on `idByInsertTime`.
   */
  @Override
  public Long updateKeyAfterInsert(BPRecord entity, long rowId) {
    entity.idByInsertTime = rowId;
    return rowId;
  }
  
  /**
   * Refreshes an existing object in place. It reads a temporary record through the other overload
   * and then copies every field, so no field can be missed. Fields that are NULL in the row become
   * null on the entity, which clears earlier values.
   */
  @Override
  public void readEntity(Cursor cursor, BPRecord entity, int offset) {
    // Reusing the positional reader keeps column offsets and type conversions defined in one
    // place; this overload only copies fields.
    BPRecord r = readEntity(cursor, offset);
    entity.idByInsertTime = r.idByInsertTime;
    entity.dataChangesTime = r.dataChangesTime;
    entity.recordTime = r.recordTime;
    entity.systolic = r.systolic;
    entity.diastolic = r.diastolic;
    entity.pulse = r.pulse;
    entity.isDeleted = r.isDeleted;
    entity.userTag = r.userTag;
    entity.age = r.age;
    entity.gender = r.gender;
    entity.otherText = r.otherText;
    entity.temp1Text = r.temp1Text;
    entity.temp2Text = r.temp2Text;
    entity.temp3Text = r.temp3Text;
    entity.temp4Text = r.temp4Text;
    entity.temp5Text = r.temp5Text;
    entity.temp1Integer = r.temp1Integer;
    entity.temp2Integer = r.temp2Integer;
    entity.temp3Integer = r.temp3Integer;
    entity.temp4Integer = r.temp4Integer;
    entity.temp5Integer = r.temp5Integer;
    entity.tempBoolean1 = r.tempBoolean1;
    entity.tempBoolean2 = r.tempBoolean2;
    entity.tempBoolean3 = r.tempBoolean3;
    entity.tempBoolean4 = r.tempBoolean4;
    entity.tempBoolean5 = r.tempBoolean5;
  }

  /**
   * Reads just the key from column `offset + 0`, the same column as `IdByInsertTime`. It returns
   * null when that column is NULL, without building an entity.
   */
  @Override
  public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
}
