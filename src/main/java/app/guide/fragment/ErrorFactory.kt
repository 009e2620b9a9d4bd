package app.guide.fragment

import app.permission.helper.PermissionUtils
import app.prefs.store2.PreferencesProxy

/** Answer to the location permission request: granted locates; a lasting refusal sends later asks to the settings. */
class ErrorFactory(val fragment: GuideH5Fragment) : PermissionUtils.Callback {
    override fun onResult(granted: Boolean, permanentlyDenied: Boolean) {
        if (granted) {
            fragment.checkLocationPermission()
        } else if (permanentlyDenied) {
            PreferencesProxy.instance.putBoolean(":l_reject", true)
        }
    }
}
