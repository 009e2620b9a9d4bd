/*
 * Closes the city search activity whenever the attached view is tapped.
 */
package app.listeners

import android.view.View
import com.welvoro.jqzxh.CitySearchActivity

class HostFinishClickListener(
    private val activity: CitySearchActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
