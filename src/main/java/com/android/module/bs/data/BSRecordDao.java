package com.android.module.bs.data;

import dao.AbstractDao;
import dao.Property;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import daointernal.DaoConfig;

import strings.StringDecryptor;

import org.greenrobot.greendao.database.DatabaseStatement;

import records.BSRecord;
import records.DaoSession;

public class BSRecordDao extends AbstractDao<BSRecord, Long> {

    public static final String TABLENAME = StringDecryptor.decrypt("", "");

    public static class Properties {
        public final static Property IdByInsertTime = new Property(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
        public final static Property DataChangesTime = new Property(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property RecordTime = new Property(2, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property BloodSugar = new Property(3, double.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Condition = new Property(4, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property IsDeleted = new Property(5, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property UserTag = new Property(6, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Age = new Property(7, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Gender = new Property(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));

        public final static Property OtherText = new Property(9, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp1Text = new Property(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp2Text = new Property(11, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp3Text = new Property(12, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp4Text = new Property(13, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp5Text = new Property(14, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));

        public final static Property Temp1Integer = new Property(15, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp2Integer = new Property(16, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp3Integer = new Property(17, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp4Integer = new Property(18, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
        public final static Property Temp5Integer = new Property(19, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    }


    public BSRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BSRecord entity) {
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

    @Override
    public void bindValues(SQLiteStatement stmt, BSRecord entity) {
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

    @Override
    public Long getKey(BSRecord entity) {
        return entity != null ? entity.idByInsertTime : null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public BSRecord readEntity(Cursor cursor, int offset) {
        BSRecord entity = new BSRecord( //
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
    
    @Override
    public Long updateKeyAfterInsert(BSRecord entity, long rowId) {
        entity.idByInsertTime = rowId;
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
