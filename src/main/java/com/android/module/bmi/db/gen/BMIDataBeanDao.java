/*
 * greenDAO data access object that maps BMIDataBean to a 21-column SQLite table. Properties fixes
 * each column's ordinal; bindValues writes bean fields into a statement at index ordinal plus one,
 * and readEntity reads them back from a cursor at offset plus ordinal, so the three must list the
 * columns in the same order. The notes list passes through notesConverter in both directions,
 * turning into one string on the way in and back into a list on the way out. The id is the key:
 * hasKey and getKey read it, and updateKeyAfterInsert stores the row id the database assigns.
 * Table and column names come from StringDecryptor calls, and table creation is left to DaoTables.
 */
package com.android.module.bmi.db.gen;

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

import com.android.module.bmi.db.BMIDataBean;

import java.util.List;

import session.DaoSession;

import notes.NotesConverter;

public class BMIDataBeanDao extends AbstractDao<BMIDataBean, Long> {

    /** The table name is a hidden string ("" here, the heart-rate table's name too): a "" name becomes the entity's. */
    public static final String TABLENAME = orElse(StringDecryptor.decrypt("", ""), BMIDataBean.class.getSimpleName());

    /**
     * Properties of entity BMIDataBean.<br/>
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 20 and must match the cursor offsets in readEntity and, plus one, the
         * bind indexes in bindValues; Id is the only column given true.
         */
        public final static Property Id = column(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
        public final static Property RecordTime = column(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property UpdateTime = column(2, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Gender = column(3, Integer.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Age = column(4, Integer.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Height = column(5, Double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property HeightUnit = column(6, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Weight = column(7, Double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property WeightUnit = column(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Bmi = column(9, Float.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        /**
         * Typed String, not List, because the column holds the converter's text form of the notes
         * list.
         */
        public final static Property Notes = column(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property IsDeleted = column(11, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property IntBak1 = column(12, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property IntBak2 = column(13, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property LongBak1 = column(14, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property LongBak2 = column(15, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property DoubleBack1 = column(16, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property DoubleBack2 = column(17, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property StringBak1 = column(18, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property StringBak2 = column(19, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property JsonBack = column(20, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    }

    /**
     * One converter per DAO, shared by bindValues and readEntity, so the text written for notes is
     * the text later parsed back.
     */
    public final NotesConverter notesConverter = new NotesConverter(0);

    /**
     * The config and session are handed straight to the greenDAO base class, which owns the
     * statements and the database link.
     */
    public BMIDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passes the table name and this DAO class to DaoTables, together with ifNotExists so callers
     * choose whether an existing table is an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        DaoTables.createTable(db, ifNotExists, TABLENAME, BMIDataBeanDao.class);
    }

    @Override
    public boolean hasKey(BMIDataBean entity) {
        // A null id means the bean has no key yet; a bean with an id, even one never stored,
        // counts as keyed.
        return entity.getId() != null;
    }

    @Override
    public void readEntity(Cursor cursor, BMIDataBean entity, int offset) {
        // Builds a fresh bean from the row and then copies every field into the caller's instance,
        // refreshing it in place. A new field must be added to the constructor call below and to
        // this copy list, or this path silently leaves it stale. The notes list is taken over from
        // the temporary bean, not copied.
        BMIDataBean r = readEntity(cursor, offset);
        entity.setId(r.getId());
        entity.setRecordTime(r.getRecordTime());
        entity.setUpdateTime(r.getUpdateTime());
        entity.setGender(r.getGender());
        entity.setAge(r.getAge());
        entity.setHeight(r.getHeight());
        entity.setHeightUnit(r.getHeightUnit());
        entity.setWeight(r.getWeight());
        entity.setWeightUnit(r.getWeightUnit());
        entity.setBmi(r.getBmi());
        entity.setNotes(r.getNotes());
        entity.setIsDeleted(r.getIsDeleted());
        entity.setIntBak1(r.getIntBak1());
        entity.setIntBak2(r.getIntBak2());
        entity.setLongBak1(r.getLongBak1());
        entity.setLongBak2(r.getLongBak2());
        entity.setDoubleBack1(r.getDoubleBack1());
        entity.setDoubleBack2(r.getDoubleBack2());
        entity.setStringBak1(r.getStringBak1());
        entity.setStringBak2(r.getStringBak2());
        entity.setJsonBack(r.getJsonBack());
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BMIDataBean entity) {
        // Statements are reused, so clearing first makes every nullable field skipped below bind
        // as NULL rather than keep the value from the last row.
        stmt.clearBindings();

        // A null id is left unbound, so the row goes in without one, and updateKeyAfterInsert then
        // records the row id the insert returns.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
        // Primitive fields can't be null, so they are always bound, and unset ones store their
        // defaults, such as 0 or a unit code of -1.
        stmt.bindLong(3, entity.getUpdateTime());

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(4, gender);
        }

        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(5, age);
        }

        Double height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());

        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());

        Float bmi = entity.getBmi();
        if (bmi != null) {
            // The Float is widened to double for binding; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(10, bmi);
        }

        List<String> notes = entity.getNotes();
        if (notes != null) {
            // Only a non-null list goes through the converter; a null list leaves the column NULL,
            // which readEntity turns back into null.
            stmt.bindString(11, notesConverter.convertToDatabaseValue(notes));
        }
        // Stored as 1 or 0; readEntity treats any nonzero value as true.
        stmt.bindLong(12, entity.getIsDeleted() ? 1L : 0L);
        stmt.bindLong(13, entity.getIntBak1());
        stmt.bindLong(14, entity.getIntBak2());
        stmt.bindLong(15, entity.getLongBak1());
        stmt.bindLong(16, entity.getLongBak2());
        stmt.bindDouble(17, entity.getDoubleBack1());
        stmt.bindDouble(18, entity.getDoubleBack2());

        String stringBak1 = entity.getStringBak1();
        if (stringBak1 != null) {
            stmt.bindString(19, stringBak1);
        }

        String stringBak2 = entity.getStringBak2();
        if (stringBak2 != null) {
            stmt.bindString(20, stringBak2);
        }

        String jsonBack = entity.getJsonBack();
        if (jsonBack != null) {
            stmt.bindString(21, jsonBack);
        }
    }

    /**
     * Same binding as the SQLiteStatement version, through greenDAO's DatabaseStatement wrapper;
     * the two must stay identical, or rows written through one differ from rows written through
     * the other.
     */
    @Override
    public void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, BMIDataBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(2, recordTime);
        }
        stmt.bindLong(3, entity.getUpdateTime());

        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(4, gender);
        }

        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(5, age);
        }

        Double height = entity.getHeight();
        if (height != null) {
            stmt.bindDouble(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());

        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());

        Float bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindDouble(10, bmi);
        }

        List<String> notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(11, notesConverter.convertToDatabaseValue(notes));
        }
        stmt.bindLong(12, entity.getIsDeleted() ? 1L : 0L);
        stmt.bindLong(13, entity.getIntBak1());
        stmt.bindLong(14, entity.getIntBak2());
        stmt.bindLong(15, entity.getLongBak1());
        stmt.bindLong(16, entity.getLongBak2());
        stmt.bindDouble(17, entity.getDoubleBack1());
        stmt.bindDouble(18, entity.getDoubleBack2());

        String stringBak1 = entity.getStringBak1();
        if (stringBak1 != null) {
            stmt.bindString(19, stringBak1);
        }

        String stringBak2 = entity.getStringBak2();
        if (stringBak2 != null) {
            stmt.bindString(20, stringBak2);
        }

        String jsonBack = entity.getJsonBack();
        if (jsonBack != null) {
            stmt.bindString(21, jsonBack);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id column, the first one at offset, giving null for NULL rather than the
        // number a cursor might give for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BMIDataBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and become null; primitive columns are read
        // with no check, matching bindValues, which always binds them.
        BMIDataBean entity = new BMIDataBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // recordTime
                cursor.getLong(offset + 2), // updateTime
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // gender
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // age
                cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // height
                cursor.getInt(offset + 6), // heightUnit
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // weight
                cursor.getInt(offset + 8), // weightUnit
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // bmi
                cursor.isNull(offset + 10) ? null : notesConverter.convertToEntityProperty(cursor.getString(offset + 10)), // notes
                cursor.getShort(offset + 11) != 0, // isDeleted
                cursor.getInt(offset + 12), // intBak1
                cursor.getInt(offset + 13), // intBak2
                cursor.getLong(offset + 14), // longBak1
                cursor.getLong(offset + 15), // longBak2
                cursor.getDouble(offset + 16), // doubleBack1
                cursor.getDouble(offset + 17), // doubleBack2
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // stringBak1
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // stringBak2
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // jsonBack
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(BMIDataBean entity, long rowId) {
        // Writes the new row id into the bean, so a bean inserted with a null id gets, say, id 7
        // when the insert returns row 7, and the same bean is keyed from then on.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BMIDataBean entity) {
        // Null-safe: a null entity gives a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Tells the greenDAO base class that beans of this type may be modified after loading; it
        // is always true here.
        return true;
    }

}
