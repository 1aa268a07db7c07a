/*
 * Lets the user enter a new blood pressure reading or edit a stored one, together with age,
 * gender, time and notes, and shows its stage colour, texts and recommended knowledge cards.
 * initView works in one of two modes. If a record arrives in the intent, the screen edits it.
 * Otherwise the newest stored record is loaded on the IO dispatcher as a template for a new entry.
 * In both cases a snapshot goes into savedRecord, every edit mutates the working record, and
 * updateSaveButtonState compares the two. Saving runs from saveRecord, optionally through the
 * cover/add dialog callbacks, into finishResult, which writes on IO and then hands off to
 * finishOrShowDetail to either finish or open a knowledge article.
 */
package com.android.module.bp.ui

import android.content.Context
import android.content.Intent
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bpmodel.BPRecord
import bpmodel.BPStage
import ext.click as clickWithUtil
import com.android.module.bp.adapter.BPStagesAdapter
import com.android.module.bp.data.AppDataHolder
import com.android.module.bp.data.BPRecordDao
import com.android.module.framework.activity.KnowledgeDetailActivity
import com.android.module.framework.adapter.NotesAdapter
import com.android.module.framework.utils.SoftInputHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import analytics.EventTracker as TrackerHelper
import common.isNotNullOrEmpty
import settings.BPSettings
import knowledge.KnowledgeId
import prefs.DataSettings as SyncSettings
import common.ConfirmDialog
import dialog.AgeDialog as InfoDialog
import dialog.GenderDialog
import dialog.NotesPickerDialog
import ext.createFromRecord
import ext.getNotes
import ext.GENDERS
import ext.getStage
import viewext.isVisibleOnScreen as isVisible
import ext.setNotes
import display.StatusBarUtil
import helpers.EventLogHelper
import knowledge.KnowledgeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layoutbinding.AddRecordViewBinding
import logging.Logger
import navigation.ActivityStarter
import notes.NoteIcons
import notes.NoteTags
import picker.DateTimePickerDialog
import sync.SyncClient
import sync.SyncPayload
import timeutil.TimeHelper
import toast.ToastUtils
import util.LocaleTextHelper

/**
 * BP 血压添加记录 Activity
 */
class BPAddRecordActivity : BaseActivity() {
    // BP 特定字段（使用统一设置）
    private var age = BPSettings.age         // 年龄，默认值
    /**
     * Both age and gender start from the stored settings and are replaced by the record's own
     * values in edit mode.
     */
    private var gender = BPSettings.gender   // 性别，默认值

    // 保存原始数据用于比较
    private var savedRecord: BPRecord? = null
    /**
     * True when editing a record passed in the intent. finishOrShowDetail also sets it after a
     * save that jumps to a knowledge article. It drives the title, the delete button, hiding of
     * the save button, sync, and the record counter.
     */
    private var hasExistingRecord = false
    /**
     * The working copy that all pickers and dialogs mutate. showRecord swaps in a new BPRecord
     * built from it on every redraw, so nothing should hold on to an older reference.
     */
    private var record = BPRecord()          // 当前内存中的记录
    /**
     * The knowledge card the user tapped, later passed to KnowledgeDetailActivity once the save
     * prompt is resolved.
     */
    private var selectedKnowledge: KnowledgeId? = null
    /**
     * The chosen reading time, kept apart from record.recordTime until finishResult copies it in.
     * A value of 0 means not yet resolved.
     */
    private var recordTime: Long = 0L
    /**
     * Notes the user confirmed. pendingNotes holds picks from a cancelled picker so that they seed
     * the next opening.
     */
    private var notes: List<String>? = null
    private var pendingNotes: List<String>? = null
    /**
     * Kept so that opening the picker again dismisses the previous dialog first.
     */
    private var notesDialog: NotesPickerDialog? = null

