/*
 * Shows one knowledge article as a scrolling list under a collapsing app bar, with header images
 * and a toolbar taken from the chosen KnowledgeId. start puts that id in the intent, initData
 * reads it back, and loadContent turns the article text into typed rows for
 * KnowledgeDetailAdapter. loadContent builds a new adapter on every call, so each caller must
 * attach it to the RecyclerView afterwards. Tapping either language tip card flips showOriginal
 * and rebuilds the list in the other language.
 */
package com.android.module.framework.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.android.module.framework.adapter.KnowledgeDetailAdapter
import com.android.module.framework.databinding.ActivityKnowledgeDetailBinding
import com.honor.ctss.tjzj.R
import display.StatusBarUtil as WindowUtils
import locale.AppLocale
import knowledge.AppBarListener
import knowledge.ScrollRunnable
import base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import knowledge.KnowledgeId
import promo.PushInfo
import helper.SystemUtils
import listeners.BackClickListener

class KnowledgeDetailActivity : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Replaced in initData by the id from the intent, so the pushInfo lookup and the adapter flag
     * in loadContent use the entry the screen was opened with.
     */
    private var defaultKnowledge = KnowledgeId.KNOWLEDGE_04
    var knowledge = defaultKnowledge
    /**
     * When true, or when the system language is the default, loadContent reads text in the current
     * language, otherwise in English.
     */
    private var showOriginal = true
    lateinit var toolbar: Toolbar
    private var adapter: KnowledgeDetailAdapter? = null

    val binding by viewBinding(ActivityKnowledgeDetailBinding::bind)
    private val headerCoverImage by lazy { findViewById<ImageView>(R.id.header_cover_iv) }
    private val headerImage by lazy { findViewById<ImageView>(R.id.header_iv) }

    companion object {
        /**
         * Only the knowledge id goes into the intent, under the "knowledge" key that initData
         * reads; list and position are not passed on.
         */
        fun start(
            context: Context, knowledge: KnowledgeId?, list: ArrayList<*>? = null, position: Int = 0
        ) {
            val intent = Intent(context, KnowledgeDetailActivity::class.java)
            intent.putExtra("knowledge", knowledge)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_knowledge_detail

    override fun initData() {
        // A missing extra falls back to defaultKnowledge; an extra of another type makes the cast
        // throw.
        knowledge = intent?.getSerializableExtra("knowledge") as KnowledgeId? ?: defaultKnowledge
        defaultKnowledge = knowledge

        // loadContent must run before the next two lines, because it creates the adapter they
        // register and attach.
        loadContent()

        adapter?.setOnItemChildClickListener(this)
        binding.include.rvKnowledgeDetail.adapter = adapter
    }

    override fun initView() {
        binding.include.toolbarStub.layoutResource = R.layout.layout_toolbar_info
        // The stub's layout resource has to be set before inflate, since inflate replaces the stub
        // with that layout.
        toolbar = binding.include.toolbarStub.inflate() as Toolbar
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(BackClickListener(this, 1))
        WindowUtils.adjustToolbar(toolbar)
        toolbar.title = ""
        toolbar.setNavigationIcon(R.drawable.ic_icon_back)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_202F42))
        supportActionBar?.themedContext?.setTheme(R.style.toolbar_popup_theme)

        binding.include.collapsingToolbar.setContentScrimColor(Color.WHITE)

        binding.include.appBarLayout.addOnOffsetChangedListener(AppBarListener(this))
        lifecycleScope.launch {
            delay(50)
            if (isFinishing) return@launch
        }
        // This adapter is null unless loadContent has already run; initData and onItemChildClick
        // attach the built one.
        binding.include.rvKnowledgeDetail.adapter = adapter
        binding.include.rvKnowledgeDetail.post(ScrollRunnable(this, 0))

        headerCoverImage.setImageResource(knowledge.coverRes)
        headerImage.setImageResource(knowledge.headerRes)
    }

    override fun applyStatusBar() {
        WindowUtils.setup(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Both tip cards do the same thing: each tap toggles between the original text and the
        // English text.
        if (view?.id == R.id.cv_knowledge_tip_english || view?.id == R.id.cv_knowledge_tip_translate) {
            showOriginal = !showOriginal
            headerCoverImage.setImageResource(knowledge.coverRes)
            binding.include.rvKnowledgeDetail.scrollToPosition(0)
            binding.include.appBarLayout.setExpanded(true)
            toolbar.title = getString(knowledge.titleRes)
            loadContent()
            // Reattaching is needed because loadContent replaced this.adapter with a new instance.
            binding.include.rvKnowledgeDetail.adapter = this.adapter
        }
    }

    /**
     * Splits the article into blank-line-separated paragraphs and gives each one a row layout from
     * per-ordinal lists of 1-based paragraph numbers. The first list that matches wins, in the
     * order leftEndEnsure, rightEnsure, rightEndEnsure, orderedListEnsure, processEnsure, and any
     * paragraph that matches none is added whole. Each pair's first value is the item type code
     * the adapter gets, and type 6 rows carry markers or separators. If no text is read, texts
     * stays null and the adapter still gets built.
     */
    fun loadContent() {
        // The rest of the method reads this local copy instead of the property.
        val knowledge = knowledge

        val content = if (showOriginal || SystemUtils.isDefaultLanguage()) {
            SystemUtils.readKnowledgeText(
                this, knowledge.id, SystemUtils.currentLanguage(), false
            )
        } else {
            SystemUtils.readKnowledgeText(
                this, knowledge.id, AppLocale.ENGLISH.locale.language, false
            )
        }

        // For example "A\n\nB\nC" gives paragraphs "A" and "B\nC", numbered 1 and 2 in the lists
        // below.
        val contents = content?.split("\n\n")
        var texts: ArrayList<Pair<Int, String>>? = null

        if (contents != null) {
            texts = ArrayList()

            // 1-based paragraph numbers per knowledge entry, keyed by the entry's ordinal
            val leftEndEnsure = when (knowledge.ordinal) {
                1 -> listOf(2, 6)
                3 -> listOf(4, 5)
                6 -> listOf(2)
                7 -> listOf(4, 5)
                8 -> listOf(2)
                9 -> listOf(2)
                10 -> listOf(5)
                11 -> listOf(6)
                12 -> listOf(2, 8)
                13 -> listOf(2, 3, 4)
                14 -> listOf(2)
                15 -> listOf(2)
                16 -> listOf(2, 4, 5, 6)
                17 -> listOf(2, 5)
                18 -> listOf(2, 3, 4, 5, 6)
                19 -> listOf(2, 5, 9)
                20 -> listOf(3, 6)
                21 -> listOf(2, 4, 5, 6)
                22 -> listOf(3, 4, 10, 11)
                23 -> listOf(2, 10, 18, 25)
                24 -> listOf(2, 6)
                25 -> listOf(2, 3, 7)
                26 -> listOf(2, 3, 4, 5)
                27 -> listOf(2, 4, 6, 9)
                28 -> listOf(2, 9, 17)
                29 -> listOf(2)
                30 -> listOf(3)
                31 -> listOf(2)
                32 -> listOf(4)
                33 -> listOf(2)
                else -> emptyList()
            }

            // For ordinal 1, paragraphs 2 and 6 take the leftEnd path and paragraphs 3, 4, 5, 7,
            // 8, 9 and 10 take this path.
            val rightEnsure = when (knowledge.ordinal) {
                0 -> listOf(2, 3, 4, 5, 6, 7, 8)
                1 -> listOf(3, 4, 5, 7, 8, 9, 10)
                2 -> listOf(2, 3, 4, 5, 6, 7)
                12 -> listOf(3, 5, 6, 7, 9, 10, 11)
                28 -> listOf(4, 7, 11, 13, 15, 19)
                19 -> listOf(11, 12)
                20 -> listOf(7, 8, 9, 10, 11, 12, 13)
                14 -> listOf(4)
                15 -> listOf(3, 4, 10)
                16 -> listOf(7)
                22 -> listOf(5, 6, 7, 8, 9)
                23 -> listOf(4, 8, 12, 16, 19, 23, 26, 29)
                24 -> listOf(3, 4, 5, 7, 10, 13)
                25 -> listOf(8, 9)
                else -> emptyList()
            }

            val rightEndEnsure = when (knowledge.ordinal) {
                15 -> listOf(5, 6, 7, 8, 11, 12, 13)
                23 -> listOf(5, 6, 7, 13, 14, 15, 20, 21, 22, 27, 28)
                24 -> listOf(8, 9, 11, 12, 14, 15)
                25 -> listOf(4, 5, 6)
                else -> emptyList()
            }

            val orderedListEnsure = when (knowledge.ordinal) {
                6 -> listOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
                8 -> listOf(5, 6, 7, 8)
                9 -> listOf(5, 6, 7, 8)
                29 -> listOf(6, 10, 14, 18, 21)
                30 -> listOf(4, 5, 6, 7)
                31 -> listOf(3, 4, 5, 6, 7, 8, 9, 10)
                32 -> listOf(5, 6, 7, 8, 9)
                33 -> listOf(3, 5, 6, 7, 9, 10)
                else -> emptyList()
            }

            val processEnsure = when (knowledge.ordinal) {
                4 -> listOf(2, 4, 8)
                5 -> listOf(2, 5)
                7 -> listOf(2, 8)
                10 -> listOf(2)
                else -> emptyList()
            }

            // Both branches contain 1, so the translate check below depends only on language; only
            // KNOWLEDGE_34 contains 3, which adds a chart marker after its third paragraph.
            val chartEnsure = when (knowledge) {
                KnowledgeId.KNOWLEDGE_34 -> listOf(1, 3)
                else -> listOf(1)
            }

            if (chartEnsure.contains(1) &&
                AppLocale.current.language.lowercase(AppLocale.current) != "en" &&
                !SystemUtils.isDefaultLanguage()
            ) {
                // When added, this marker is the first row, placed before the title row.
                texts.add(Pair(6, "translate"))
            }
            texts.add(Pair(0, getString(knowledge.titleRes)))
            for ((index, value) in contents.withIndex()) {
                if (leftEndEnsure.contains(index + 1)) {
                    val lines = value.split("\n")
                    // The first line of the paragraph becomes a type 2 row, and the remaining
                    // lines become type 5 rows.
                    texts.add(Pair(2, lines[0]))

                    val firstDotIndex = lines.indexOfFirst { it.startsWith("·") || it.startsWith("・") }
                    val lastDotIndex = lines.indexOfLast { it.startsWith("·") || it.startsWith("・") }

                    for (sub in 1 until lines.size) {
                        // Two separators go before the first dot line, except when it comes right
                        // after the type 2 first line, which happens when sub is 1.
                        if (sub == firstDotIndex && texts.last().first != 2) {
                            texts.add(Pair(6, "\n"))
                            texts.add(Pair(6, "\n"))
                        }
                        texts.add(Pair(5, lines[sub]))
                        // One separator follows the last dot line, unless that line ends the
                        // paragraph and the next paragraph is leftEnd or an ordered list.
                        if (sub == lastDotIndex &&
                            !(sub == lines.lastIndex && (leftEndEnsure.contains(index + 2) || orderedListEnsure.contains(
                                index + 2
                            )))
                        ) {
                            texts.add(Pair(6, "\n"))
                        }
                    }
                } else if (rightEnsure.contains(index + 1)) {
                    val lines = value.split("\n")
                    texts.add(Pair(3, lines[0]))
                    for (sub in 1 until lines.size) {
                        texts.add(Pair(5, lines[sub]))
                    }
                } else if (rightEndEnsure.contains(index + 1)) {
                    val lines = value.split("\n")
                    texts.add(Pair(4, lines[0]))
                    for (sub in 1 until lines.size) {
                        texts.add(Pair(5, lines[sub]))
                    }
                } else if (orderedListEnsure.contains(index + 1)) {
                    val lines = value.split("\n")
                    texts.add(Pair(8, lines[0]))

                    val firstDotIndex = lines.indexOfFirst { it.startsWith("·") || it.startsWith("・") }
                    val lastDotIndex = lines.indexOfLast { it.startsWith("·") || it.startsWith("・") }

                    for (sub in 1 until lines.size) {
                        // In ordered lists, the dot block gets two separators before it and two
                        // after it, unless it ends the paragraph.
                        if (sub == firstDotIndex) {
                            texts.add(Pair(6, "\n"))
                            texts.add(Pair(6, "\n"))
                        }
                        texts.add(Pair(5, lines[sub]))
                        if (sub == lastDotIndex && sub != lines.lastIndex) {
                            texts.add(Pair(6, "\n"))
                            texts.add(Pair(6, "\n"))
                        }
                    }
                } else if (processEnsure.contains(index + 1)) {
                    val lines = value.split("\n")
                    // An empty type 7 row leads, and every line, including the first, becomes a
                    // type 5 row.
                    texts.add(Pair(7, ""))
                    for (sub in lines) {
                        texts.add(Pair(5, sub))
                    }
                } else {
                    // index == 2 is the third paragraph, the one that chartEnsure value 3 refers
                    // to.
                    if (chartEnsure.contains(3) && index == 2) {
                        texts.add(Pair(5, contents[index]))
                        texts.add(Pair(6, "chart"))
                    } else {
                        texts.add(Pair(5, contents[index]))
                    }
                }
                // A single-line leftEnd paragraph gets no trailing separator before a rightEnsure
                // paragraph; for ordinal 1, paragraph 2 (index 1) followed by paragraph 3 gets
                // none.
                if (leftEndEnsure.contains(index + 1) && rightEnsure.contains(index + 2) && !contents[index].contains(
                        "\n")) {
                    continue
                }
                // A single-line leftEnd paragraph keeps its separator only when the next paragraph
                // is in leftEnd, rightEnd or orderedList; if it is the last paragraph, it gets
                // none.
                if (leftEndEnsure.contains(index + 1) && !contents[index].contains("\n")) {
                    if (!(leftEndEnsure.contains(index + 2) || rightEnsure.contains(index + 2) || rightEndEnsure.contains(
                            index + 2) || orderedListEnsure.contains(index + 2))) {
                        continue
                    }
                }

                // Every other paragraph, including the last one, ends with one separator row.
                texts.add(Pair(6, "\n"))
            }
        }

        // Chosen by the string id of the entry the screen was opened with; any id not listed gives
        // null.
        val pushInfo = when (defaultKnowledge.id) {
            "123", "126" -> PushInfo(
                R.string.ad_title_step_counter,
                R.string.ad_content_step_counter,
                R.drawable.step_icon,
                "pedometer.steptracker.calorieburner.stepcounter")
            "142", "143", "155", "156", "157", "158", "159", "160", "161", "162", "163", "164", "165", "166" -> PushInfo(
                R.string.ad_title_bp,
                R.string.ad_content_bp,
                R.drawable.bp_icon,
                "bloodpressure.bloodpressureapp.bloodpressuretracker")
            "146", "147", "148", "149", "150", "151", "152", "153", "154" -> PushInfo(
                R.string.ad_title_bs,
                R.string.ad_content_bs,
                R.drawable.blood_sugar_icon,
                "bloodsugar.bloodsugarapp.diabetes.diabetesapp")
            else -> null
        }
        // The last argument is false only for ids "139" and "141". A new adapter replaces the old
        // one on each call and is not attached here.
        adapter = KnowledgeDetailAdapter(
            this, texts, knowledge.titleRes, showOriginal, pushInfo,
            defaultKnowledge.id != "139" && defaultKnowledge.id != "141" ).apply {
            setOnItemChildClickListener(this@KnowledgeDetailActivity)
        }
    }
}
