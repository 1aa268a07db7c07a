/*
 * Holds one blood-pressure record as plain public fields so it maps onto the database row and can
 * be serialised whole. createTime, updateTime and remark are non-null or renamed views over
 * idByInsertTime, dataChangesTime and userTag. Two extra constructors build a bare reading or a
 * field-by-field copy.
 */
package bpmodel

import java.io.Serializable

/**
 * One blood-pressure record, a row of BPRecordDao. The row's id is the time the record was first saved
 * ([createTime]), [updateTime] the last change and [remark] the notes (kept in the user-tag column).
 */
class BPRecord @JvmOverloads constructor(
    @JvmField var idByInsertTime: Long? = null,
    @JvmField var dataChangesTime: Long? = null,
    @JvmField var recordTime: Long = 0,
    @JvmField var systolic: Int = 0,
    @JvmField var diastolic: Int = 0,
    @JvmField var pulse: Int = 0,
    @JvmField var isDeleted: Boolean = false,
    @JvmField var userTag: String? = null,
    @JvmField var age: Int = 0,
    @JvmField var gender: Int = -1,
    @JvmField var otherText: String? = null,
    @JvmField var temp1Text: String? = null,
    @JvmField var temp2Text: String? = null,
    @JvmField var temp3Text: String? = null,
    @JvmField var temp4Text: String? = null,
    @JvmField var temp5Text: String? = null,
    @JvmField var temp1Integer: Long? = null,
    @JvmField var temp2Integer: Long? = null,
    @JvmField var temp3Integer: Long? = null,
    @JvmField var temp4Integer: Long? = null,
    @JvmField var temp5Integer: Long? = null,
    @JvmField var tempBoolean1: Long? = null,
    @JvmField var tempBoolean2: Long? = null,
    @JvmField var tempBoolean3: Long? = null,
    @JvmField var tempBoolean4: Long? = null,
    @JvmField var tempBoolean5: Long? = null
) : Serializable {
    /**
     * Leaves the id and update time null and recordTime 0, so such a record is not yet tied to a
     * row.
     */
    constructor(systolic: Int, diastolic: Int, pulse: Int) : this(null, null, 0, systolic, diastolic, pulse)

    /**
     * Copies every field; they are all primitives, boxed numbers or Strings, none of them mutable,
     * so later changes to the copy never reach the original.
     */
    constructor(r: BPRecord) : this(
        r.idByInsertTime, r.dataChangesTime, r.recordTime, r.systolic, r.diastolic, r.pulse, r.isDeleted, r.userTag,
        r.age, r.gender, r.otherText, r.temp1Text, r.temp2Text, r.temp3Text, r.temp4Text, r.temp5Text, r.temp1Integer,
        r.temp2Integer, r.temp3Integer, r.temp4Integer, r.temp5Integer, r.tempBoolean1, r.tempBoolean2, r.tempBoolean3,
        r.tempBoolean4, r.tempBoolean5
    )

    /**
     * Reads 0 while the record has no id; setting it writes the id itself.
     */
    var createTime: Long
        get() = idByInsertTime ?: 0
        set(value) {
            idByInsertTime = value
        }

    /**
     * 0 when the record was never changed; the setter stores into dataChangesTime.
     */
    var updateTime: Long
        get() = dataChangesTime ?: 0
        set(value) {
            dataChangesTime = value
        }

    /**
     * Same storage as userTag, so setting either changes both.
     */
    var remark: String?
        get() = userTag
        set(value) {
            userTag = value
        }
}
