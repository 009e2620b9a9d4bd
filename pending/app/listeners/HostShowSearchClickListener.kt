package app.listeners

import android.view.View
import app.city.viewmodel.CityViewModel
import com.cynovia.registry.LocationActivity

class HostShowSearchClickListener(
    private val activity: LocationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        (activity.getViewModel() as CityViewModel).setSearchVisible(true)
    }
}
