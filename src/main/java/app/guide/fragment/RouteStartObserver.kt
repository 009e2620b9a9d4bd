package app.guide.fragment

import androidx.lifecycle.Observer
import app.guide.location.LocationViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.mdx.h5.guide.js.entity.LocationEntity

/** The page asks for a route to a place: opens the navigation SDK's route page with it as the end. */
class RouteStartObserver(val fragment: GuideH5Fragment) : Observer<String> {
    override fun onChanged(value: String) {
        val end = (fragment.viewModel as LocationViewModel).gson.fromJson(value, LocationEntity::class.java) ?: return
        val poi = Poi("", LatLng(end.latitude, end.longitude), "")
        AmapNaviPage.getInstance().showRouteActivity(
            fragment.requireContext(), AmapNaviParams(null, null, poi, AmapNaviType.DRIVER), null
        )
    }
}
