package app.binding.mapper5

import android.view.View
import app.feature.tabs.action.ActionItem
import app.recycler.adapter.base.core.BaseItemProvider
import app.databinding.callback.ViewBinder

object OptionItemClickListener : ViewBinder {
    override fun bind(adapter: BaseItemProvider, view: View, position: Int) {
        val item: ActionItem = adapter.data[position] as ActionItem
        item.onClick.invoke()
    }
}
