/*
 * Serializable record of one BMI reading: when it was taken and last changed, gender, age, height,
 * weight, each with a unit code, the BMI value, text notes, a deleted flag and a set of spare
 * typed fields. BMIDataBeanDao fills it through the all-fields constructor when reading rows and
 * reads it back through the getters when writing rows. It holds values only and checks none of
 * them, so any rule about units, ranges or the deleted flag lives with its callers.
 */
package com.android.module.bmi.db;

import java.io.Serializable;
import java.util.List;

public class BMIDataBean implements Serializable {
    /**
     * Fixed so that instances serialized earlier can still be deserialized; changing it makes
     * those stored forms unreadable.
     */
    private static final long serialVersionUID = -6399257256865123760L;
    private Long id;
    private Long recordTime;
    private long updateTime;
    /**
     * The boxed fields start at zero only through the no-arg constructor; the all-fields
     * constructor stores whatever it is given, including null, which the DAO passes for NULL
     * columns.
     */
    private Integer gender = 0;
    private Integer age = 0;

    private Double height = 0d;
    /**
     * -1 is the starting unit code when none has been set; the class gives the codes no meaning of
     * its own.
     */
    private int heightUnit = -1;

    private Double weight = 0d;
    /**
     * Same -1 starting unit code as heightUnit.
     */
    private int weightUnit = -1;

    /**
     * Kept as a Float apart from the height and weight it may come from; nothing here recomputes
     * it when those change.
     */
    private Float bmi = 0f;

    /**
     * Held as a list here but stored in one text column; the DAO's notes converter turns it into a
     * string and back.
     */
    private List<String> notes;

    /**
     * A flag only: the bean and its DAO read and write deleted rows like any other, so filtering
     * by it is up to callers.
     */
    private boolean isDeleted;

    /**
     * Spare typed fields with no meaning in this class; the DAO maps each to its own column, so
     * they survive a round trip through the table.
     */
    private int intBak1;
    private int intBak2;
    private long longBak1;
    private long longBak2;
    private double doubleBack1;
    private double doubleBack2;
    private String stringBak1;
    private String stringBak2;
    private String jsonBack;

    public BMIDataBean() {
    }

    /**
     * Argument order matches the column order the DAO reads from a cursor, so adding or moving a
     * field means changing both together.
     */
    public BMIDataBean(Long id, Long recordTime, long updateTime, Integer gender, Integer age, Double height,
            int heightUnit, Double weight, int weightUnit, Float bmi, List<String> notes, boolean isDeleted,
            int intBak1, int intBak2, long longBak1, long longBak2, double doubleBack1, double doubleBack2,
            String stringBak1, String stringBak2, String jsonBack) {
        this.id = id;
        this.recordTime = recordTime;
        this.updateTime = updateTime;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.bmi = bmi;
        this.notes = notes;
        this.isDeleted = isDeleted;
        this.intBak1 = intBak1;
        this.intBak2 = intBak2;
        this.longBak1 = longBak1;
        this.longBak2 = longBak2;
        this.doubleBack1 = doubleBack1;
        this.doubleBack2 = doubleBack2;
        this.stringBak1 = stringBak1;
        this.stringBak2 = stringBak2;
        this.jsonBack = jsonBack;
    }

    public Integer getAge() {
        return this.age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Float getBmi() {
        return this.bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public double getDoubleBack1() {
        return this.doubleBack1;
    }

    public void setDoubleBack1(double doubleBack1) {
        this.doubleBack1 = doubleBack1;
    }

    public double getDoubleBack2() {
        return this.doubleBack2;
    }

    public void setDoubleBack2(double doubleBack2) {
        this.doubleBack2 = doubleBack2;
    }

    public Integer getGender() {
        return this.gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Double getHeight() {
        return this.height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public int getHeightUnit() {
        return this.heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIntBak1() {
        return this.intBak1;
    }

    public void setIntBak1(int intBak1) {
        this.intBak1 = intBak1;
    }

    public int getIntBak2() {
        return this.intBak2;
    }

    public void setIntBak2(int intBak2) {
        this.intBak2 = intBak2;
    }

    /**
     * Named getIsDeleted rather than isDeleted; the DAO calls it by this name when binding and
     * copying.
     */
    public boolean getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getJsonBack() {
        return this.jsonBack;
    }

    public void setJsonBack(String jsonBack) {
        this.jsonBack = jsonBack;
    }

    public long getLongBak1() {
        return this.longBak1;
    }

    public void setLongBak1(long longBak1) {
        this.longBak1 = longBak1;
    }

    public long getLongBak2() {
        return this.longBak2;
    }

    public void setLongBak2(long longBak2) {
        this.longBak2 = longBak2;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<String> getNotes() {
        return this.notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public String getStringBak1() {
        return this.stringBak1;
    }

    public void setStringBak1(String stringBak1) {
        this.stringBak1 = stringBak1;
    }

    public String getStringBak2() {
        return this.stringBak2;
    }

    public void setStringBak2(String stringBak2) {
        this.stringBak2 = stringBak2;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public int getWeightUnit() {
        return this.weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
}
