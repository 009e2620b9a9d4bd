package app.main.city.ui

import app.permission.helper.PermissionUtils
import com.welvoro.jqzxh.CitySearchActivity

/** The answer to the city search screen's location permission request: locate once granted, remember a lasting refusal. */
class PermissionCallback(private val activity: CitySearchActivity) : PermissionUtils.Callback {
    override fun onResult(granted: Boolean, permanentlyDenied: Boolean) {
        if (granted) {
            activity.checkLocationAndSearch()
        } else {
            activity.storeBoolean(permanentlyDenied)
        }
    }
}
