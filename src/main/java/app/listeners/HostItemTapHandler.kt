/*
 * Item taps hand the tapped adapter row to the activity's saveSearchResult, and the cast throws if
 * that row is not a CityEntity.
 */
package app.listeners

import android.view.View
import app.city.data.CityEntity
import app.databinding.callback.ViewBinder
import app.databinding7.BaseItemProvider
import com.welvoro.jqzxh.CitySearchActivity

class HostItemTapHandler(
    private val activity: CitySearchActivity
) : ViewBinder {

    override fun onItemClick(adapter: BaseItemProvider, view: View, position: Int) {
        activity.saveSearchResult(adapter.items[position] as CityEntity)
    }
}
