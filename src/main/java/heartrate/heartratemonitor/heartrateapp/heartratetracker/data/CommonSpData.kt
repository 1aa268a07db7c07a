/*
 * Holds app settings in memory as SpInfo pairs of a value and a Long time, each loaded once when a
 * CommonSpData is constructed, from BPSettings, CommonSettings, BsSettings, BmiSettings or
 * HealthSpStore. Each settings-store initializer derives its key through StringDecryptor.decrypt,
 * reads the value with a typed default, and reads the time under the key plus a second decrypted
 * suffix. Every setter writes to the same store first and only then replaces the backing field, so
 * getters never touch storage again. Because values are cached per instance, a CommonSpData built
 * before another instance writes keeps the older value.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import bloodsugar.BsSettings
import bmi.BmiSettings
import org.json.JSONArray
import pref.BPSettings
import pref.CommonSettings
import storage.SpInfo
import util.HealthSpStore
import util.StringDecryptor

/**
 * Has no constructor parameters; all state lives in property backing fields initialized in
 * declaration order, so constructing one runs every store read below in sequence.
 */
class CommonSpData {

    // 上次测量状态
    var lastMeasureState: SpInfo<String> = run {
        // The key comes from StringDecryptor.decrypt; the initializer keeps it in a local so the
        // value read and the time read share one derivation.
        val key = StringDecryptor.decrypt("", "")
        // The second decrypted string is the default returned when the store has no entry for the
        // key.
        val v = BPSettings.get(key, StringDecryptor.decrypt("", ""))
        // The time is a separate store entry whose key is the value key with a suffix appended, so
        // value and time are read independently.
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            // The setter derives the key again rather than reusing the initializer's local. The
            // store write comes before the field assignment, so if put throws, the cached value
            // stays as it was. Only the value is passed to put; the SpInfo's time is kept only in
            // the in-memory field.
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 报警开关
    var isOpenAlarm: SpInfo<Boolean> = run {
        val key = StringDecryptor.decrypt("", "")
        // Defaults to true, so the alarm reads as on until a value has been stored.
        val v = BPSettings.get(key, true)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 用户年龄
    var userAge: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        // With nothing stored, the age reads as 25.
        val v = BPSettings.get(key, 25)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 用户性别
    var userGender: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BPSettings.get(key, 0)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 用户笔记选项
    var noteOptions: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BPSettings.get(key, "")
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 已評分標記
    var hasRate: SpInfo<Boolean> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BPSettings.get(key, false)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 已记录数量
    var addRecordCount: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        // Starts at 0; the setter stores whatever Int it is given, so incrementing is the caller's
        // job, as a read-modify-write on this property.
        val v = BPSettings.get(key, 0)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 血糖单位
    var bsUnit: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        // Unit settings go through CommonSettings rather than BPSettings, so the getter and setter
        // must both use CommonSettings or the entry would be split across stores.
        val v = CommonSettings.get(key, 0)
        val t = CommonSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            CommonSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 身体状況/症状
    var condition: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        // From here on, the blood sugar fields use BsSettings for both reads and writes.
        val v = BsSettings.get(key, 0)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 血糖笔记选项
    var bsNoteOptions: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, "")
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    var bsKeyOpenState: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        // The default is a seven-element JSON array of flags, serialized as
        // [false,false,true,true,false,false,false], so only positions 2 and 3 start true; the
        // property holds the string, and any caller must parse it.
        val default = JSONArray()
            .put(false).put(false).put(true).put(true).put(false).put(false).put(false).toString()
        val v = BsSettings.get(key, default)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    var default: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        // This default and the meal and exercise defaults below come from constants on BsSettings,
        // so changing one there changes what this reads when nothing is stored.
        val v = BsSettings.get(key, BsSettings.defaultDefault)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 餐後1時間
    var afterMeal1H: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultAfterMeal1H)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 餐後2時間
    var afterMeal2H: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultAfterMeal2H)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 空腹
    var fasting: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultFasting)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 餐前
    var beforeAMeal: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultBeforeAMeal)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 睡前
    var asleepTime: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultAsleepTime)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 运动前
    var beforeExercise: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultBeforeExercise)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 运动后
    var afterExercise: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BsSettings.get(key, BsSettings.defaultAfterExercise)
        val t = BsSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BsSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // BMI笔记内容
    var bmiNotes: SpInfo<String> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BmiSettings.get(key, "")
        val t = BmiSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BmiSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 重量单位选择
    var weightUnitValue: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        // Weight unit defaults to 1, while height unit below defaults to 0.
        val v = CommonSettings.get(key, 1)
        val t = CommonSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            CommonSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 身高单位选择
    var heightUnitValue: SpInfo<Int> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = CommonSettings.get(key, 0)
        val t = CommonSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            CommonSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 显示测量结果引导
    var showGuideResultSwitch: SpInfo<Boolean> = run {
        val key = StringDecryptor.decrypt("", "")
        val v = BPSettings.get(key, true)
        val t = BPSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            BPSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 心率记录开关
    var isHearRateRecordOpen: SpInfo<Boolean> = run {
        val key = StringDecryptor.decrypt("", "")
        // Defaults to false, unlike the true defaults of isOpenAlarm and showGuideResultSwitch.
        val v = CommonSettings.get(key, false)
        val t = CommonSettings.getTime(key + StringDecryptor.decrypt("", ""))
        SpInfo(v, t)
    }
        set(value) {
            CommonSettings.put(StringDecryptor.decrypt("", ""), value)
            field = value
        }

    // 体重（用 HealthSpStore 的 Pair<T, Long> 形态）
    var healthSpWeight: SpInfo<Float> = run {
        // HealthSpStore returns value and time together as one Pair, so a single read fills both
        // parts of the SpInfo; 0f is the default value.
        pairToSpInfo(HealthSpStore.read(StringDecryptor.decrypt("", ""), 0f))
    }
        set(value) {
            // Unlike the settings-store setters, this write passes the SpInfo's time as well,
            // converted to a Pair; for example, SpInfo(70f, t) is written as Pair(70f, t).
            HealthSpStore.write(StringDecryptor.decrypt("", ""), spInfoToPair(value))
            field = value
        }

    // 身高（同上）
    var healthSpHeight: SpInfo<Float> = run {
        pairToSpInfo(HealthSpStore.read(StringDecryptor.decrypt("", ""), 0f))
    }
        set(value) {
            HealthSpStore.write(StringDecryptor.decrypt("", ""), spInfoToPair(value))
            field = value
        }

    /**
     * Maps first to value and second to time. Together with spInfoToPair it round-trips without
     * loss: Pair(1.7f, 5L) becomes SpInfo(1.7f, 5L) and back.
     */
    fun <T> pairToSpInfo(p: Pair<T, Long>): SpInfo<T> = SpInfo(p.first, p.second)

    /**
     * The inverse of pairToSpInfo, used by the HealthSpStore setters to hand SpInfo values to
     * write.
     */
    fun <T> spInfoToPair(s: SpInfo<T>): Pair<T, Long> = Pair(s.value, s.time)

}
