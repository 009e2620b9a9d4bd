/*
 * Each click reruns the activity's location check and search; the view is ignored.
 */
package app.listeners

import android.view.View
import com.welvoro.jqzxh.CitySearchActivity

class RetryClickListener(private val activity: CitySearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkLocationAndSearch()
    }
}
