/*
 * Splits the width that gaps take in a row evenly across the cells of a GridLayoutManager, so
 * every column ends up the same width. Other layout managers count as one column.
 */
package decoration

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: [horizontalSpacing] between columns, [verticalSpacing] between rows,
 * [edgeSpacing] at the left and right edges, [startSpacing] above the first row and [endSpacing] below the last.
 * The gaps are left clear; [color] and [paint] hold their colour for grids that fill them.
 */
class SpacingDecoration(var paint: Paint?) : RecyclerView.ItemDecoration() {
    var color = 0
    var horizontalSpacing = 0
    var verticalSpacing = 0
    var edgeSpacing = 0
    var startSpacing = 0
    var endSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spans
        val width = 2 * edgeSpacing + (spans - 1) * horizontalSpacing
        // width is the total gap space in a row, and each cell gives up width/spans of it. For
        // example, with 3 spans, edgeSpacing 10 and horizontalSpacing 6, width is 32 and the
        // columns get left/right of 10/0, 6/5 and 1/10. That yields outer edges of 10 and gaps of
        // 6.
        outRect.left = edgeSpacing + column * horizontalSpacing - column * width / spans
        outRect.right = (column + 1) * width / spans - edgeSpacing - column * horizontalSpacing
        outRect.top = if (position < spans) startSpacing else verticalSpacing
        // A cell is in the last row when its row index equals the last item's. For example, 7
        // items in 3 spans put position 6 alone in row 2, and only it gets endSpacing.
        outRect.bottom = if (position / spans == (count - 1) / spans) endSpacing else 0
    }
}