    // 建议知识，用于在卡片中展示
    private var knowledgeList: List<KnowledgeId>? = null
    /**
     * Cards already seen on screen while scrolling. The same list object is handed to
     * resultKnowLedgeView, so both sides see additions.
     */
    private var cardKnowledgeList = mutableListOf<KnowledgeId?>()

    /**
     * 协程最新 BPRecord 的 Loader 对象
     *
     * 用于在后台线程获取最后一条记录
     */
    class LatestRecordLoader {

        // Builds the template for a new entry. With no database, or no non-deleted rows, it
        // returns a default 100/75/70 reading. Otherwise it builds a new BPRecord from the newest
        // row, so the user starts from their last values.
        suspend fun load(): BPRecord {
            val db = AppDataHolder.database
            return if (db == null) {
                BPRecord(100, 75, 70).apply {
                    this.recordTime = System.currentTimeMillis()
                }
            } else {
                val dao = db.bpRecordDao
                // Sorting descending by insert id with a limit of 1 returns at most the single
                // most recent non-deleted row.
                val lastList = dao.queryBuilder()
                    .orderDesc(BPRecordDao.Properties.IdByInsertTime)
                    .where(BPRecordDao.Properties.IsDeleted.eq(false))
                    .limit(1)
                    .list()

                if (lastList.isEmpty()) {
                    BPRecord(100, 75, 70).apply {
                        this.recordTime = System.currentTimeMillis()
                    }
                } else {
                    // The time is reset to now and the remark is blanked, so only the numeric
                    // values carry over from the previous reading.
                    BPRecord(lastList[0]).apply {
                        recordTime = System.currentTimeMillis()
                        remark = ""
                    }
                }
            }
        }
    }

