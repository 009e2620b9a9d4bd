package app.guide.location

import app.log.Logger2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.mdx.h5.guide.js.entity.LocationEntity

class LocationListenerCallback constructor(
    val viewModel: LocationViewModel
) : AMapLocationListener {

    /**
     * A null location throws; a location with an error code is ignored. Otherwise latitude and
     * longitude become JSON, are logged, then go to guideUtils if set.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation!!.errorCode != AMapLocation.LOCATION_SUCCESS) return
        viewModel.gson.toJson(
            LocationEntity(
                aMapLocation.latitude,
                aMapLocation.longitude
            )
        ).let { location ->
            Logger2.log("GuideVm", location)
            Logger2.log(
                "GuideVm",
                "amap return:$location"
            )
            viewModel.guideUtils?.sendCurrentLocation(location)
        }
    }
}
