/*
 * Maps BsRecord objects to rows of one greenDAO table with twenty columns, and maps rows back to
 * objects. The Properties list fixes each column's position. Both bindValues overloads bind
 * position n as parameter n + 1, and readEntity reads it from cursor column offset + n, so these
 * three must change together. The key is idByInsertTime: hasKey and getKey read it,
 * updateKeyAfterInsert fills it from the row id after an insert, and readKey reads it alone.
 * Object fields are stored as SQL NULL when null, while primitive fields are always written and
 * are read without a null check.
 */
package com.android.module.bs.data;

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

import model.BsRecord;
import session.DaoSession;

public class BSRecordDao extends AbstractDao<BsRecord, Long> {

    /** The table name is a hidden string ("" here, the heart-rate table's name too): a "" name becomes the entity's. */
    public static final String TABLENAME = orElse(StringDecryptor.decrypt("", ""), BsRecord.class.getSimpleName());

    /**
     * Column descriptors in table order. The first argument of each column call is the position
     * that bindValues and readEntity rely on. Only IdByInsertTime passes true as the fourth
     * argument, and it is also the field that hasKey, getKey and readKey use.
     */
    public static class Properties {
        public final static Property IdByInsertTime = column(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
        public final static Property DataChangesTime = column(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property RecordTime = column(2, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        /**
         * BloodSugar, Condition, IsDeleted, Age and Gender have primitive types, so bindValues
         * always binds them and readEntity never turns them into null.
         */
        public final static Property BloodSugar = column(3, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Condition = column(4, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property IsDeleted = column(5, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property UserTag = column(6, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Age = column(7, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Gender = column(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));

        /**
         * The ten spare text and Long columns take positions 9 to 19. A new column would take
         * position 20, bind as parameter 21 in both bindValues overloads, and be read at offset +
         * 20 in readEntity.
         */
        public final static Property OtherText = column(9, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp1Text = column(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp2Text = column(11, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp3Text = column(12, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp4Text = column(13, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp5Text = column(14, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));

        public final static Property Temp1Integer = column(15, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp2Integer = column(16, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp3Integer = column(17, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp4Integer = column(18, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp5Integer = column(19, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    }

    /**
     * Takes the per-table config and the owning session and hands both on to AbstractDao.
     */
    public BSRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Delegates table creation to DaoTables with this table's name and this DAO's class, passing
     * ifNotExists through unchanged.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        DaoTables.createTable(db, ifNotExists, TABLENAME, BSRecordDao.class);
    }

    /**
     * An entity whose idByInsertTime is null counts as having no key yet, which is the state
     * before its first insert.
     */
    @Override
    public final boolean hasKey(BsRecord entity) {
        return entity.idByInsertTime != null;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BsRecord entity) {
        // Null fields are skipped rather than bound. Clearing first is what leaves those
        // parameters NULL instead of holding values from a previous use of the statement.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so column position n binds at n + 1: IdByInsertTime at
        // position 0 goes to parameter 1, and BloodSugar at position 3 goes to parameter 4.
        Long IdByInsertTime = entity.idByInsertTime;
        if (IdByInsertTime != null) {
            stmt.bindLong(1, IdByInsertTime);
        }
 
        Long DataChangesTime = entity.dataChangesTime;
        if (DataChangesTime != null) {
            stmt.bindLong(2, DataChangesTime);
        }
 
        Long RecordTime = entity.recordTime;
        if (RecordTime != null) {
            stmt.bindLong(3, RecordTime);
        }
        stmt.bindDouble(4, entity.bloodSugar);
        stmt.bindLong(5, entity.condition);
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.isDeleted ? 1L: 0L);
 
        String UserTag = entity.userTag;
        if (UserTag != null) {
            stmt.bindString(7, UserTag);
        }
        stmt.bindLong(8, entity.age);
        stmt.bindLong(9, entity.gender);
 
        String OtherText = entity.otherText;
        if (OtherText != null) {
            stmt.bindString(10, OtherText);
        }
 
        String Temp1Text = entity.temp1Text;
        if (Temp1Text != null) {
            stmt.bindString(11, Temp1Text);
        }
 
        String Temp2Text = entity.temp2Text;
        if (Temp2Text != null) {
            stmt.bindString(12, Temp2Text);
        }
 
        String Temp3Text = entity.temp3Text;
        if (Temp3Text != null) {
            stmt.bindString(13, Temp3Text);
        }
 
        String Temp4Text = entity.temp4Text;
        if (Temp4Text != null) {
            stmt.bindString(14, Temp4Text);
        }
 
        String Temp5Text = entity.temp5Text;
        if (Temp5Text != null) {
            stmt.bindString(15, Temp5Text);
        }
 
        Long Temp1Integer = entity.temp1Integer;
        if (Temp1Integer != null) {
            stmt.bindLong(16, Temp1Integer);
        }
 
        Long Temp2Integer = entity.temp2Integer;
        if (Temp2Integer != null) {
            stmt.bindLong(17, Temp2Integer);
        }
 
        Long Temp3Integer = entity.temp3Integer;
        if (Temp3Integer != null) {
            stmt.bindLong(18, Temp3Integer);
        }
 
        Long Temp4Integer = entity.temp4Integer;
        if (Temp4Integer != null) {
            stmt.bindLong(19, Temp4Integer);
        }
 
        Long Temp5Integer = entity.temp5Integer;
        if (Temp5Integer != null) {
            stmt.bindLong(20, Temp5Integer);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement. The two
     * must stay identical in parameter order and null handling.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, BsRecord entity) {
        stmt.clearBindings();
 
        Long IdByInsertTime = entity.idByInsertTime;
        if (IdByInsertTime != null) {
            stmt.bindLong(1, IdByInsertTime);
        }
 
        Long DataChangesTime = entity.dataChangesTime;
        if (DataChangesTime != null) {
            stmt.bindLong(2, DataChangesTime);
        }
 
        Long RecordTime = entity.recordTime;
        if (RecordTime != null) {
            stmt.bindLong(3, RecordTime);
        }
        stmt.bindDouble(4, entity.bloodSugar);
        stmt.bindLong(5, entity.condition);
        stmt.bindLong(6, entity.isDeleted ? 1L: 0L);
 
        String UserTag = entity.userTag;
        if (UserTag != null) {
            stmt.bindString(7, UserTag);
        }
        stmt.bindLong(8, entity.age);
        stmt.bindLong(9, entity.gender);
 
        String OtherText = entity.otherText;
        if (OtherText != null) {
            stmt.bindString(10, OtherText);
        }
 
        String Temp1Text = entity.temp1Text;
        if (Temp1Text != null) {
            stmt.bindString(11, Temp1Text);
        }
 
        String Temp2Text = entity.temp2Text;
        if (Temp2Text != null) {
            stmt.bindString(12, Temp2Text);
        }
 
        String Temp3Text = entity.temp3Text;
        if (Temp3Text != null) {
            stmt.bindString(13, Temp3Text);
        }
 
        String Temp4Text = entity.temp4Text;
        if (Temp4Text != null) {
            stmt.bindString(14, Temp4Text);
        }
 
        String Temp5Text = entity.temp5Text;
        if (Temp5Text != null) {
            stmt.bindString(15, Temp5Text);
        }
 
        Long Temp1Integer = entity.temp1Integer;
        if (Temp1Integer != null) {
            stmt.bindLong(16, Temp1Integer);
        }
 
        Long Temp2Integer = entity.temp2Integer;
        if (Temp2Integer != null) {
            stmt.bindLong(17, Temp2Integer);
        }
 
        Long Temp3Integer = entity.temp3Integer;
        if (Temp3Integer != null) {
            stmt.bindLong(18, Temp3Integer);
        }
 
        Long Temp4Integer = entity.temp4Integer;
        if (Temp4Integer != null) {
            stmt.bindLong(19, Temp4Integer);
        }
 
        Long Temp5Integer = entity.temp5Integer;
        if (Temp5Integer != null) {
            stmt.bindLong(20, Temp5Integer);
        }
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(BsRecord entity) {
        return entity != null ? entity.idByInsertTime : null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new BsRecord from the row, starting at column offset, so this table's columns can
     * be read from a wider cursor. With offset 5, the key comes from column 5 and BloodSugar from
     * column 8.
     */
    @Override
    public BsRecord readEntity(Cursor cursor, int offset) {
        // The constructor arguments are matched to columns by position only, so their order must
        // follow the Properties positions exactly.
        BsRecord entity = new BsRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // IdByInsertTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // DataChangesTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // RecordTime
            cursor.getDouble(offset + 3), // BloodSugar
            cursor.getInt(offset + 4), // Condition
            cursor.getShort(offset + 5) != 0, // IsDeleted
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // UserTag
            cursor.getInt(offset + 7), // Age
            cursor.getInt(offset + 8), // Gender
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // OtherText
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Temp1Text
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Temp2Text
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Temp3Text
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Temp4Text
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Temp5Text
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // Temp1Integer
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // Temp2Integer
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // Temp3Integer
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // Temp4Integer
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // Temp5Integer
        );
        return entity;
    }
    
    /**
     * Stores the row id that SQLite assigned in idByInsertTime, so the entity passes hasKey after
     * its first insert. The same value is returned as the key.
     */
    @Override
    public Long updateKeyAfterInsert(BsRecord entity, long rowId) {
        entity.idByInsertTime = rowId;
        return rowId;
    }
    
    /**
     * Refreshes an existing instance in place by reading a temporary entity and copying every
     * field over, so any reference to this object sees the row's current values. A field left out
     * of this copy list would keep its old value.
     */
    @Override
    public void readEntity(Cursor cursor, BsRecord entity, int offset) {
        BsRecord r = readEntity(cursor, offset);
        entity.idByInsertTime = r.idByInsertTime;
        entity.dataChangesTime = r.dataChangesTime;
        entity.recordTime = r.recordTime;
        entity.bloodSugar = r.bloodSugar;
        entity.condition = r.condition;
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
    }

    /**
     * Reads only the key column at offset, giving null when it is NULL, without building an
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
