package app.guide.fragment

import androidx.lifecycle.Observer

/** The page asks for the location (each ask counts one): checks the permission, then locates. */
class LocationStartObserver(val fragment: GuideH5Fragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value > 0) fragment.checkLocationPermission()
    }
}
