/*
 * Holds state shared with the AMap location listener, which turns each successful fix into JSON
 * with gson and hands it to guideUtils.
 */
package app.guide.location

import app.viewmodel.BaseViewModel
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.components.wc.base.other.manager.GuideUtils

class LocationViewModel : BaseViewModel() {
    var guideUtils: GuideUtils? = null
    var locationClient: AMapLocationClient? = null

    val gson = Gson()
    /**
     * Passes this model in, so fixes are logged but not delivered while guideUtils is still null.
     */
    var locationListener: AMapLocationListener = LocationListenerCallback(this)
    val locationOption = AMapLocationClientOption()
}
