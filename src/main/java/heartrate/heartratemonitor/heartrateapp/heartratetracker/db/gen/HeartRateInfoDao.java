package heartrate.heartratemonitor.heartrateapp.heartratetracker.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import converter.ChartDataConverter;

import dao.BaseDao;
import dao.ColumnProperty;

import daoconfig.TableConfig;

import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo;

import notes.NotesConverter;

import session.DaoSession;

import strings.StringDecryptor;

public class HeartRateInfoDao extends BaseDao {
    public static final String TABLENAME = StringDecryptor.decrypt("", "");
    public final ChartDataConverter chartDataConverter = new ChartDataConverter();
    public final NotesConverter notesConverter = new NotesConverter(0);
  public static class Properties {
        public static final ColumnProperty Id;
    public static final ColumnProperty Bpm;
    public static final ColumnProperty UpdateTime;
    public static final ColumnProperty RecordTime;
    public static final ColumnProperty Age;
    public static final ColumnProperty Gender;
    public static final ColumnProperty ChartData;
    public static final ColumnProperty MeasureState;
    public static final ColumnProperty Notes;
    public static final ColumnProperty IsDeleted;
    public static final ColumnProperty LongBak1;
    public static final ColumnProperty LongBak2;
    public static final ColumnProperty LongBak3;
    public static final ColumnProperty LongBak4;
    public static final ColumnProperty LongBak5;
    public static final ColumnProperty StringBak1;
    public static final ColumnProperty StringBak2;
    public static final ColumnProperty StringBak3;
    public static final ColumnProperty StringBak4;
    public static final ColumnProperty StringBak5;
    public static final ColumnProperty JsonBack;


          static {
            Id = new ColumnProperty(0, Long.class, StringDecryptor.decrypt("", ""), true, StringDecryptor.decrypt("", ""));
            Bpm = new ColumnProperty(1, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            UpdateTime = new ColumnProperty(2, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            RecordTime = new ColumnProperty(3, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Age = new ColumnProperty(4, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Gender = new ColumnProperty(5, Integer.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            ChartData = new ColumnProperty(6, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            MeasureState = new ColumnProperty(7, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            Notes = new ColumnProperty(8, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            IsDeleted = new ColumnProperty(9, Boolean.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak1 = new ColumnProperty(10, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak2 = new ColumnProperty(11, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak3 = new ColumnProperty(12, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak4 = new ColumnProperty(13, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            LongBak5 = new ColumnProperty(14, Long.TYPE, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak1 = new ColumnProperty(15, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak2 = new ColumnProperty(16, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak3 = new ColumnProperty(17, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak4 = new ColumnProperty(18, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            StringBak5 = new ColumnProperty(19, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
            JsonBack = new ColumnProperty(20, String.class, StringDecryptor.decrypt("", ""), false, StringDecryptor.decrypt("", ""));
  }
}



public HeartRateInfoDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

@Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        HeartRateInfo entity = (HeartRateInfo) o;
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

@Override
   public void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, Object o) {
        HeartRateInfo entity = (HeartRateInfo) o;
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

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    
@Override
    public Object readEntity(Cursor cursor, int offset) {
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
    
@Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
@Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        HeartRateInfo entity = (HeartRateInfo) o;
        entity.setId(rowId);
        return rowId;
    }
    
@Override
    public Object getKey(Object o) {
        HeartRateInfo entity = (HeartRateInfo) o;
        return entity != null ? entity.getId() : null;
    }
}