    companion object Navigator {
        /**
         * Putting a record into the intent is what switches the screen into edit mode. initView
         * reads it back as a Serializable under the same extra key.
         */
        fun launch(context: Context, item: BPRecord) {
            ActivityStarter.start(context, BPAddRecordActivity::class.java, arrayOf("" to item))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_bprecord
    }

    private val binding: AddRecordViewBinding by viewBinding(AddRecordViewBinding::bind)

    /**
     * Most setup runs inside a coroutine because new mode must first read the database. The age
     * dialog, the knowledge click handler and the scroll listener are registered synchronously, so
     * they exist before that coroutine has replaced record.
     */
    override fun initView() {
        val softInputHelper = SoftInputHelper(window.decorView) { }
        lifecycle.addObserver(softInputHelper)

        lifecycleScope.launch {
            // 1. 检查 Intent 中是否有传入的记录
            val existingRecord = intent.getSerializableExtra("") as? BPRecord
            if (existingRecord != null) {
                hasExistingRecord = true
                record = existingRecord
                age = existingRecord.age
                gender = existingRecord.gender
            }

            // 2. 如果没有现有记录，只创建新记录（不保存到数据库）
            if (!hasExistingRecord) {
                // 后台获取最后一条数据库数据
                val latestFromDb = withContext(Dispatchers.IO) {
                    // The main coroutine suspends here while the query runs on IO. The UI below is
                    // filled only after the template arrives.
                    LatestRecordLoader().load()
                }
                record = latestFromDb
                // The template's own age and gender are overwritten with the current defaults, not
                // taken from the last reading.
                record.age = age
                record.gender = gender
                // In new mode the save button is shown from the start. updateSaveButtonState also
                // never hides it while hasExistingRecord is false.
                binding.btnSave.visibility = View.VISIBLE
                // Snapshot taken after age and gender are applied, so those defaults do not count
                // as edits.
                savedRecord = record.createFromRecord()
            }

            // 如果有现有记录，保存原始数据用于比较
            if (hasExistingRecord) {
                // Edit mode takes its snapshot from the intent record, switches the title to the
                // detail string, and reveals delete.
                savedRecord = record.createFromRecord()
                binding.tvTitle.setText(R.string.detail)
                binding.btnDelete.visibility = View.VISIBLE
            }

            notes = record.getNotes()
            // The first check takes the record's own time. The second falls back to now when that
            // time is also 0 or negative.
            if (recordTime <= 0) {
                recordTime = record.recordTime
            }
            if (recordTime <= 0) {
                recordTime = System.currentTimeMillis()
            }
            // showRecord replaces record with a fresh copy and registers the picker listener
            // against that copy.
            showRecord(record)
            refreshNotes()
            // getOrNull leaves the text null when gender is outside GENDERS, for example -1,
            // instead of throwing.
            binding.tvGender.text = GENDERS.getOrNull(gender)?.let { getString(it) }
            binding.etAge.text = "$age"
            binding.btnSave.clickWithUtil {
                saveRecord()
            }
            binding.tvLastUpdateTime.clickWithUtil {
                // Confirming a time updates only recordTime. The record object keeps its old time
                // until finishResult.
                DateTimePickerDialog(this@BPAddRecordActivity).apply {
                    setTime(recordTime)
                    onConfirm = { time ->
                        recordTime = time
                        refreshRecordTime()
                        updateSaveButtonState()
                    }
                }.show()
            }
            binding.btnDelete.clickWithUtil {
                lifecycleScope.launch {
                    // Deletes on IO, skipping silently when there is no database.
                    // finishOrShowDetail is then called with defaults, so it finishes.
                    withContext(Dispatchers.IO) { AppDataHolder.database?.bpRecordDao?.delete(record) }
                    finishOrShowDetail()
                }
            }
            // The placeholder and the edit icon both open the same notes picker.
            binding.notePlaceholder.clickWithUtil {
                showNotesPicker()
            }
            binding.ivEdit.clickWithUtil {
                showNotesPicker()
            }
            binding.tvGender.clickWithUtil {
                // The gender choice goes to both the field and the record, because finishResult
                // and the change check read record.gender.
                GenderDialog(this@BPAddRecordActivity, gender) { selectedGender ->
                    gender = selectedGender
                    record.gender = selectedGender
                    binding.tvGender.text = getString(GENDERS[selectedGender])
                    updateSaveButtonState()
                }.show()
            }
            // Runs last so that the label shows the recordTime resolved above.
            refreshRecordTime()
        }

        // Registered outside the coroutine. In new mode, a pick made before the template loads is
        // overwritten when record is replaced, although the age field keeps the picked value.
        binding.llAge.clickWithUtil {
            InfoDialog(this, age) { selectedAge ->
                age = selectedAge
                record.age = selectedAge
                binding.etAge.text = "$selectedAge"
                updateSaveButtonState()
            }.show()
        }

        // A null item prompts through confirmExit with autoJump, which ends in finish. A real card
        // is remembered and prompts with saveIfNeed only, which ends by opening that card's
        // article.
        binding.resultKnowLedgeView.onItemClickListener = {
            if (it == null) {
                confirmExit(saveIfNeed = true, autoJump = true)
            } else {
                selectedKnowledge = it
                confirmExit(saveIfNeed = true)
                //埋点
                val tag = ""
                val value = listOf(
                    "",
                    "" + it.id
                ).joinToString("")
                // Logs the card click together with the card id.
                EventLogHelper.write(Logger.root, "event = $tag/$value", arrayOf(), tag, value)

            }
        }
        binding.nsScrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Stops collecting once three cards have been recorded as shown.
                if (cardKnowledgeList.size >= 3) {
                    return
                }
                // Cards are collected only while the knowledge view is visible, using a 56dp
                // offset, and after a recommendation list exists.
                val isKnowledgeVisible =
                    binding.resultKnowLedgeView.isVisible(0, resources.getDimensionPixelSize(R.dimen.dp_56))
                if (isKnowledgeVisible && knowledgeList.isNotNullOrEmpty()) {
                    LocaleTextHelper.collectShownCards(binding.resultKnowLedgeView, cardKnowledgeList, 0)
                }
            }
        })
        binding.resultKnowLedgeView.showCardKnowledgeList = cardKnowledgeList
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a result for request 1001 arrives, the notes view is redrawn and the picker
        // reopened.
        if (requestCode == 1001) {
            refreshNotes()
            showNotesPicker()
        }
    }

    override fun onBackPressed() {
        // Back goes through the same unsaved-changes check with default flags, so leaving never
        // opens a knowledge article.
        confirmExit()
    }

    private fun refreshRecordTime() {
        binding.tvLastUpdateTime.text = TimeHelper.formatDateTime(recordTime)
    }

    /**
     * Called on every picker change. Each call copies the record, re-registers the listener, and
     * recomputes stage colour, texts, stage list and recommendations from the current values.
     */
    private fun showRecord(r: BPRecord) {
        val binding = this.binding
        record = BPRecord(r)
        // The picker's view id selects the field. Any id other than systolic or diastolic is
        // treated as pulse.
        binding.rpv.setValueChangeListener(record) { picker, _, _ ->
            val value = picker.contentByCurrValue.toInt()
            when (picker.id) {
                R.id.npvSystolic -> record.systolic = value
                R.id.npvDiastolic -> record.diastolic = value
                else -> record.pulse = value
            }
            // A redraw is needed because a single value change can move the reading into another
            // stage.
            showRecord(record)
            updateSaveButtonState()
        }
        //画文本
        val stageColor = ResourcesCompat.getColor(
            resources,
            when (record.getStage()) {
                BPStage.HYPOTENSION -> R.color.stage_hypotension
                BPStage.NORMAL -> R.color.stage_normal
                BPStage.ELEVATED -> R.color.stage_elevated
                BPStage.HYPOTENSION_1 -> R.color.stage_hypotension_1
                BPStage.HYPOTENSION_2 -> R.color.stage_hypotension_2
                BPStage.HYPERTENSIVE -> R.color.stage_hypotensive
            }, null
        )
        // The elevated stage uses a separate map colour for the picker and the result text.
        // Because resolved colour ints are compared, any stage resolving to the same colour value
        // also switches.
        val sectionColor = if (ContextCompat.getColor(this, R.color.stage_elevated) == stageColor) {
            ContextCompat.getColor(this, R.color.stage_elevated_map)
        } else {
            stageColor
        }
        binding.rpv.setSelectedColor(sectionColor)
        binding.tvResult.setTextColor(sectionColor)
        val strResult = getString(record.getStage().nameRes())
        // The text is assigned only when it differs, avoiding a redundant update on every picker
        // tick.
        if (binding.tvResult.text != strResult) binding.tvResult.text = strResult
        // 根据阶段设置血压范围文本
        val rangeResId = when (record.getStage()) {
            BPStage.HYPOTENSION -> R.string.range_hypotension
            BPStage.NORMAL -> R.string.range_normal
            BPStage.ELEVATED -> R.string.range_elevated
            BPStage.HYPOTENSION_1 -> R.string.range_hypertension_1
            BPStage.HYPOTENSION_2 -> R.string.range_hypertension_2
            BPStage.HYPERTENSIVE -> R.string.range_hypertensive
        }
        binding.tvStageName.text = getString(rangeResId)

        // 根据阶段设置文本
        val contentResId = when (record.getStage()) {
            BPStage.HYPOTENSION -> R.string.hypotension_reading
            BPStage.NORMAL -> R.string.normal_reading
            BPStage.ELEVATED -> R.string.elevated_reading
            BPStage.HYPOTENSION_1 -> R.string.hypertension_1_reading
            BPStage.HYPOTENSION_2 -> R.string.hypertension_2_reading
            BPStage.HYPERTENSIVE -> R.string.hypertensive_reading
        }
        binding.tvStageContent.text = getString(contentResId)
        //画阶段列表
        val stageAdapter = BPStagesAdapter(this, record.getStage())
        binding.rvStage.adapter = stageAdapter
        // The stage is positioned by its index in the enum's declaration order.
        binding.clStageRange.setStage(BPStage.values().toList().indexOf(record.getStage()))

        //显示推荐知识
        val stage = record.getStage()
        val data = mutableListOf<KnowledgeId>()
        // The hypertensive stage adds articles 26 and 27 at priority 1 and the shared group at
        // priority 2. Every other stage adds group 21–30 at priority 2 and the shared group at
        // priority 1.
        when (stage) {
            BPStage.HYPERTENSIVE -> {
                data.addAll(
                    KnowledgeRepo.withPriority(
                        listOf(
                            KnowledgeId.KNOWLEDGE_26,
                            KnowledgeId.KNOWLEDGE_27,
                        ), priority = 1
                    )
                )
                data.addAll(
                    KnowledgeRepo.withPriority(
                        listOf(
                            KnowledgeId.KNOWLEDGE_23,
                            KnowledgeId.KNOWLEDGE_31,
                            KnowledgeId.KNOWLEDGE_33,
                            KnowledgeId.KNOWLEDGE_34,
                            KnowledgeId.KNOWLEDGE_35,
                        ), priority = 2
                    )
                )
            }

            else -> {
                data.addAll(
                    KnowledgeRepo.withPriority(
                        listOf(
                            KnowledgeId.KNOWLEDGE_21,
                            KnowledgeId.KNOWLEDGE_22,
                            KnowledgeId.KNOWLEDGE_24,
                            KnowledgeId.KNOWLEDGE_25,
                            KnowledgeId.KNOWLEDGE_28,
                            KnowledgeId.KNOWLEDGE_29,
                            KnowledgeId.KNOWLEDGE_30,
                        ), priority = 2
                    )
                )
                data.addAll(
                    KnowledgeRepo.withPriority(
                        listOf(
                            KnowledgeId.KNOWLEDGE_23,
                            KnowledgeId.KNOWLEDGE_31,
                            KnowledgeId.KNOWLEDGE_33,
                            KnowledgeId.KNOWLEDGE_34,
                            KnowledgeId.KNOWLEDGE_35,
                        ), priority = 1
                    )
                )
            }
        }
        knowledgeList = data
        // knowledgeList is also read by the scroll listener to decide whether cards can be
        // collected.
        binding.resultKnowLedgeView.showData(knowledgeList!!, 1)
    }

    /**
     * Opens the picker with pending picks from a cancelled session if any, otherwise with the
     * confirmed notes.
     */
    private fun showNotesPicker() {
        notesDialog?.dismiss()
        notesDialog = NotesPickerDialog(
            activity = this,
            pickedNotes = pendingNotes ?: notes,
            tagList = NoteTags.bloodPressure,
            tags = NoteIcons.icons,
            requestCode = 1,
            submitNotesCallback = { isCanceled, notes ->
                if (isCanceled) {
                    // Cancelling keeps the picks only as pending. Submitting commits them to notes
                    // and clears pending. Either way, the view and the save button are refreshed.
                    pendingNotes = notes
                } else {
                    this.notes = notes
                    pendingNotes = null
                }
                refreshNotes()
                updateSaveButtonState()
            },
        )
        notesDialog?.setOnDismissListener {
            pendingNotes = null
        }
        notesDialog?.show()
        // Cleared right after show, so pending picks seed only the one opening that received them.
        pendingNotes = null
    }

    /**
     * The checks run in order and the first one that matches decides the result. For example, in
     * edit mode with systolic moved from 120 to 125, the second check yields true and the button
     * appears. The time checks then treat the reading as unchanged when either the normalised or
     * the raw record time equals recordTime.
     */
    private fun updateSaveButtonState() {
        // 判断是否需要显示保存按钮
        val hasChanged = when {
            savedRecord == null -> true
            record.systolic != savedRecord!!.systolic -> true
            record.diastolic != savedRecord!!.diastolic -> true
            record.pulse != savedRecord!!.pulse -> true
            record.gender != savedRecord!!.gender -> true
            record.age != savedRecord!!.age -> true
            // Notes are compared as joined strings, so null notes and an empty list count as
            // equal.
            savedRecord!!.getNotes().joinToString() != (notes?.joinToString() ?: "") -> true
            TimeHelper.normalizeTime(record.recordTime) == recordTime -> false
            record.recordTime == recordTime -> false

            else -> {
                true
            }
        }

        // Hidden only for an unchanged existing record. Showing the button resets its text to
        // save, replacing the done text that finishOrShowDetail may have set.
        if (!hasChanged && hasExistingRecord) {
            binding.btnSave.visibility = View.GONE
        } else {
            binding.btnSave.visibility = View.VISIBLE
            binding.btnSave.text = getString(R.string.save)
        }
    }

    /**
     * With no notes, the placeholder is shown. Otherwise a row flexbox and adapter are created
     * once, and later calls only replace the adapter's data. Each note is rendered as a hash mark,
     * its localised text and a trailing space.
     */
    private fun refreshNotes() {
        if (notes.isNullOrEmpty()) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.rvNotes.visibility = View.GONE
        } else {
            binding.tvNotes.visibility = View.GONE
            binding.rvNotes.visibility = View.VISIBLE
            if (binding.rvNotes.layoutManager == null) {
                binding.rvNotes.layoutManager = FlexboxLayoutManager(this).apply {
                    flexDirection = FlexDirection.ROW
                }
                binding.rvNotes.adapter = NotesAdapter(
                    notes?.map {
                        "#${LocaleTextHelper.getNoteText(it, this)} "
                    }?.toMutableList())
            } else {
                binding.rvNotes.adapter.let {
                    (it as NotesAdapter).setNewData(notes?.map {
                        "#${LocaleTextHelper.getNoteText(it, this)} "
                    }?.toMutableList())
                }
            }
        }
        binding.tvNotes.visibility = if (notes.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.rvNotes.visibility = if (notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Prompts when the save button shows the save text, or whenever the record is new. For
     * example, an unchanged existing record has a hidden button and goes straight to
     * finishOrShowDetail. After a save-and-jump the button reads done, so no prompt appears until
     * an edit resets the text.
     */
    private fun confirmExit(saveIfNeed: Boolean = false, autoJump: Boolean = false) {
        if ((binding.btnSave.visibility == View.VISIBLE && binding.btnSave.text.equals(
                getString(
                    R.string.save
                )
            )) || !hasExistingRecord
        ) {
            // 检查是否有未保存的修改
            ConfirmDialog(
                context = this,
                messageRes = if (saveIfNeed) R.string.unsaved_changes else R.string.save_editing_ask,
                titleRes = if (saveIfNeed) R.string.do_you_want_to_save_before_going_on else null,
                positiveRes = R.string.save,
                negativeRes = if (saveIfNeed) R.string.dont_save else R.string.discard,
                onPositive = {
                    saveRecord(saveIfNeed, autoJump)
                },
                onNegative = {
                    finishOrShowDetail(saveIfNeed, autoJump)
                },
            ).show()
        } else {
            finishOrShowDetail(saveIfNeed, autoJump)
        }
    }

    /**
     * A reading whose diastolic is not below systolic, such as 80/80 or 90/80, shows a toast and
     * nothing is saved.
     */
    private fun saveRecord(saveIfNeed: Boolean = false, autoJump: Boolean = false) {
        if (record.diastolic >= record.systolic) {
            ToastUtils.show(this, getString(R.string.please_note))
            return
        }
        lifecycleScope.launch {
            // Only new records are checked for other readings on the same day. Edits are saved
            // directly.
            if (!hasExistingRecord) {
                // 后台检查记录
                val recordsInRange = withContext(Dispatchers.IO) {
                    RecordsInRangeLoader(this@BPAddRecordActivity).load()
                }
                val hasRecords = recordsInRange.isNotEmpty()
                if (hasRecords) {
                    // When the user covers, the same-day records are deleted before saving. When
                    // the user adds, they are kept.
                    ConfirmDialog(
                        context = this@BPAddRecordActivity,
                        messageRes = R.string.already_have,
                        positiveRes = R.string.cover_previous_records,
                        negativeRes = R.string.add,
                        onPositive = CoverPreviousCallback(
                            this@BPAddRecordActivity,
                            recordsInRange,
                            saveIfNeed,
                            autoJump
                        ),
                        onNegative = AddNewRecordCallback(
                            this@BPAddRecordActivity,
                            saveIfNeed,
                            autoJump
                        ),
                    ).show()
                } else {
                    // Only age is written back as the default here. gender is not.
                    BPSettings.age = record.age
                    finishResult(saveIfNeed, autoJump)
                }
            } else {
                BPSettings.age = record.age
                finishResult(saveIfNeed, autoJump)
            }
        }
    }

    /**
     * 查询时间范围内记录的 Loader 对象
     *
     * 用于在后台线程查询记录时间当天的血压记录
     */
    class RecordsInRangeLoader(
        private val activity: BPAddRecordActivity
    ) {

        /**
         * Reads the activity's current recordTime, so it must run after any time change. It
         * returns the non-deleted rows between the start and end of that day, or an empty list
         * when there is no database.
         */
        suspend fun load(): MutableList<BPRecord> {
            val startTime = TimeHelper.startOfDay(activity.recordTime)
            val endTime = TimeHelper.endOfDay(activity.recordTime)
            val db = AppDataHolder.database
            return if (db == null) {
                mutableListOf()
            } else {
                val dao = db.bpRecordDao
                dao.queryBuilder()
                    .where(
                        BPRecordDao.Properties.RecordTime.between(startTime, endTime),
                        BPRecordDao.Properties.IsDeleted.eq(false)
                    )
                    .list()
            }
        }
    }

    /**
     * 覆盖之前记录的回调对象
     *
     * 用于处理用户选择覆盖已有记录的操作
     */
    class CoverPreviousCallback(
        private val activity: BPAddRecordActivity,
        private val list: List<BPRecord>,
        private val saveIfNeed: Boolean,
        private val autoJump: Boolean
    ) : () -> Unit {

        /**
         * The dialog callback is not a coroutine, so it launches in the activity's lifecycle scope
         * to call the suspending save path.
         */
        override fun invoke() {
            activity.lifecycleScope.launch {
                activity.coverPreviousRecords(
                    list,
                    saveIfNeed,
                    autoJump
                )
            }
        }
    }

    /**
     * 添加新记录的回调对象
     *
     * 用于处理用户选择添加新记录的操作
     */
    class AddNewRecordCallback(
        private val activity: BPAddRecordActivity,
        private val saveIfNeed: Boolean,
        private val autoJump: Boolean
    ) : () -> Unit {

        /**
         * Keeps the same-day records and saves this one as an additional reading.
         */
        override fun invoke() {
            activity.lifecycleScope.launch {
                activity.finishResult(
                    saveIfNeed, autoJump
                )
            }
        }
    }

    // 先在后台删除已有记录，再按覆盖方式保存
    private suspend fun coverPreviousRecords(list: List<BPRecord>, saveIfNeed: Boolean, autoJump: Boolean) {
        // The same-day records are deleted in one transaction on IO before the new record is
        // written with the cover flag set.
        withContext(Dispatchers.IO) {
            AppDataHolder.database?.bpRecordDao?.deleteInTx(list)
        }
        finishResult(saveIfNeed, autoJump, isCover = true)
    }

    /**
     * Everything touching the record, settings and database runs on IO. Result, tracking and
     * navigation run afterwards on the main thread.
     */
    private suspend fun finishResult(
        saveIfNeed: Boolean = false,
        autoJump: Boolean = false,
        isCover: Boolean = false
    ) {
        withContext(Dispatchers.IO) {

            // Notes and the chosen time are copied into the record only now. Before this point,
            // edits to them live only in the activity fields.
            notes?.let { record.setNotes(it) }
            if (recordTime != 0L) {
                record.recordTime = recordTime
            }
            // Only new records get a creation time. When sync is enabled, they also send a payload
            // of creation time, record time, pulse, notes and the cover flag.
            if (!hasExistingRecord) {
                record.createTime = System.currentTimeMillis()
                if (SyncSettings.isSyncEnabled) {
                    val payload = SyncPayload(
                        record.createTime,
                        record.recordTime,
                        record.pulse,
                        record.getNotes(),
                        isCover,
                    )
                    SyncClient.send(payload)
                    TrackerHelper.track(this@BPAddRecordActivity, "", payload.toString())
                }
            }
            record.updateTime = System.currentTimeMillis()
            // Unset values, gender -1 or age 0, fall back to the stored defaults before writing.
            if (record.gender == -1) {
                record.gender = BPSettings.gender
            }
            if (record.age == 0) {
                record.age = BPSettings.age
            }
            // insertOrReplace writes the record. Without a database nothing is stored, but the
            // flow still sets the result and navigates.
            if (AppDataHolder.database != null) {
                val recordValue = "" + (record.createTime)
                Logger.tree.log(recordValue)
                AppDataHolder.database!!.bpRecordDao.insertOrReplace(record)
                TrackerHelper.track(this@BPAddRecordActivity, "", "")
            }
            if (!hasExistingRecord) {
                val tag = ""
                val value = emptyArray<String>().joinToString("")
                EventLogHelper.write(Logger.root, "event = $tag/$value", arrayOf(), tag, value)
            }

            // The saved-record counter grows only for new records, not for edits.
            if (!hasExistingRecord) {
                BPSettings.recordCount = BPSettings.recordCount + 1
            }
        }

        // Back on the main thread, new records clear the pending sync and cover flags.
        if (!hasExistingRecord) {
            TrackerHelper.track(this, "", "")
            BPSettings.needSync = false
            BPSettings.needCover = false
        }
        if (autoJump) {
            if (!hasExistingRecord) {
                TrackerHelper.track(this, "", "")
            }
        }
        val data = Intent()
        data.putExtra(
            "",
            !hasExistingRecord
        )
        setResult(RESULT_OK, data)
        TrackerHelper.track(this, "", "")
        // finish only schedules closing, so the lines after it still run and lastAction is set
        // afterwards.
        finishOrShowDetail(saveIfNeed, autoJump)
        TrackerHelper.track(this, "", "")
        BPSettings.lastAction = 1
    }

    /**
     * Without saveIfNeed, or with autoJump, the activity finishes. Otherwise it stays open as the
     * detail of the current record (delete shown, snapshot refreshed) and opens the selected
     * article. This also happens after choosing not to save in confirmExit.
     */
    private fun finishOrShowDetail(saveIfNeed: Boolean = false, autoJump: Boolean = false) {
        if (saveIfNeed) {
            if (autoJump) {
                TrackerHelper.track(this, "", "")
                TrackerHelper.track(this, "", "")
                finish()
            } else {
                if (binding.btnSave.visibility == View.VISIBLE) {
                    binding.btnSave.text = getString(R.string.done)
                }
                hasExistingRecord = true
                binding.btnDelete.visibility = View.VISIBLE
                savedRecord = record.createFromRecord()
                KnowledgeDetailActivity.start(this, selectedKnowledge)
            }
        } else {
            finish()
        }
    }
}
