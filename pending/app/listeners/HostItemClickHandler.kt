package app.listeners

import android.view.View
import app.city.data.CityEntity
import app.databinding.callback.ViewBinder
import app.databinding7.BaseItemProvider
import com.cynovia.registry.LocationActivity

class HostItemClickHandler(
    private val activity: LocationActivity
) : ViewBinder {

    override fun onItemClick(adapter: BaseItemProvider, view: View, position: Int) {
        activity.persistPick(adapter.items[position] as CityEntity)
    }
}
