/*
 * Puts spacing pixels below every grid cell and to its left, except first-column cells, which get
 * no left gap.
 */
package app.dashboard.stats

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距装饰类
 *
 * 为每个项目添加左侧和底部间距，
 * 第一列的项目不加左侧间距。
 */
class GridSpacingDecoration(val spacing: Int, val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.bottom = spacing
        val pos = parent.getChildLayoutPosition(view)
        // With spanCount 2, position 4 lands in column 0 and position 3 in column 1.
        val col = pos % spanCount
        
        // 移除第一列项目的左侧间距
        if (col == 0) {
            outRect.left = 0
        }
    }
}
