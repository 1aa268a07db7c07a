/*
 * Binds a list of (kind, text) pairs to rows that all use one item layout: the Int picks which
 * parts of that layout a row shows, and the String gives their text or, for kind 6, a keyword.
 * convert first puts every row into a base state, with the ad card hidden and view_knowledge
 * shown. One when branch then shows that row's own views, and a kind that no branch matches keeps
 * only the base state. getItemViewType gives each data row a view type equal to its position, so a
 * holder is only ever rebound at its own position. The "translate" and "chart" rows hand work on
 * to child-click listeners and to a nested TypeDialogAdapter.
 */
package com.android.module.framework.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import util.RtlUtils
import locale.AppLocale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import com.tencent.shadow.core.runtime.ShadowActivity
import ext.click as clickNoRepeat
import promo.ClickAction
import promo.PushInfo
import helper.SystemUtils

class KnowledgeDetailAdapter(
    val activity: ShadowActivity,
    list: MutableList<Pair<Int, String>>?,
    val translateTitleRes: Int,
    val isEnglish: Boolean,
    val pushInfo: PushInfo?,
    val plainText: Boolean
) :
    BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_knowledge_detail_with_ad, list) {
    /**
     * A blank footer is added after the data rows; the base adapter reports its type as
     * FOOTER_VIEW.
     */
    init {
        setHasStableIds(true)
        addFooterView(
            LayoutInflater.from(activity).inflate(
                R.layout.knoledge_detail_blank_footer,
                recyclerView?.parent as ViewGroup?,
                false
            )
        )
    }
    /**
     * Only the footer keeps the shared FOOTER_VIEW type. Data row 3, for example, gets type 3, so
     * RecyclerView never reuses its holder for row 4.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).let {
            if (it == FOOTER_VIEW) FOOTER_VIEW else position
        }
    }
    /**
     * This is computed once from the list passed to the constructor, so it is true when any item's
     * text is exactly "translate". It does not follow later list changes unless it is assigned
     * again.
     */
    var hasTranslation: Boolean = list?.any { it.second == "translate" } == true
    /**
     * The text goes to the right and reads RTL only when the layout is RTL and isEnglish is true.
     * An RTL layout with isEnglish false still gets left and LTR.
     */
    fun TextView.setTextGravity(){
        if (!RtlUtils.isRtl(activity) || !isEnglish) {
            gravity = Gravity.LEFT
            textDirection = View.TEXT_DIRECTION_LTR
        } else {
            gravity = Gravity.RIGHT
            textDirection = View.TEXT_DIRECTION_RTL
        }
    }
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>?) {
        item?.let {
            // In this holder API, setGone(id, true) shows a view and false hides it. This reset
            // must come first so the ad card appears only in the -99 branch.
            holder.setGone(R.id.cv_knowledge_ad, false)
            holder.setGone(R.id.view_knowledge, true)
            when (it.first) {
                -99 -> {
                    holder.setVisible(R.id.cv_knowledge_ad, true)
                    // With no pushInfo the card still shows and stays clickable, only without these
                    // texts and image.
                    pushInfo?.let {
                        holder.setText(R.id.tv_bmi_push_top, it.top)
                        holder.setText(R.id.tv_bmi_push_title, it.title)
                        holder.setImageResource(R.id.iv_bmi_push, it.imageRes)
                    }
                    // The click handler is set up with a ClickAction built from this adapter,
                    // whether or not pushInfo is null.
                    holder.getView<View>(R.id.cv_knowledge_ad).clickNoRepeat(action = ClickAction(this))
                }

                0 -> {
                    // An empty text shows rcv_top. Otherwise rcv_title is shown, and the condition
                    // text is shown and filled only when no row carries the "translate" keyword.
                    if (it.second.isEmpty()) {
                        holder.setGone(R.id.rcv_top, true)
                    } else {
                        holder.setGone(R.id.rcv_title, true)
                        holder.setGone(R.id.ac_tv_condition, !hasTranslation)
                        if (!hasTranslation) {
                            holder.setText(R.id.ac_tv_condition, it.second)
                        }
                        if (!RtlUtils.isRtl(activity)) {
                            holder.getView<TextView>(R.id.ac_tv_condition).gravity= Gravity.LEFT
                        } else {
                            holder.getView<TextView>(R.id.ac_tv_condition).gravity= Gravity.RIGHT

                        }
                    }
                }

                5 -> {
                    // The v_content view appears only on the row at layout position 1.
                    if (holder.layoutPosition == 1) {
                        holder.setGone(R.id.v_content, true)
                    }
                    val tvContent = holder.getView<TextView>(R.id.tv_content)
                    // Text alignment is set from the system RTL setting and isEnglish.
                    // setTextGravity below also sets gravity and direction from the activity's RTL
                    // state, so both rules apply to this view.
                    if (SystemUtils.isSystemRtl() && !isEnglish) {
                        tvContent.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    } else {
                        tvContent.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                    // This adds dp_2 of extra spacing between lines, with the line-height
                    // multiplier left at 1.
                    tvContent.setLineSpacing(
                        mContext.resources.getDimension(R.dimen.dp_2), 1f
                    )

                    holder.setGone(R.id.tv_content, true)
                    holder.setText(R.id.tv_content, it.second)
                    holder.getView<TextView>(R.id.tv_content).setTextGravity()
                }

                2 -> {
                    holder.setGone(R.id.cl_content_1, true)
                    // The s_content_1 and rcv_content_1 views are hidden on the row at position 1,
                    // and also on the row at position 2 when isEnglish is true.
                    if (holder.layoutPosition == 1 || (isEnglish && holder.layoutPosition == 2)) {
                        holder.setGone(R.id.s_content_1, false)
                        holder.setGone(R.id.rcv_content_1, false)
                    }
                    // Only one of the two marker views is shown. English in an RTL layout shows
                    // the right marker, and every other case shows the left one.
                    if (isEnglish && RtlUtils.isRtl(activity)) {
                        holder.setGone(R.id.v_bold_content_1_left, false)
                        holder.setGone(R.id.v_bold_content_1_right, true)
                    } else {
                        holder.setGone(R.id.v_bold_content_1_left, true)
                        holder.setGone(R.id.v_bold_content_1_right, false)
                    }
                    // Unless plainText is set, every "· " is removed from the text. For example,
                    // "· Rest well" becomes "Rest well".
                    holder.setText(
                        R.id.tv_bold_content_1,
                        if (plainText) it.second else it.second.replace("· ", ""),
                    )
                    holder.getView<TextView>(R.id.tv_bold_content_1).setTextGravity()
                }

                3 -> {
                    holder.setGone(R.id.tv_bold_content_2, true)
                    holder.setText(R.id.tv_bold_content_2, it.second)
                    holder.getView<TextView>(R.id.tv_bold_content_2).setTextGravity()
                }

                4 -> {
                    holder.setGone(R.id.tv_bold_content_3, true)
                    holder.setText(R.id.tv_bold_content_3, it.second)
                    holder.getView<TextView>(R.id.tv_bold_content_3).setTextGravity()
                }

                // Kind 7 only shows rl_new_part_content and sets no text.
                7 -> {
                    holder.setGone(R.id.rl_new_part_content, true)
                }

                6 -> {
                    // For kind 6 the text is a keyword, not content. Any keyword not listed here
                    // leaves the row in its base state.
                    when (it.second) {
                        "\n" -> {
                            // a line break shows nothing extra
                        }

                        "translate" -> {
                            // The label names the current app locale's display language.
                            holder.setText(R.id.tv_translate, activity.getString(R.string.show_x_translated_by_google, AppLocale.current.displayLanguage))
                            if (isEnglish) {
                                holder.setGone(R.id.cv_knowledge_tip_english, true)
                                holder.setText(
                                    R.id.tv_translate_title,
                                    mContext.resources.getString(translateTitleRes)
                                )
                                // Registering the card as a child-click view sends its taps to the
                                // adapter's item-child click listener. The English card and the
                                // translate card are set up in the same way.
                                holder.addOnClickListener(R.id.cv_knowledge_tip_english)
                            } else {
                                holder.setGone(R.id.cv_knowledge_tip_translate, true)
                                holder.setText(
                                    R.id.tv_translate_title2,
                                    mContext.resources.getString(translateTitleRes)
                                )
                                holder.addOnClickListener(R.id.cv_knowledge_tip_translate)
                            }
                        }

                        "chart" -> {
                            // The nested list gets a TypeDialogAdapter that is not collapsed, and
                            // it lists every stage type.
                            holder.getView<RecyclerView>(R.id.rv).apply {
                                visibility = View.VISIBLE
                                adapter = TypeDialogAdapter(
                                    activity,
                                    isEnglish = isEnglish
                                )
                            }
                        }
                    }
                }

                // Kind 8 lays out the same bold line as kind 2, but it always hides the separators
                // and rcv_last_bottom.
                8 -> {
                    holder.setGone(R.id.cl_content_1, true)
                    holder.setGone(R.id.rcv_last_bottom, false)
                    holder.setGone(R.id.s_content_1, false)
                    holder.setGone(R.id.rcv_content_1, false)
                    if (isEnglish && RtlUtils.isRtl(activity)) {
                        holder.setGone(R.id.v_bold_content_1_left, false)
                        holder.setGone(R.id.v_bold_content_1_right, true)
                    } else {
                        holder.setGone(R.id.v_bold_content_1_left, true)
                        holder.setGone(R.id.v_bold_content_1_right, false)
                    }
                    // The top margin is set to dp_5 pixels. The params are assigned back so the
                    // view requests a new layout with the new margin.
                    holder.getView<View>(R.id.tv_bold_content_1).apply {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.topMargin = mContext.resources.getDimensionPixelSize(R.dimen.dp_5)
                        layoutParams = lp
                    }
                    holder.setText(
                        R.id.tv_bold_content_1,
                        if (plainText) it.second else it.second.replace("· ", ""),
                    )
                    holder.getView<TextView>(R.id.tv_bold_content_1).setTextGravity()
                }
            }
        }
    }
}
