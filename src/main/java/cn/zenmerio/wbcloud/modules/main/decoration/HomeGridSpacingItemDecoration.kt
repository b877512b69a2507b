package cn.zenmerio.wbcloud.modules.main.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 首页 Grid 间距修饰
 *
 * @param spanCount GridLayoutManager的spanCount
 * @param spacing 间距
 * @param includeEdge 是否包含边缘(例如true表示所有item四周都有间距, false表示只有中间有间距，头/尾没有间距)
 *
 */
class HomeGridSpacingItemDecoration(private val spanCount: Int,
                                    private val spacing: Int,
                                    private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * Offsets depend only on adapter position and column. Position 0 gets none, positions 2 to 5
     * get the edge layout, and any other position gets the edge layout only when includeEdge is
     * set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // item position
        val position = parent.getChildAdapterPosition(view)
        // item column
        val column = position % spanCount

        // first item gets no offsets
        if (position == 0) {
            return
        }
        // items 2..5 always use the edge layout, the others only when includeEdge is set
        if (position == 2 || position == 3 || position == 4 || position == 5 || includeEdge) {
            // Positions 2 and 3 use half spacing on the sides they share. With spacing 20 and
            // spanCount 2, position 2 has right 5 and position 3 has left 5, giving a 10px gap
            // between them.
            if (position == 3 || position == 5) {
                outRect.left = (spacing / 2) - column * (spacing / 2) / spanCount
            } else {
                outRect.left = spacing - column * spacing / spanCount
            }
            if (position == 2 || position == 4) {
                outRect.right = (column + 1) * (spacing / 2) / spanCount
            } else {
                outRect.right = (column + 1) * spacing / spanCount
            }

            // Top spacing is only added to first-row items. Lower rows already get spacing from
            // the bottom of the row above.
            if (position < spanCount) { // top edge
                outRect.top = spacing / 2
            }

            outRect.bottom = spacing / 2 // item bottom

        } else {
            // Each item's left plus its neighbour's right adds up to spacing, and the outer edges
            // get 0. With spacing 20 and spanCount 2, column 0 gets 0 and 10, and column 1 gets 10
            // and 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }

}
