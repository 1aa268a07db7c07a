/*
 * Builds a holder of typed references to the result screen's views from an activity. One call gets
 * a view tree from ViewFactory.inflate and looks up each required view by resource id. Each view
 * is cast to its expected class, and the call stops with a NullPointerException naming the id's
 * resource as soon as a lookup yields null. Views of the chart layout are searched from
 * layout_result_chart and grouped into a ResultChartViews. That group and the remaining views are
 * then passed, by position, into a ResultViewHolder. The binder keeps no fields, so nothing
 * carries over between calls.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import strings.StringDecryptor

import com.android.module.framework.weight.NoTouchRecyclerView
import com.android.module.framework.weight.ResultKnowledgeView
import com.android.module.framework.weight.roundview.DJRoundConstraintLayout
import com.android.module.framework.weight.roundview.DJRoundView
import com.honor.ctss.tjzj.R
import com.kproduce.roundcorners.RoundLinearLayout
import com.kproduce.roundcorners.RoundTextView

import kotlin.jvm.internal.Lambda

import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.ResultSliceView
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.UnderLineEditTextContainer
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.chart.ResultBarChart

import layouts.ViewFactory

import views.ViewLookup

import databinding.ResultChartViews
import databinding.ResultViewHolder

// Binds the result screen's views; throws if any required view is missing.
class ResultViewBinder : Lambda<ResultViewHolder>(1), (ComponentActivity) -> ResultViewHolder {

    /**
     * Has arity one, matching the Lambda(1) super call, so an instance can be passed wherever a
     * (ComponentActivity) -> ResultViewHolder is expected. Every lookup finishes before either
     * holder is built, so a caller gets either a holder with all views set or an exception and no
     * holder.
     */
    override fun invoke(activity: ComponentActivity): ResultViewHolder {
        // The activity is passed in both trailing argument positions. The returned root is the
        // search parent for every outer lookup, and it is cast to ConstraintLayout when the holder
        // is built.
        val inflate = ViewFactory.inflate("", "", activity, activity)
        // Every lookup follows this pattern. The cast to a nullable type lets a null result reach
        // the elvis throw, while a found view of the wrong class fails here with
        // ClassCastException instead. For example, if no btn_delete view is found, the message is
        // the StringDecryptor.decrypt result followed by the full resource name, which ends in
        // "id/btn_delete".
        val btn_delete = ViewLookup.findChild(inflate, R.id.btn_delete) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.btn_delete))
        // btn_discard, like btn_delete, is only typed as TextView, so any TextView subclass under
        // this id satisfies the cast.
        val btn_discard = ViewLookup.findChild(inflate, R.id.btn_discard) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.btn_discard))
        // btn_save must be a RoundTextView. A plain TextView under this id passes the null check
        // but throws ClassCastException, and that message does not carry the resource name.
        val btn_save = ViewLookup.findChild(inflate, R.id.btn_save) as RoundTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.btn_save))
        val card_resultdesc = ViewLookup.findChild(inflate, R.id.card_resultdesc) as CardView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.card_resultdesc))
        // cl_content is a different view from the root. Both reach the holder: the root as its
        // first argument and cl_content in its own slot.
        val cl_content = ViewLookup.findChild(inflate, R.id.cl_content) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.cl_content))
        val cl_medical_disclaimer = ViewLookup.findChild(inflate, R.id.cl_medical_disclaimer) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.cl_medical_disclaimer))
        // et_age is bound only as TextView, while et_bpm_value below is an EditText. If a cast
        // here is narrowed or widened, the matching ResultViewHolder constructor parameter has to
        // accept the new type.
        val et_age = ViewLookup.findChild(inflate, R.id.et_age) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.et_age))
        // The bpm container and its EditText are looked up separately, both from the root. The
        // edit text is not searched from inside the container.
        val et_bpm_container = ViewLookup.findChild(inflate, R.id.et_bpm_container) as UnderLineEditTextContainer?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.et_bpm_container))
        val et_bpm_value = ViewLookup.findChild(inflate, R.id.et_bpm_value) as EditText?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.et_bpm_value))
        // Group helpers are found like any view, so the id has to resolve to a Group instance in
        // the inflated tree or the cast fails.
        val group_result_title = ViewLookup.findChild(inflate, R.id.group_result_title) as Group?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.group_result_title))
        val group_titleBar = ViewLookup.findChild(inflate, R.id.group_titleBar) as Group?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.group_titleBar))
        // guideline1 is cast only to View, unlike guideline2 and guidelineHeart. This lookup
        // therefore accepts any view class and fails only when nothing is found.
        val guideline1 = ViewLookup.findChild(inflate, R.id.guideline1) as View?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.guideline1))
        val guideline2 = ViewLookup.findChild(inflate, R.id.guideline2) as Guideline?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.guideline2))
        val guidelineHeart = ViewLookup.findChild(inflate, R.id.guidelineHeart) as Guideline?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.guidelineHeart))
        val iv_back = ViewLookup.findChild(inflate, R.id.iv_back) as ImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_back))
        val iv_edit = ViewLookup.findChild(inflate, R.id.iv_edit) as ImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_edit))
        val iv_edit_bpm = ViewLookup.findChild(inflate, R.id.iv_edit_bpm) as ImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_edit_bpm))
        val iv_edit_time = ViewLookup.findChild(inflate, R.id.iv_edit_time) as ImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_edit_time))
        // From here the three image views must be AppCompatImageView, while the iv_ lookups above
        // accept any ImageView.
        val iv_grid = ViewLookup.findChild(inflate, R.id.iv_grid) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_grid))
        val iv_medical_disclaimer = ViewLookup.findChild(inflate, R.id.iv_medical_disclaimer) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_medical_disclaimer))
        val iv_result_control = ViewLookup.findChild(inflate, R.id.iv_result_control) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.iv_result_control))
        // Layer helpers are bound like views; a view of another class under this id throws
        // ClassCastException.
        val layer_medical_disclaimer = ViewLookup.findChild(inflate, R.id.layer_medical_disclaimer) as Layer?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.layer_medical_disclaimer))
        val layer_save = ViewLookup.findChild(inflate, R.id.layer_save) as Layer?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.layer_save))
        // Kept as a plain View at this point. It becomes the search parent for the chart lookups
        // that follow, and it is cast to ConstraintLayout only after the first two of them
        // succeed.
        val layout_result_chart = ViewLookup.findChild(inflate, R.id.layout_result_chart) as View?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.layout_result_chart))
        
        // Views inside the included result chart layout
        val ad_lock_parent = ViewLookup.findChild(layout_result_chart, R.id.ad_lock_parent) as DJRoundConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.ad_lock_parent))
        // Error messages in the chart block take the resource name from layout_result_chart's
        // resources, not from the root's.
        val card_result_barchart = ViewLookup.findChild(layout_result_chart, R.id.card_result_barchart) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.card_result_barchart))
        // This cast is unchecked. If the chart layout's root is not a ConstraintLayout, it throws
        // ClassCastException before the remaining chart lookups run.
        val cl_content_chart = layout_result_chart as ConstraintLayout
        val iv_chart_bg = ViewLookup.findChild(layout_result_chart, R.id.iv_chart_bg) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.iv_chart_bg))
        val iv_lock = ViewLookup.findChild(layout_result_chart, R.id.iv_lock) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.iv_lock))
        val iv_watch = ViewLookup.findChild(layout_result_chart, R.id.iv_watch) as AppCompatImageView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.iv_watch))
        val lock_group = ViewLookup.findChild(layout_result_chart, R.id.lock_group) as Group?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.lock_group))
        val rest_group = ViewLookup.findChild(layout_result_chart, R.id.rest_group) as Group?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.rest_group))
        // The chart must be a ResultBarChart; a view of another chart class under this id fails
        // the cast.
        val resultBarChart = ViewLookup.findChild(layout_result_chart, R.id.resultBarChart) as ResultBarChart?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.resultBarChart))
        // This space1 is searched from the chart layout. The same id is searched again from the
        // root for spaceView, and the two results go into different holders.
        val space1 = ViewLookup.findChild(layout_result_chart, R.id.space1) as Space?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.space1))
        val tv_bpm_content = ViewLookup.findChild(layout_result_chart, R.id.tv_bpm_content) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_bpm_content))
        val tv_bpm_content1 = ViewLookup.findChild(layout_result_chart, R.id.tv_bpm_content1) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_bpm_content1))
        val tv_bpm_title = ViewLookup.findChild(layout_result_chart, R.id.tv_bpm_title) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_bpm_title))
        val tv_circle_0 = ViewLookup.findChild(layout_result_chart, R.id.tv_circle_0) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_circle_0))
        val tv_circle_1 = ViewLookup.findChild(layout_result_chart, R.id.tv_circle_1) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_circle_1))
        val tv_progress = ViewLookup.findChild(layout_result_chart, R.id.tv_progress) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_progress))
        val tv_watch_video_desc = ViewLookup.findChild(layout_result_chart, R.id.tv_watch_video_desc) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_watch_video_desc))
        val tv_watch_video_title = ViewLookup.findChild(layout_result_chart, R.id.tv_watch_video_title) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.tv_watch_video_title))
        // Both circle views must be DJRoundView, paired with the AppCompatTextView circles
        // tv_circle_0 and tv_circle_1 found above.
        val view_circle_0 = ViewLookup.findChild(layout_result_chart, R.id.view_circle_0) as DJRoundView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.view_circle_0))
        val view_circle_1 = ViewLookup.findChild(layout_result_chart, R.id.view_circle_1) as DJRoundView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.view_circle_1))
        val view_start_bg = ViewLookup.findChild(layout_result_chart, R.id.view_start_bg) as LinearLayoutCompat?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.view_start_bg))
        // This is the last chart lookup. Once it succeeds, every chart view exists and can be
        // grouped.
        val watch_parent = ViewLookup.findChild(layout_result_chart, R.id.watch_parent) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + layout_result_chart.resources.getResourceName(R.id.watch_parent))
        
        // ResultChartViews takes cl_content_chart twice: first as its root and again in its own
        // cl_content_chart slot. Arguments are positional, so swapping two views of the same type,
        // such as the AppCompatTextViews, still compiles but changes which view each property
        // refers to.
        val chartViews = ResultChartViews(
            cl_content_chart,
            ad_lock_parent, card_result_barchart, cl_content_chart, iv_chart_bg,
            iv_lock, iv_watch, lock_group, rest_group,
            resultBarChart, space1, tv_bpm_content, tv_bpm_content1, tv_bpm_title,
            tv_circle_0, tv_circle_1, tv_progress, tv_watch_video_desc, tv_watch_video_title,
            view_circle_0, view_circle_1, view_start_bg, watch_parent
        )
        
        // Outer lookups resume from the root. Lookup order only decides which missing id is
        // reported, because the first failure ends the method.
        val ll_age = ViewLookup.findChild(inflate, R.id.ll_age) as LinearLayoutCompat?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.ll_age))
        val ll_time = ViewLookup.findChild(inflate, R.id.ll_time) as RoundLinearLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.ll_time))
        val notePlaceholder = ViewLookup.findChild(inflate, R.id.notePlaceholder) as FrameLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.notePlaceholder))
        val resultKnowledgeview = ViewLookup.findChild(inflate, R.id.resultKnowledgeview) as ResultKnowledgeView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.resultKnowledgeview))
        val resultView = ViewLookup.findChild(inflate, R.id.resultView) as ResultSliceView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.resultView))
        // rv_interval accepts any RecyclerView, whereas rv_notes below must be a
        // NoTouchRecyclerView.
        val rv_interval = ViewLookup.findChild(inflate, R.id.rv_interval) as RecyclerView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.rv_interval))
        val rv_notes = ViewLookup.findChild(inflate, R.id.rv_notes) as NoTouchRecyclerView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.rv_notes))
        val save_mask = ViewLookup.findChild(inflate, R.id.save_mask) as View?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.save_mask))
        val slice_view_parent = ViewLookup.findChild(inflate, R.id.slice_view_parent) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.slice_view_parent))
        // Uses the same R.id.space1 as the chart's space1 but starts from the root. Whether this
        // returns the same Space instance depends on how ViewLookup.findChild searches the tree.
        val spaceView = ViewLookup.findChild(inflate, R.id.space1) as Space?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.space1))
        val spacer = ViewLookup.findChild(inflate, R.id.spacer) as Space?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.spacer))
        // The scroll container must be a NestedScrollView; a plain ScrollView under this id throws
        // ClassCastException.
        val sv_content = ViewLookup.findChild(inflate, R.id.sv_content) as NestedScrollView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.sv_content))
        val tv_bpm = ViewLookup.findChild(inflate, R.id.tv_bpm) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_bpm))
        val tv_gender = ViewLookup.findChild(inflate, R.id.tv_gender) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_gender))
        val tv_last_update_time = ViewLookup.findChild(inflate, R.id.tv_last_update_time) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_last_update_time))
        val tv_medical_disclaimer = ViewLookup.findChild(inflate, R.id.tv_medical_disclaimer) as AppCompatTextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_medical_disclaimer))
        val tv_notes = ViewLookup.findChild(inflate, R.id.tv_notes) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_notes))
        val tv_result = ViewLookup.findChild(inflate, R.id.tv_result) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_result))
        val tv_result_tips = ViewLookup.findChild(inflate, R.id.tv_result_tips) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_result_tips))
        val tv_state = ViewLookup.findChild(inflate, R.id.tv_state) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_state))
        val tv_title = ViewLookup.findChild(inflate, R.id.tv_title) as TextView?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.tv_title))
        // view_top_bg must be a ConstraintLayout, although its name suggests a plain background
        // view.
        val view_top_bg = ViewLookup.findChild(inflate, R.id.view_top_bg) as ConstraintLayout?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.view_top_bg))
        // This is the final lookup. After it succeeds, every view the holder needs has been found
        // and cast.
        val white_bg = ViewLookup.findChild(inflate, R.id.white_bg) as View?
            ?: throw NullPointerException(StringDecryptor.decrypt("", "") + inflate.resources.getResourceName(R.id.white_bg))

        // Casting the root here can still throw ClassCastException after all lookups have passed.
        // The arguments follow the holder's constructor order, with chartViews placed between
        // layer_save and ll_age, so any added or removed view must be inserted at the matching
        // position.
        return ResultViewHolder(
            inflate as ConstraintLayout,
            btn_delete,
            btn_discard,
            btn_save,
            card_resultdesc,
            cl_content,
            cl_medical_disclaimer,
            et_age,
            et_bpm_container,
            et_bpm_value,
            group_result_title,
            group_titleBar,
            guideline1,
            guideline2,
            guidelineHeart,
            iv_back,
            iv_edit,
            iv_edit_bpm,
            iv_edit_time,
            iv_grid,
            iv_medical_disclaimer,
            iv_result_control,
            layer_medical_disclaimer,
            layer_save,
            chartViews,
            ll_age,
            ll_time,
            notePlaceholder,
            resultKnowledgeview,
            resultView,
            rv_interval,
            rv_notes,
            save_mask,
            slice_view_parent,
            spaceView,
            spacer,
            sv_content,
            tv_bpm,
            tv_gender,
            tv_last_update_time,
            tv_medical_disclaimer,
            tv_notes,
            tv_result,
            tv_result_tips,
            tv_state,
            tv_title,
            view_top_bg,
            white_bg
        )
    }
}
