package com.android.module.bmi.db.gen;

import dao.EntityDao;
import dao.Column;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import strings.StringDecryptor;

import com.android.module.bmi.db.BMIDataBean;

import java.util.List;

import session.DatabaseSession;

import converter.StringListConverter;

public class BMIDataBeanDao extends EntityDao<BMIDataBean, Long> {

    public static final String TABLENAME = StringDecryptor.decrypt("", "");

    /**
     * Properties of entity BMIDataBean.<br/>
     */
    public static class Properties {
        public final static Column Id = new Column(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
        public final static Column RecordTime = new Column(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column UpdateTime = new Column(2, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Gender = new Column(3, Integer.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Age = new Column(4, Integer.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Height = new Column(5, Double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column HeightUnit = new Column(6, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Weight = new Column(7, Double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column WeightUnit = new Column(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Bmi = new Column(9, Float.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column Notes = new Column(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column IsDeleted = new Column(11, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column IntBak1 = new Column(12, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column IntBak2 = new Column(13, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column LongBak1 = new Column(14, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column LongBak2 = new Column(15, long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column DoubleBack1 = new Column(16, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column DoubleBack2 = new Column(17, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column StringBak1 = new Column(18, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column StringBak2 = new Column(19, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Column JsonBack = new Column(20, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    }


    public final StringListConverter notesConverter = new StringListConverter(0);

    public BMIDataBeanDao(daoconfig.TableConfig config, DatabaseSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BMIDataBean entity) {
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
            stmt.bindString(11, notesConverter.toColumnValue(notes));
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
            stmt.bindString(11, notesConverter.toColumnValue(notes));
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BMIDataBean readEntity(Cursor cursor, int offset) {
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
                cursor.isNull(offset + 10) ? null : notesConverter.fromColumnValue(cursor.getString(offset + 10)), // notes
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
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BMIDataBean entity) {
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
        return true;
    }

}
