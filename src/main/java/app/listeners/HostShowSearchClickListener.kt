/*
 * On tap, asks the activity's view model, cast to CityViewModel, to make the search UI visible.
 */
package app.listeners

import android.view.View
import app.city.viewmodel.CityViewModel
import com.welvoro.jqzxh.CitySearchActivity

class HostShowSearchClickListener(
    private val activity: CitySearchActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        (activity.viewModel as CityViewModel).setSearchVisible(true)
    }
}
