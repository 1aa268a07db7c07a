/*
 * Holds one heart-rate record as a plain mutable bean that HeartRateInfoDao writes to and reads
 * from one table row. The full constructor takes its 21 values in the same order as the DAO's
 * column offsets, and the getters and setters are the only way the DAO reaches the fields. Lists
 * are stored as given, and the DAO turns them into strings through converters. The five long and
 * five string fields ending in Bak, plus jsonBack, are persisted like the others but are not
 * interpreted anywhere in this code.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.db;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HeartRateInfo implements Serializable {

    /**
     * Fixing this value keeps serialized instances readable after recompiling; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 6173440719446299803L;
    /**
     * Null means the record has no row yet: the DAO's hasKey checks for null, and
     * updateKeyAfterInsert fills in the row id after an insert.
     */
    private Long id;
    private int bpm;
    private long updateTime; // 更新时间
    private long recordTime; // 记录日期
    private int age;
    /**
     * Only the no-arg constructor keeps this -1 default; the full constructor and the DAO's
     * readEntity always overwrite it with a stored int.
     */
    private int gender = -1;
    /**
     * Persisted as one string column through ChartDataConverter; a null list leaves that column
     * NULL.
     */
    private List<Float> chartData;
    private String measureState;
    /**
     * Persisted as one string column through NotesConverter; null stays NULL in the row and reads
     * back as null.
     */
    private List<String> notes;
    /**
     * Stored as 1 or 0, so a record marked deleted still occupies its row.
     */
    private boolean isDeleted;
    private long longBak1;
    private long longBak2;
    private long longBak3;
    private long longBak4;
    private long longBak5;
    private String stringBak1;
    private String stringBak2;
    private String stringBak3;
    private String stringBak4;
    private String stringBak5;
    private String jsonBack;

    /**
     * Parameter order must match the DAO's readEntity, which passes cursor columns offset+0
     * through offset+20 positionally; swapping two same-typed parameters here would silently swap
     * their values on every read.
     */
    public HeartRateInfo(Long id, int bpm, long updateTime, long recordTime,
            int age, int gender, List<Float> chartData, String measureState,
            List<String> notes, boolean isDeleted, long longBak1, long longBak2,
            long longBak3, long longBak4, long longBak5, String stringBak1,
            String stringBak2, String stringBak3, String stringBak4,
            String stringBak5, String jsonBack) {
        this.id = id;
        this.bpm = bpm;
        this.updateTime = updateTime;
        this.recordTime = recordTime;
        this.age = age;
        this.gender = gender;
        this.chartData = chartData;
        this.measureState = measureState;
        this.notes = notes;
        this.isDeleted = isDeleted;
        this.longBak1 = longBak1;
        this.longBak2 = longBak2;
        this.longBak3 = longBak3;
        this.longBak4 = longBak4;
        this.longBak5 = longBak5;
        this.stringBak1 = stringBak1;
        this.stringBak2 = stringBak2;
        this.stringBak3 = stringBak3;
        this.stringBak4 = stringBak4;
        this.stringBak5 = stringBak5;
        this.jsonBack = jsonBack;
    }

    /**
     * Leaves references null, numbers zero and gender -1; the DAO's second readEntity can then
     * fill every field through the setters.
     */
    public HeartRateInfo() {
    }

    /**
     * Compares every field, including all Bak fields and jsonBack; lists are compared with
     * List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HeartRateInfo that = (HeartRateInfo) o;
        return bpm == that.bpm && updateTime == that.updateTime
                &&recordTime == that.recordTime &&
                age == that.age &&
                gender == that.gender &&
                isDeleted == that.isDeleted &&
                longBak1 == that.longBak1 &&
                longBak2 == that.longBak2 &&
                longBak3 == that.longBak3 &&
                longBak4 == that.longBak4 &&
                longBak5 == that.longBak5 &&
                Objects.equals(id, that.id) &&
                Objects.equals(chartData, that.chartData)
                &&Objects.equals(measureState, that.measureState) &&Objects.equals(notes, that.notes) &&Objects.equals(stringBak1, that.stringBak1) &&
                Objects.equals(stringBak2, that.stringBak2) && Objects.equals(stringBak3, that.stringBak3) &&
                Objects.equals(stringBak4, that.stringBak4) && Objects.equals(stringBak5, that.stringBak5) &&
                Objects.equals(jsonBack, that.jsonBack);
    }

    /**
     * Uses only four of the fields equals compares, which stays consistent because equal records
     * always share them. Records that differ only in, say, notes get the same hash but are still
     * unequal. Changing id, bpm, recordTime or updateTime while the object is a HashMap key or
     * HashSet element makes it unfindable there.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(id, bpm, recordTime, updateTime);
    }

    //Getters and Setters
    public int getAge()
    {
        return this.age;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public int getBpm()
    {
        return this.bpm;
    }

    public void setBpm(int bpm)
    {
        this.bpm = bpm;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this record.
     */
    public List<Float> getChartData()
    {
        return this.chartData;
    }

    public void setChartData(List<Float> chartData)
    {
        this.chartData = chartData;
    }

    public int getGender()
    {
        return this.gender;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public Long getId()
    {
        return this.id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * The DAO calls getIsDeleted and setIsDeleted by these names, so renaming them means updating
     * HeartRateInfoDao too.
     */
    public boolean getIsDeleted()
    {
        return this.isDeleted;
    }

    public void setIsDeleted(boolean isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public String getJsonBack()
    {
        return this.jsonBack;
    }

    public void setJsonBack(String jsonBack)
    {
        this.jsonBack = jsonBack;
    }

    public long getLongBak1()
    {
        return this.longBak1;
    }

    public void setLongBak1(long longBak1)
    {
        this.longBak1 = longBak1;
    }

    public long getLongBak2()
    {
        return this.longBak2;
    }

    public void setLongBak2(long longBak2)
    {
        this.longBak2 = longBak2;
    }

    public long getLongBak3()
    {
        return this.longBak3;
    }

    public void setLongBak3(long longBak3)
    {
        this.longBak3 = longBak3;
    }

    public long getLongBak4()
    {
        return this.longBak4;
    }

    public void setLongBak4(long longBak4)
    {
        this.longBak4 = longBak4;
    }

    public long getLongBak5()
    {
        return this.longBak5;
    }

    public void setLongBak5(long longBak5)
    {
        this.longBak5 = longBak5;
    }

    public String getMeasureState()
    {
        return this.measureState;
    }

    public void setMeasureState(String measureState)
    {
        this.measureState = measureState;
    }

    /**
     * Returns the stored list itself, not a copy, like getChartData.
     */
    public List<String> getNotes()
    {
        return this.notes;
    }

    public void setNotes(List<String> notes)
    {
        this.notes = notes;
    }

    public long getRecordTime()
    {
        return this.recordTime;
    }

    public void setRecordTime(long recordTime)
    {
        this.recordTime = recordTime;
    }

    public String getStringBak1()
    {
        return this.stringBak1;
    }

    public void setStringBak1(String stringBak1)
    {
        this.stringBak1 = stringBak1;
    }

    public String getStringBak2()
    {
        return this.stringBak2;
    }

    public void setStringBak2(String stringBak2)
    {
        this.stringBak2 = stringBak2;
    }

    public String getStringBak3()
    {
        return this.stringBak3;
    }

    public void setStringBak3(String stringBak3)
    {
        this.stringBak3 = stringBak3;
    }

    public String getStringBak4()
    {
        return this.stringBak4;
    }

    public void setStringBak4(String stringBak4)
    {
        this.stringBak4 = stringBak4;
    }

    public String getStringBak5()
    {
        return this.stringBak5;
    }

    public void setStringBak5(String stringBak5)
    {
        this.stringBak5 = stringBak5;
    }

    public long getUpdateTime()
    {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime)
    {
        this.updateTime = updateTime;
    }
}
