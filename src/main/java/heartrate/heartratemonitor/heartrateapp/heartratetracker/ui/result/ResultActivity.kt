/*
 * Shows one heart-rate reading so the user can enter it, edit it or finish it. A reading comes in
 * one of three modes: a new blank record, a stored record (hasData), or a record passed in that is
 * not yet finalized (both flags false). initView(Bundle) settles the record from the intent extra,
 * the saved state and the BPSettings defaults, and keeps a copy in savedHeartRate; the no-argument
 * initView then wires the views and dialogs. Each edit writes into heartRate and calls
 * updateIntervalViews and refreshSaveState. Leaving goes through finishOrReset, an optional
 * confirm dialog, finishWithSave and saveRecord, and ends in finishOrNavigate.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import cache.DataCache
import ext.click as setOnThrottleClick
import com.android.module.framework.activity.KnowledgeDetailActivity
import com.android.module.framework.adapter.NotesAdapter
import com.android.module.framework.utils.SoftInputHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.honor.ctss.tjzj.R
import common.isNotNullOrEmpty
import config.RemoteConfig as ConfigHelper
import core.ExpandAnimator
import strings.StringDecryptor
import databinding.ItemBpmIntervalBinding
import databinding.ResultViewHolder
import decoration.KnowledgeItemDecoration
import dialog.AgeDialog
import common.ConfirmDialog
import dialog.GenderDialog
import dialog.NotesPickerDialog
import event.EventCenter
import ext.duplicate
import ext.genderText
import ext.intervalList
import ext.isReadOnly
import ext.isResting
import ext.isSameAs
import ext.knowledgeList
import ext.stateText
import guide.GuideDialog
import heartrate.heartratemonitor.heartrateapp.heartratetracker.adapter.IntervalAdapter
import heartrate.heartratemonitor.heartrateapp.heartratetracker.db.HeartRateInfo
import helpers.EventLogHelper as EventLogger
import util.KeyboardUtils as KeyboardHelper
import helper.ResultRecord
import helper.ResultRecordStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation.ActivityStarter
import notes.NoteIcons
import picker.DateTimePickerDialog
import data.HeartRateRepository
import security.SignatureVerifier as SignatureChecker
import settings.BPSettings
import knowledge.KnowledgeId
import settings.MeasureStateType
import state.MeasureStateDialog
import display.StatusBarUtil as StatusBarHelper
import time.TimeFormatter
import toast.ToastUtils as Toaster
import prefs.UserSettings
import util.LocaleTextHelper
import util.RtlUtils as SystemUtils
import viewext.isVisibleOnScreen
import viewext.underline

/**
 * Screen state sits in fields shared by every handler. isNewRecord and hasData pick the mode,
 * heartRate holds the live edits, and savedHeartRate is the copy that change detection compares
 * against.
 */
class ResultActivity : BaseActivity() {

    /**
     * 心率數據
     */
    private var heartRate: HeartRateInfo? = null

    /**
     * 儲存前原始心率數據
     */
    private var savedHeartRate: HeartRateInfo? = null

    /**
     * 是否新紀錄
     */
    private var isNewRecord = false

    /**
     * 是否有數據（編輯狀態）
     */
    private var hasData = false

    /**
     * Reduces to isNewRecord || isReadOnly() == false. Because it is lazy, it is read once, after
     * initView(Bundle) has set isNewRecord. Later changes to isNewRecord in finishOrNavigate do
     * not change it.
     */
    private val isEditable: Boolean by lazy {
        (!isNewRecord && heartRate?.isReadOnly() == false) || isNewRecord
    }
    /**
     * Set when a knowledge card is tapped, then passed to KnowledgeDetailActivity.start after the
     * record has been saved.
     */
    private var selectedKnowledge: KnowledgeId? = null
    /**
     * 記錄時間
     */
    private var recordTime = 0L
    /**
     * 临时缓存的笔记
     */
    private var pendingNotes: List<String>? = null
    /**
     * Confirmed notes. They go into the saved state, are written to the record in saveRecord, and
     * are compared with the copy in refreshSaveState.
     */
    private var notes: List<String>? = null
    /**
     * The list last given to knowledgeView; the scroll listener collects shown cards only while it
     * is non-empty.
     */
    private var knowledgeList: List<KnowledgeId?>? = null
    /**
     * Shared with knowledgeView as showCardKnowledgeList; the scroll listener stops adding to it
     * once it holds 3 entries.
     */
    private val cardKnowledgeList: ArrayList<KnowledgeId?> = ArrayList()

