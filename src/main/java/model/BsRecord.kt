package model

import java.io.Serializable

/** One blood-sugar record, a row of BSRecordDao: the value in mmol/L and its condition (a TargetRangeConfig index). */
class BsRecord @JvmOverloads constructor(
    @JvmField var idByInsertTime: Long? = null,
    @JvmField var dataChangesTime: Long? = null,
    @JvmField var recordTime: Long? = null,
    @JvmField var bloodSugar: Double = 0.0,
    @JvmField var condition: Int = 0,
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
    @JvmField var temp5Integer: Long? = null
) : Serializable
