package app.listeners

import android.view.View
import com.cynovia.registry.LocationActivity

class HostFinishClickListener(
    private val activity: LocationActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
