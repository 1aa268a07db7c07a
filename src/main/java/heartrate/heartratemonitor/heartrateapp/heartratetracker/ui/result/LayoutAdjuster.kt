/*
 * Sizes the result layout once, after its first real measurement. It derives space from the root
 * height minus fixed offsets, pushes the top view down when enough room remains, and sets the side
 * margin and action width as fractions of measured widths. It also enlarges the title for tall
 * headers and pins the footer's height.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.result

import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.honor.ctss.tjzj.R
import vg.ResultViewHolder

class LayoutAdjuster(
    private val holder: ResultViewHolder,
    private val activity: ResultActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Before measurement the height is 0, so the listener waits. Removing it on the first pass
        // makes the adjustment run only once, which stops its own layout changes from triggering
        // it again.
        if (holder.root.height > 0) {
            holder.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // 获取根布局高度
            val rootHeight = holder.root.height

            // 减去固定偏移
            val appBarOffset = activity.resources.getDimension(R.dimen.dp_22)
            val availableHeight = rootHeight - appBarOffset

            // 获取底部栏高度及额外边距
            val footerHeight = holder.footer.height.toFloat()
            val extraMargin = activity.resources.getDimension(R.dimen.dp_54)
            // Example: footer 300 px plus a 100 px margin gives 400.
            val footerTotalHeight = footerHeight + extraMargin

            // 计算剩余空间
            val remainingHeight = availableHeight - footerTotalHeight

            // 检查剩余空间是否足够
            if (remainingHeight > activity.resources.getDimension(R.dimen.dp_30)) {
                // 动态调整顶部视图的上边距
                val topView = holder.topView
                val topLayoutParams = topView.layoutParams as ConstraintLayout.LayoutParams
                // The margin uses 97% of the available height rather than remainingHeight. With
                // 1950 available and a 400 footer total: 1891.5 - 400 = 1491.5, truncated to 1491.
                topLayoutParams.topMargin = (availableHeight * 0.97f - footerTotalHeight).toInt()
                // minHeight grows by the same margin, so the layout can hold the shifted view.
                holder.layout.minHeight = holder.layout.height + topLayoutParams.topMargin
                topView.layoutParams = topLayoutParams
            }

            // 调整侧边视图的结束边距
            val sideView = holder.sideView
            val sideLayoutParams = sideView.layoutParams as ConstraintLayout.LayoutParams
            // On a 1080 px wide root: 396.36, so the end margin becomes 396.
            val widthMargin = holder.root.width * 0.367
            sideLayoutParams.marginEnd = widthMargin.toInt()
            sideView.layoutParams = sideLayoutParams

            // 设置最小宽度
            val actionView = holder.actionView
            actionView.minimumWidth = (holder.layout.width * 0.26).toInt()

            // 设置文本大小（像素单位）
            val headerHeightRatio = holder.header.height * 1.0f / holder.root.height
            // The title switches to the sp_40 size, in pixels, only when the header fills more
            // than 60% of the root height.
            if (headerHeightRatio > 0.6) {
                holder.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    activity.resources.getDimension(R.dimen.sp_40)
                )
            }

            // 调整底部栏高度
            val footer = holder.footer
            val footerParams = footer.layoutParams as ConstraintLayout.LayoutParams
            // The measured pixel height is fixed, so later content changes cannot resize the
            // footer.
            footerParams.height = holder.footer.height
            footer.layoutParams = footerParams
        }
    }
}
