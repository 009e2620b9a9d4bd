package app.listeners

import android.view.View
import app.city.data.CityEntity
import app.databinding.callback.ViewBinder
import app.databinding7.BaseItemProvider
import com.welvoro.insetview.SuggestActivity

class ContentItemClickHandler(
    private val activity: SuggestActivity
) : ViewBinder {

    override fun onItemClick(adapter: BaseItemProvider, view: View, position: Int) {
        activity.recordSuggestion(adapter.items[position] as CityEntity)
    }
}
