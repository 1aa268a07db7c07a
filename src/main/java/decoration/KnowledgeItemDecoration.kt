/*
 * Gives each list item outer space based only on its adapter position; nothing is drawn. The
 * direction comes from the LinearLayoutManager's orientation, not the orientation field, and any
 * other layout manager is treated as vertical.
 */
package decoration

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list along its own direction: [topSpace]/[leftSpace] before the first item, [bottomSpace]/[rightSpace]
 * after the last, and [itemSpace] plus a divider of [dividerHeight] between items. The divider fields
 * ([dividerDrawable], [dividerDrawableId], [dividerColor], [dividerPadding], [dividerInset], [startOffset], [endOffset], [paint],
 * [orientation]) are kept as the callers set them;
 * all of them set none, so no divider is drawn.
 */
class KnowledgeItemDecoration(var dividerDrawable: Drawable?) : RecyclerView.ItemDecoration() {
    var orientation = 0
    var topSpace = 0
    var bottomSpace = 0
    var leftSpace = 0
    var rightSpace = 0
    var itemSpace = 0
    var dividerPadding = 0
    var dividerInset = 0
    var startOffset = 0
    var endOffset = 0
    var dividerColor = 0
    var dividerHeight = 0
    var dividerDrawableId = 0
    var paint: Paint? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        // The gap goes before every item except the first, so n items get n-1 gaps. For example,
        // in a vertical list of 5 with itemSpace 8 and dividerHeight 2, item 0 gets topSpace
        // above, items 1 to 4 get 10 above, and item 4 also gets bottomSpace below.
        val gap = if (position > 0) itemSpace + dividerHeight else 0
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(if (position == 0) leftSpace else gap, topSpace, if (last) rightSpace else 0, bottomSpace)
        } else {
            outRect.set(leftSpace, if (position == 0) topSpace else gap, rightSpace, if (last) bottomSpace else 0)
        }
    }
}
