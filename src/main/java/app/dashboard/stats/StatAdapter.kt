/*
 * Binds one StatItem per grid cell through the data-binding holder, showing the item's label as
 * the title, its value as the caption and its icon resource as the image.
 */
package app.dashboard.stats

import app.ui.binding4.ItemTitleBinding
import app.databinding7.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.hojjdt.R

/**
 * 统计项适配器
 *
 * 用于显示气象数据的网格适配器。
 * 显示如气压、风速、体感温度等气象参数。
 */
class StatAdapter : BaseItemProvider(R.layout.au7) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val binder = holder as BaseDataBindingHolder<*>
        val stat = item as StatItem
        // With no binding the cell stays unfilled, and an item that is not a StatItem fails the
        // cast above.
        val b = binder.dataBinding as ItemTitleBinding?

        if (b != null) {
            b.titleText.setText(stat.label)
            b.captionText.setText(stat.value)
            b.iconImage.setImageResource(stat.iconRes)
        }
    }
}