    /**
     * Binds the first child of the content frame, so it may only be read after the layout from
     * getLayoutId has been set as the content.
     */
    private val binding: ResultViewHolder by viewBinding { activity: ResultActivity ->
        ResultViewHolder.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Kept so that showNotesDialog and onDestroy can dismiss an earlier picker before or at
     * teardown.
     */
    private var notesDialog: NotesPickerDialog?=null
    private var currentDialog: Dialog?=null
    /**
     * Turns true once refreshSaveState shows the bottom save layer. It survives recreation through
     * the bundle and forces the layer visible again in initView.
     */
    private var layerVisible = false
    private val intervalAdapter: IntervalAdapter by lazy { IntervalAdapter() }
    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }




    override

    /**
     * Routes back through finishOrReset with no save target and no knowledge navigation, so
     * unsaved edits raise a confirm dialog instead of closing at once.
     */
    fun onBackPressed() {
        finishOrReset(false, false)
    }

    override

    /**
     * Empties the static ResultRecordStore list that initView appended to, so entries do not carry
     * over to the next result screen.
     */
    fun onDestroy() {
        super.onDestroy()
        notesDialog?.dismiss()
        if (ResultRecordStore.records.isNotNullOrEmpty()) {
            ResultRecordStore.records.clear()
        }
        DataCache.getInstance(this).release()
    }

    override

