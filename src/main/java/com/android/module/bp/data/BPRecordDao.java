package com.android.module.bp.data;

import dao.BaseDao;
import dao.DaoProperty;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import daoconfig.TableConfig;

import strings.StringDecryptor;

import org.greenrobot.greendao.database.DatabaseStatement;

import bpdata.BPRecord;
import bpdata.BPRecordDatabase;

public class BPRecordDao extends BaseDao {
  public static final String TABLENAME = StringDecryptor.decrypt("", "");

  public BPRecordDao(TableConfig config, BPRecordDatabase db) {
    super(config, db);
  }
  public static class Properties {
    public static final DaoProperty IdByInsertTime = new DaoProperty(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
    public static final DaoProperty DataChangesTime = new DaoProperty(1, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty RecordTime = new DaoProperty(2, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Systolic = new DaoProperty(3, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Diastolic = new DaoProperty(4, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Pulse = new DaoProperty(5, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty IsDeleted = new DaoProperty(6, boolean.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty UserTag = new DaoProperty(7, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Age = new DaoProperty(8, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Gender = new DaoProperty(9, int.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty OtherText = new DaoProperty(10, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp1Text = new DaoProperty(11, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp2Text = new DaoProperty(12, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp3Text = new DaoProperty(13, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp4Text = new DaoProperty(14, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp5Text = new DaoProperty(15, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp1Integer = new DaoProperty(16, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp2Integer = new DaoProperty(17, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp3Integer = new DaoProperty(18, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp4Integer = new DaoProperty(19, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty Temp5Integer = new DaoProperty(20, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty TempBoolean1 = new DaoProperty(21, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty TempBoolean2 = new DaoProperty(22, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty TempBoolean3 = new DaoProperty(23, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty TempBoolean4 = new DaoProperty(24, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
    public static final DaoProperty TempBoolean5 = new DaoProperty(25, Long.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
  }

  @Override
  public final boolean hasKey() {
    return true;
  }


  @Override
  public void bindValues(SQLiteStatement stmt, Object object) {
    BPRecord entity = (BPRecord) object;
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

  @Override
  public void bindValues(DatabaseStatement stmt, Object object) {
    BPRecord entity = (BPRecord) object;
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

  @Override
  public Object getKey(Object object) {
    BPRecord entity = (BPRecord) object;
    return entity != null ? entity.idByInsertTime : null;
  }

  @Override
  public Object readEntity(Cursor cursor, int offset) {
    int i = offset;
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
    return entity;
  }

  @Override
  public Object updateKeyAfterInsert(Object object, long rowId) {
    BPRecord entity = (BPRecord) object;
    entity.idByInsertTime = rowId;
    return rowId;
  }
  
  @Override
  public Object readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
  }    
}
