/*
 * Routes a row click to that row's ActionItem, running the lambda it was built with.
 */
package app.binding.mapper5

import android.view.View
import app.feature.tabs.action.ActionItem
import app.databinding7.BaseItemProvider
import app.databinding.callback.ViewBinder

object OptionItemClickListener : ViewBinder {
    override fun onItemClick(adapter: BaseItemProvider, view: View, position: Int) {
        // Position indexes adapter.data directly.
        val item: ActionItem = adapter.data[position] as ActionItem
        item.onClick.invoke()
    }
}