    /**
     * Record, time and notes are written only when heartRate exists. Notes are written only when
     * the list really is an ArrayList, because putStringArrayList takes that type. The layer flag
     * is always written.
     */
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        heartRate?.let {
            outState.putSerializable(StringDecryptor.decrypt("", ""), it)
            outState.putLong(KEY_RECORD_TIME, recordTime)
            if (notes.isNotNullOrEmpty() && notes is ArrayList<*>) {
                outState.putStringArrayList(KEY_NOTES, notes as? ArrayList<String>)
            }
        }
        outState.putBoolean(KEY_LAYER_VISIBLE, layerVisible)
    }

    override

    /**
     * For request 1001, redraws the notes list and reopens the picker. The picker then starts from
     * pendingNotes if a temporary selection is waiting.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            updateNotesView()
            showNotesDialog()
        }
    }

    override

    /**
     * Order matters here. The intent extra decides isNewRecord and hasData before a blank record
     * replaces a null one. Then bundle values override a few fields, and defaults fill whatever is
     * still unset.
     */
    fun initView(savedInstanceState: Bundle?) {
        if (heartRate == null) {
            heartRate = intent.getSerializableExtra(StringDecryptor.decrypt("", "")) as? HeartRateInfo
        }
        // hasData can only be true when a record came from the intent, so hasData implies
        // !isNewRecord.
        isNewRecord = heartRate == null
        hasData = heartRate?.id != null && heartRate?.longBak1 != -1L
        if (heartRate == null) {
            heartRate = HeartRateInfo().also {
                it.age = BPSettings.age
                it.gender = BPSettings.gender
            }
        }
        // Only gender, age, measureState and bpm are restored from the bundle; id, notes and the
        // other fields stay as the intent gave them.
        val restoredHeartRate = savedInstanceState?.getSerializable(StringDecryptor.decrypt("", "")) as? HeartRateInfo
        if (restoredHeartRate != null) {
            heartRate!!.gender = restoredHeartRate.gender
            heartRate!!.age = restoredHeartRate.age
            heartRate!!.measureState = restoredHeartRate.measureState
            heartRate!!.bpm = restoredHeartRate.bpm
        }
        if (savedInstanceState != null) {
            recordTime = savedInstanceState.getLong(KEY_RECORD_TIME)
            notes = savedInstanceState.getStringArrayList(KEY_NOTES)
            layerVisible = savedInstanceState.getBoolean(KEY_LAYER_VISIBLE, false)
        }
        // A gender of -1 and an age of 0 count as unset and take the saved BPSettings values.
        heartRate?.apply {
            if (gender == -1) {
                gender = BPSettings.gender
            }
            if (age == 0) {
                age = BPSettings.age
            }
            // Inside apply, a bare recordTime and notes resolve to the HeartRateInfo's own
            // properties, so the activity fields need the this@ResultActivity qualifier. Example:
            // a bundle time of 0 takes the record's time, and if that is also 0 the current clock
            // is used.
            if (this@ResultActivity.recordTime <= 0L) {
                this@ResultActivity.recordTime = recordTime
            }
            if (this@ResultActivity.recordTime <= 0L) {
                this@ResultActivity.recordTime = System.currentTimeMillis()
            }
            if (measureState.isNullOrEmpty()) {
                measureState = BPSettings.measureState
            }
            // Notes restored from the bundle win; otherwise the record's stored notes are used.
            if (this@ResultActivity.notes.isNullOrEmpty()) {
                this@ResultActivity.notes = notes
            }
        }
        // The copy is taken after defaults are applied, so filling in defaults alone does not
        // count as an edit.
        if (hasData || !isNewRecord) {
            savedHeartRate = heartRate?.duplicate()
        }
        // the views show the record, so they are set up once it is read
        initView()
    }

    override

    /**
     * Called once from initView(Bundle), after heartRate is guaranteed non-null, so the
     * heartRate!! uses below rely on that order.
     */
    fun initView() {
        // stateMode is reset here and recomputed further down from the record's measure state.
        BPSettings.inResultPage = true
        BPSettings.stateMode = 0
        if ((isNewRecord || !hasData) && BPSettings.showRecordTip) {
            BPSettings.showRecordTip = false
        }
        lifecycleScope.launch {
            delay(50)
            if (isFinishing) {
                return@launch
            }
        }
        window.decorView.let {
            // Drops focus from the bpm field when the soft keyboard reports closed; the helper
            // follows the activity lifecycle as an observer.
            val helper = SoftInputHelper(it) { isOpen ->
                if (!isOpen && binding.etBpm.isFocused) {
                    binding.etBpm.clearFocus()
                }
            }
            lifecycle.addObserver(helper)
        }
        binding.cardView.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = -resources.getDimensionPixelOffset(R.dimen.dp_4)
            this.layoutParams = layoutParams
        }
        // A new record starts with an empty field so the user types the bpm; other modes show the
        // stored value.
        binding.etBpm.setText(if (isNewRecord) null else heartRate?.bpm.toString())
        binding.tvAge.text = (heartRate?.age ?: BPSettings.age).toString()
        // Like the gender and state dialogs below, the callback writes into heartRate, then
        // redraws the intervals and rechecks the save state.
        binding.layoutAge.setOnThrottleClick {
            AgeDialog(this, heartRate?.age ?: BPSettings.age) { age ->
                heartRate?.age = age
                binding.tvAge.text = age.toString()
                updateIntervalViews()
                refreshSaveState()
            }.show()
        }
        binding.rvInterval.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvInterval.adapter = intervalAdapter
        val topSpace = resources.getDimensionPixelOffset(R.dimen.dp_12)
        val itemSpace = resources.getDimensionPixelOffset(R.dimen.dp_4)
        // Only the top and item spacing are non-zero; no divider is drawn.
        binding.rvInterval.addItemDecoration(
            KnowledgeItemDecoration(null).apply {
                orientation = 0
                this.topSpace = topSpace
                bottomSpace = 0
                leftSpace = 0
                rightSpace = 0
                dividerPadding = 0
                dividerColor = 0
                this.itemSpace = itemSpace
                dividerDrawable = null
                dividerHeight = 0
            })
        binding.tvGender.visibility = View.VISIBLE
        binding.tvGender.setOnThrottleClick {
            GenderDialog(this, heartRate!!.gender) { gender ->
                heartRate?.gender = gender
                updateGenderView()
                updateIntervalViews()
                refreshSaveState()
            }.show()
        }
        updateIntervalViews()
        showRecordTime()
        binding.tvState.text = heartRate?.stateText()
        updateGenderView()
        updateNotesView()
        binding.etBpm.isEnabled = isEditable
        binding.ivEdit.visibility = if (isEditable) View.VISIBLE else View.GONE
        if (isEditable) {
            // Any focus change on the container rechecks the save state, for example after the
            // user leaves the bpm field.
            binding.bpmContainer.focusListeners.add(View.OnFocusChangeListener { _, _ ->
                refreshSaveState()
            })
            // Touching anywhere in the bpm area focuses the field. Returning false lets the touch
            // keep going to other handlers.
            binding.bpmLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.etBpm.requestFocus()
                }
                false
            }
        }

        // Empty or non-numeric text sets bpm to 0, which hides the interval group in
        // updateIntervalViews. The save text is dimmed while the field is empty.
        binding.etBpm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setSaveTextColor(!s.isNullOrEmpty())
                heartRate?.bpm = s?.toString()?.toIntOrNull() ?: 0
                updateIntervalViews()
            }
        })
        // Three layouts follow. A new record gets the bottom layer and the keyboard. A stored
        // record hides the layer and shows delete. A pending record shows the layer with a
        // highlighted "done" label and a disabled time view.
        if (isNewRecord) {
            // 新记录
            binding.groupInfo.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.GONE
            binding.tvDiscard.visibility = View.GONE
            binding.layerBottom.visibility = View.VISIBLE
            binding.tvTitle.text = getString(R.string.record)
            // Posted with a delay so focus and the keyboard request happen after the screen is
            // laid out.
            binding.etBpm.postDelayed({
                binding.etBpm.requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etBpm, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
            setSaveTextColor(false)
        } else if (hasData) {
            // 有数据
            binding.groupInfo.visibility = View.VISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvDiscard.visibility = View.GONE
            binding.layerBottom.visibility = View.GONE
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, binding.contentLayout.paddingTop, binding.contentLayout.paddingRight,
                resources.getDimensionPixelOffset(R.dimen.dp_30)
            )
        } else {
            binding.tvTime.setEnabled(false)
            binding.groupInfo.visibility = View.INVISIBLE
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvDiscard.visibility = View.GONE
            binding.layerBottom.visibility = View.VISIBLE
            setSaveTextColor(true)
            binding.tvSave.text = getString(R.string.done)
        }
        binding.layoutTime.isEnabled = isEditable

        binding.ivTimeArrow.visibility = if (isEditable) View.VISIBLE else View.GONE

        // Restores the bottom layer that was visible before recreation, whatever the mode chose
        // above.
        if (layerVisible) {
            binding.layerBottom.visibility = View.VISIBLE
        }

        binding.tvState.setOnThrottleClick {
            MeasureStateDialog(this, false, heartRate!!.measureState) { state ->
                heartRate?.measureState = state
                binding.tvState.text = heartRate?.stateText()
                updateIntervalViews()
                refreshSaveState()
            }.apply {
                buttonText = getString(R.string.save)
            }.show()
        }

        binding.layoutTime.setOnThrottleClick {
            // currentDialog tracks the open picker and is cleared when it is dismissed.
            val pickerDialog = DateTimePickerDialog(this)
            pickerDialog.setTime(recordTime)
            pickerDialog.onConfirm = { time ->
                recordTime = time
                showRecordTime()
                refreshSaveState()
            }
            currentDialog = pickerDialog
            pickerDialog.setOnDismissListener { currentDialog = null }
            pickerDialog.show()
        }

        binding.layoutNotes.setOnThrottleClick {
            showNotesDialog()
        }

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.tvDiscard.setOnThrottleClick {
            ConfirmDialog(
                context = this,
                titleRes = R.string.do_you_want_to_discard,
                positiveRes = R.string.discard,
                negativeRes = R.string.cancel,
                onPositive = { finish() }
            ).show()
        }

        // Saves without going to knowledge, so the run ends in finish().
        binding.tvSave.setOnThrottleClick {
            finishWithSave(false, false)
        }

        // The repository delete runs in the lifecycle coroutine, and the screen finishes after it
        // returns.
        binding.tvDelete.setOnThrottleClick {
            ConfirmDialog(
                context = this,
                titleRes = R.string.delete_tip_1,
                positiveRes = R.string.delete,
                negativeRes = R.string.cancel,
                onPositive = {
                    lifecycleScope.launch {
                        heartRate?.let { HeartRateRepository.delete(it) }
                        finish()
                    }
                }
            ).show()
        }

        // The arrow turns 90° (−90° in RTL), and its selected state is the expanded flag that
        // refreshSaveState reads later.
        binding.ivExpand.setOnThrottleClick {
            val degrees = if (SystemUtils.isRtl()) -90f else 90f
            val expanded = !it.isSelected
            it.animate().rotation(if (expanded) degrees else 0f).setDuration(500).start()
            it.isSelected = expanded
            binding.sliceView.animateHeight(it.isSelected)
            val intervals = heartRate?.intervalList()
            ExpandAnimator.animateExpand(
                binding.rvInterval, it.isSelected, intervals!!.size,
                ItemBpmIntervalBinding.bind(layoutInflater.inflate(R.layout.item_bpm_interval, null, false)).root,
                false, R.dimen.dp_12, 0L, R.dimen.dp_23
            )
        }
        BPSettings.inResultPage = false
        lifecycleScope.launch {
            binding.scrollView.scrollTo(0, 0)
        }
        // 1 means resting and 2 means exercise. Combining rule: an unset mode (0) takes the new
        // state, and a mode that differs becomes 3. Example: stateMode 1 meeting state 2 gives 3.
        val isRestingState =
            MeasureStateType.values().firstOrNull { it.value == heartRate!!.measureState }?.let { it.isResting } ?: false
        val state = if (isRestingState) 1 else 2

        BPSettings.let {
            if (it.stateMode != 0) {
                if (state != it.stateMode) {
                    it.stateMode = 3
                }
            } else {
                it.stateMode = state
            }
        }
        // These entries are matched in refreshSaveState and cleared in onDestroy.
        heartRate?.let {
            ResultRecordStore.records.add(ResultRecord(it.gender, it.age, it.isResting(), it.bpm))
        }

        // A null item saves the record, posts the knowledge events and finishes. A real card is
        // remembered, saved, and opened in KnowledgeDetailActivity through finishOrNavigate, and
        // its id is added to the logged value.
        binding.knowledgeView.onItemClickListener = {
            if (it == null) {
                finishOrReset(true, true)
            } else {
                selectedKnowledge = it
                finishOrReset(true, false)
                val key = StringDecryptor.decrypt("", "")
                val value = arrayOf(
                    StringDecryptor.decrypt("", ""),
                    StringDecryptor.decrypt("", "") + it.id
                ).joinToString("&")
                EventLogger.write(Logger.tree, "event = $key/$value", arrayOf(), key, value)
            }
        }


        // Knowledge cards appear only for a positive bpm; a null list becomes an empty one.
        if ((heartRate?.bpm ?: 0) > 0) {
            binding.knowledgeView.visibility = View.VISIBLE
            val list = heartRate?.let { it.knowledgeList(this) }.let { if (it == null) ArrayList() else it }
            knowledgeList = list
            binding.knowledgeView.showData(list, 0)
        } else {
            binding.knowledgeView.visibility = View.GONE
        }

        if (SystemUtils.isRtl()) {
            binding.bpmLayout.scaleX = -1f
            binding.ivEdit.scaleX = -1f
        }

        // While fewer than 3 cards have been collected and knowledgeView is on screen (with a
        // dp_56 inset), the cards now shown are added to cardKnowledgeList.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (cardKnowledgeList.size < 3) {
                if (binding.knowledgeView.isVisibleOnScreen(0, resources.getDimensionPixelSize(R.dimen.dp_56))) {
                    if (knowledgeList.isNotNullOrEmpty()) {
                        LocaleTextHelper.collectShownCards(binding.knowledgeView, cardKnowledgeList, 0)
                    }
                }
            }
        })
        binding.knowledgeView.showCardKnowledgeList = cardKnowledgeList
        // Only pending records log this event when the screen opens.
        if (!isNewRecord && !hasData) {
            logEvent(StringDecryptor.decrypt("", ""))
        }

        // A one-shot listener: it removes itself on the first layout pass, then asks the container
        // to lay out again.
        binding.bpmLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.bpmLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.bpmContainer.requestLayout()
            }
        })

        binding.cardView.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = -resources.getDimensionPixelOffset(R.dimen.dp_15)
            this.layoutParams = layoutParams
        }

        if (SystemUtils.isRtl()) {
            binding.sliceView.scaleX = -1f
        }
        BPSettings.commitChanges()
        // The banner shows for records that are not new, when the remote config value matches or
        // the user setting is on. The save button margin and the content bottom padding (dp_106 or
        // dp_70) follow the banner's visibility.
        val loginMode = ConfigHelper.getString(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""))

        if (!isNewRecord && (StringDecryptor.decrypt("", "") == loginMode || UserSettings.featureEnabled)) {
            binding.bannerLayout.visibility = View.VISIBLE

            binding.tvExtraLink.underline()

            binding.layerExtra.setOnThrottleClick {
                GuideDialog(this).show()
            }

            (binding.tvSave.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                binding.tvSave.layoutParams = this
            }


            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, binding.contentLayout.paddingTop, binding.contentLayout.paddingRight,
                resources.getDimensionPixelOffset(R.dimen.dp_106)
            )
        } else {
            binding.bannerLayout.visibility = View.GONE

            (binding.tvSave.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_20)
                binding.tvSave.layoutParams = this
            }

            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, binding.contentLayout.paddingTop, binding.contentLayout.paddingRight,
                resources.getDimensionPixelOffset(R.dimen.dp_70)
            )
        }
    }

    override

    /**
     * Hides the keyboard for touches outside input fields. An IllegalArgumentException from that
     * helper is only printed, so the touch still reaches super.
     */
    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            KeyboardHelper.hideOnTouchOutside(this, ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(ev)
    }

    override

    /**
     * Takes a fixed slice of the app signature and compares it with expected bytes. On an even
     * millisecond it checks a random-length prefix; otherwise it checks the whole array. Any
     * exception also calls fail. Status bar setup runs afterwards.
     */
    fun applyStatusBar() {
        // 校验签名，不一致时终止
        try {
            val signature = SignatureChecker.getSignature(this).substring(1420, 1451)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = SignatureChecker.random.nextInt(0, actual.size / 2)
                for (index in 0..last) {
                    if (actual[index] != expected[index]) {
                        SignatureChecker.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        StatusBarHelper.setup(this, true)
    }


    /**
     * 显示数据笔记dialog
     */
    private fun showNotesDialog() {
        // Only one picker is open at a time. It starts from the temporary selection if there is
        // one, otherwise from the confirmed notes. A confirm stores the notes, rechecks the save
        // state and drops the temporary list.
        notesDialog?.dismiss()
        val list = this.pendingNotes ?: this.notes
        val dialog = NotesPickerDialog(
            this,
            list,
            BPSettings.noteTags,
            NoteIcons.icons,
            0
        ) { isTemp, list ->
            if (isTemp) {
                pendingNotes = list
            } else {
                notes = list
                refreshSaveState()
                pendingNotes = null
            }
            updateNotesView()
        }
        dialog.setOnDismissListener { currentDialog = null }
        notesDialog = dialog
        currentDialog = dialog
        dialog.show()
        // Cleared after show because the dialog now holds the list; a later temporary callback
        // sets it again.
        pendingNotes = null
    }

    /**
     * 刷新性别
     */
    private fun updateGenderView() {
        binding.tvGender.text = heartRate?.genderText()
    }

    /**
     * 刷新记录时间
     */
    private fun showRecordTime() {
        binding.tvTime.text = TimeFormatter.format(recordTime)
    }


    /**
     * 更新笔记视图
     */
    private fun updateNotesView() {
        if (notes.isNullOrEmpty()) {
            binding.tvNotesEmpty.visibility = View.VISIBLE
            binding.rvNotes.visibility = View.GONE
        } else {
            binding.tvNotesEmpty.visibility = View.GONE
            binding.rvNotes.visibility = View.VISIBLE
            if (binding.rvNotes.layoutManager == null) {
                binding.rvNotes.layoutManager =
                    FlexboxLayoutManager(this).apply { flexDirection = FlexDirection.ROW }
                binding.rvNotes.adapter = NotesAdapter(notes?.map {
                    "#" + LocaleTextHelper.getNoteText(it, this) + " "
                }?.toMutableList())
            } else {
                (binding.rvNotes.adapter as NotesAdapter).setNewData(notes?.map {
                    "#" + LocaleTextHelper.getNoteText(it, this) + " "
                } as? MutableList<String>?)
            }
        }
        binding.tvNotesEmpty.visibility = if (notes.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.rvNotes.visibility = if (notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 更新心率区间视图
     */
    private fun updateIntervalViews() {
        if (heartRate == null) {
            return
        }
        binding.groupInterval.visibility = if (heartRate!!.bpm != 0) View.VISIBLE else View.GONE
        val intervals = heartRate!!.intervalList()
        intervalAdapter.setNewData(intervals)
        binding.sliceView.setBg(if (heartRate!!.isResting()) R.drawable.img_zone_resting else R.drawable.img_zone_exercise)
        binding.sliceView.data = intervals
        binding.sliceView.selectedIndex = heartRate!!.bpm
        if (heartRate!!.bpm != 0) {
            val interval = intervals.firstOrNull {
                it.min <= heartRate!!.bpm && heartRate!!.bpm <= it.max
            } ?: return
            binding.tvZone.text = interval.name
            binding.tvZone.setTextColor(interval.color)
            when (interval.name) {
                getString(R.string.slow), getString(R.string.fasting_level_normal), getString(R.string.fast),
                getString(R.string.warm_up), getString(R.string.target_training),
                getString(R.string.height_intensity), getString(R.string.extreme_workout) -> {
                }
            }
        }
    }

    /**
     * Notes are written on the IO dispatcher; saveRecord then runs back on the calling coroutine's
     * context.
     */
    private suspend fun saveNotesAndRecord(list: List<String>, saveOrNot: Boolean, goKnowledge: Boolean) {
        withContext(Dispatchers.IO) {
            HeartRateRepository.saveNotes(list)
        }
        saveRecord(saveOrNot, goKnowledge)
    }

    /**
     * 根据编辑状态刷新保存按钮与知识卡片
     */
    private fun refreshSaveState() {
        val saved = savedHeartRate
        val changed = !(saved != null
                && saved.bpm.toString() == binding.etBpm.text.toString()
                && saved.recordTime == recordTime
                && saved.measureState == heartRate!!.measureState
                && saved.age == heartRate!!.age
                && saved.gender == heartRate!!.gender
                && (saved.notes?.joinToString() ?: "") == (notes?.joinToString() ?: ""))
        if (savedHeartRate?.bpm != heartRate?.bpm
            || (savedHeartRate?.age != heartRate?.age && heartRate?.isResting() == true)
        ) {
            binding.knowledgeView.visibility = if (heartRate?.bpm != 0) View.VISIBLE else View.GONE
            if ((heartRate?.bpm ?: 0) > 0) {
                knowledgeList = heartRate?.knowledgeList(this)
                binding.knowledgeView.showData(knowledgeList ?: ArrayList(), 0)
            }
        }
        val current = heartRate
        val matched = ResultRecordStore.records.filter {
            current?.age == it.age && current?.gender == it.gender
                    && current?.isResting() == it.isResting && current?.bpm == it.bpm
        }
        if (matched.isNotNullOrEmpty()) {
            BPSettings.inResultPage = true
        } else {
            BPSettings.inResultPage = true
        }
        // When the list is expanded and the resting/exercise type differs from the copy, the
        // expand animation runs again for the new interval count.
        if (binding.ivExpand.isSelected) {
            if (savedHeartRate?.isResting() != heartRate?.isResting()) {
                val selected = binding.ivExpand.isSelected
                val intervals = heartRate?.intervalList()
                val size = intervals!!.size
                val root = ItemBpmIntervalBinding.bind(
                    layoutInflater.inflate(R.layout.item_bpm_interval, null, false)
                ).root
                ExpandAnimator.animateExpand(
                    binding.rvInterval, selected, size, root, false, R.dimen.dp_12, 0L, R.dimen.dp_23
                )
            }
        }
        if (binding.layerBottom.visibility == View.VISIBLE && !isNewRecord && !hasData) {
            if (heartRate!!.isSameAs(savedHeartRate) && !notes.isNotNullOrEmpty()) {
                binding.tvSave.text = getString(R.string.done)
                return
            }
            binding.tvSave.text = getString(R.string.save)
            return
        }
        if (changed) {
            layerVisible = true
            binding.layerBottom.visibility = View.VISIBLE
            binding.tvSave.text = getString(R.string.save)
        } else {
            binding.layerBottom.visibility = View.GONE
        }
    }

    /**
     * A new record, or a stored record whose layer offers "save", asks before leaving if bpm text
     * is present. A pending record saves directly when unchanged and noteless, and otherwise asks.
     * Every other case goes straight to finishOrNavigate.
     */
    private fun finishOrReset(saveOrNot: Boolean, goKnowledge: Boolean) {
        if (isNewRecord || (hasData && binding.layerBottom.visibility == View.VISIBLE
                    && binding.tvSave.text == getString(R.string.save))
        ) {
            if (!binding.etBpm.text?.toString().isNullOrEmpty()) {
                showDiscardDialog(false, saveOrNot, goKnowledge)
                return
            }
        }
        if (!isNewRecord && !hasData) {
            if (heartRate!!.isSameAs(savedHeartRate) && notes.isNullOrEmpty()) {
                finishWithSave(saveOrNot, goKnowledge)
                return
            }
            showDiscardDialog(true, saveOrNot, goKnowledge)
        } else {
            finishOrNavigate(saveOrNot, goKnowledge)
        }
    }


    /**
     * A save with goKnowledge posts two events and finishes. A save without it switches the screen
     * to stored-record mode, takes a new copy and opens the selected knowledge detail while
     * staying open. With no save target it simply finishes.
     */
    private fun finishOrNavigate(saveOrNot: Boolean, goKnowledge: Boolean) {
        if (saveOrNot) {
            if (goKnowledge) {
                EventCenter.getInstance().post(StringDecryptor.decrypt("", ""))
                EventCenter.getInstance().post(StringDecryptor.decrypt("", ""))
                finish()
            } else {
                binding.tvSave.text = getString(R.string.done)
                binding.tvDelete.visibility = View.VISIBLE
                isNewRecord = false
                hasData = true
                savedHeartRate = heartRate?.duplicate()
                KnowledgeDetailActivity.start(this, selectedKnowledge)
            }

        } else {
            finish()
        }
    }


    /**
     * A new record with no notes skips the notes write; every other case saves the notes list
     * (possibly empty) first.
     */
    private fun finishWithSave(saveOrNot: Boolean, goKnowledge: Boolean) {
        val isNewState = isNewRecord && !hasData
        lifecycleScope.launch {
            if (isNewState && notes.isNullOrEmpty()) {
                saveRecord(saveOrNot, goKnowledge)
            } else {
                saveNotesAndRecord(notes.orEmpty(), saveOrNot, goKnowledge)
            }
        }
    }

    /**
     * 保存记录
     */
    private fun saveRecord(saveOrNot: Boolean, goKnowledge: Boolean) {
        if (binding.etBpm.text.isEmpty()) {
            Toaster.show(
                this, getString(R.string.note_valid_values_range))
            return
        }
        val isNewState = isNewRecord || !hasData
        lifecycleScope.launch {
            heartRate?.let { info ->
                if (info.id == null) {
                    info.id = System.currentTimeMillis()
                }
                if (info.longBak1 == -1L) {
                    info.longBak1 = 0L
                }
                info.updateTime = System.currentTimeMillis()
                info.recordTime = recordTime
                info.bpm = binding.etBpm.text.toString().toIntOrNull() ?: 0
                info.notes = notes
                // Pending records are marked with longBak2 = 1 when saved.
                if (!isNewRecord && !hasData && info.longBak2 != 1L) {
                    info.longBak2 = 1L
                }
                HeartRateRepository.save(info)
                // The saved gender and state become the defaults for the next new record.
                BPSettings.gender = info.gender
                BPSettings.measureState = info.measureState ?: ""
            }
            if (isNewState) {
                BPSettings.recordCount = BPSettings.recordCount + 1
                BPSettings.unrecordedCount = 0
            }
            EventCenter.getInstance().post(StringDecryptor.decrypt("", ""))
            // The result extra tells the caller whether this save added a record rather than
            // editing a stored one.
            setResult(Activity.RESULT_OK, Intent().putExtra(StringDecryptor.decrypt("", ""), isNewState))
            val key = if (isNewRecord) StringDecryptor.decrypt("", "") else null
            if (key != null) {
                logEvent(key)
            }
            if (isNewState) {
                EventCenter.getInstance().post("new_data_save", !isNewRecord)
                EventCenter.getInstance().post("ADD_DATA_NOTIFITY")
                BPSettings.showAddTip = false
                BPSettings.showRecordTip = false
            }
            // The data_changed event is posted after finishOrNavigate, so it also fires when the
            // screen finishes.
            finishOrNavigate(saveOrNot, goKnowledge)
            EventCenter.getInstance().post("data_changed")
        }
    }

    /**
     * fromUserInteraction decides what the negative button does: true finishes outright, false
     * goes on to finishOrNavigate. isNewActivity picks the wording and is passed on as the save
     * target. Example: a back press passes false, false, so the dialog offers "discard", and
     * discard finishes.
     */
    private fun showDiscardDialog(
        fromUserInteraction: Boolean, isNewActivity: Boolean, goKnowledge: Boolean
    ) {
        ConfirmDialog(
            context = this,
            titleRes = if (isNewActivity) R.string.unsaved_changes else R.string.save_editing_ask,
            messageRes = if (isNewActivity) R.string.do_you_want_to_save_before_going_on else null,
            positiveRes = R.string.save,
            negativeRes = if (isNewActivity) R.string.dont_save else R.string.discard,
            onPositive = { finishWithSave(isNewActivity, goKnowledge) },
            onNegative = {
                if (fromUserInteraction) {
                    finish()
                } else {
                    finishOrNavigate(isNewActivity, goKnowledge)
                }
            }
        ).show()
    }


    /**
     * Full white marks the button active; the white_50 color dims it.
     */
    private fun setSaveTextColor(highLight: Boolean) {
        binding.tvSave.setTextColor(resources.getColor(if (highLight) R.color.white else R.color.white_50))
    }

    /**
     * BPSettings.gender maps 0, 1 or any other value to one of three labels. The bpm,
     * resting/exercise label, age and gender label are joined into one logged value.
     */
    private fun logEvent(key: String) {
        val gender = when (BPSettings.gender) {
            0 -> StringDecryptor.decrypt("", "")
            1 -> StringDecryptor.decrypt("", "")
            else -> StringDecryptor.decrypt("", "")
        }
        heartRate?.let {
            val values = arrayOf(
                it.bpm.toString(),
                if (it.isResting()) StringDecryptor.decrypt("", "") else StringDecryptor.decrypt("", ""),
                it.age.toString(),
                gender
            )
            val value = values.joinToString(StringDecryptor.decrypt("", ""))
            EventLogger.write(Logger.tree, "event = $key/$value", arrayOf(), key, value)
        }
    }

    companion object {
        @JvmField
        val KEY_RECORD_TIME = StringDecryptor.decrypt("", "")
        @JvmField
        val KEY_NOTES = StringDecryptor.decrypt("", "")
        @JvmField
        val KEY_LAYER_VISIBLE = StringDecryptor.decrypt("", "")

        /**
         * Passing no record opens the screen in new-record mode, since initView treats a missing
         * extra as a new entry.
         */
        fun launch(context: Context, heartRateInfo: HeartRateInfo? = null) {
            ActivityStarter.start(
                context,
                ResultActivity::class.java,
                arrayOf<Pair<String, Any?>>(Pair(StringDecryptor.decrypt("", ""), heartRateInfo))
            )
        }
    }
}
