/*
 * Binds an ActionItem to one list row: the title is always set, while subtitle, tag, icon and
 * arrow views are shown or hidden from the item's fields. Each view is looked up by id and skipped
 * if the row lacks it.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding7.BaseItemProvider
import app.feature.tabs.action.ActionItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dlsj.hojjdt.R

class MessageItemProvider(layout: Int) : BaseItemProvider(layout) {
    override fun convert(helper: BaseViewHolder, data: Any) {
        // The cast throws ClassCastException if this provider is given any other type.
        val item = data as ActionItem

        helper.itemView?.apply {
            this.findViewById<TextView>(R.id.title)?.apply {
                text = item.title
            }
            this.findViewById<TextView>(R.id.oo4)?.apply {
                visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.subtitle
            }
            this.findViewById<TextView>(R.id.iwx)?.apply {
                visibility = if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.tag
            }
            this.findViewById<ImageView>(R.id.c1)?.apply {
                // An icon of 0 hides the view, but setImageResource still runs with it.
                visibility = if (item.icon != 0) View.VISIBLE else View.GONE
                setImageResource(item.icon)
            }

            this.findViewById<ImageView>(R.id.cek)?.apply {
                this.visibility = if (item.showArrow) View.VISIBLE else View.GONE
            }
        }

    }
}
