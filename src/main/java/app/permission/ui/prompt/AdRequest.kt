package app.permission.ui.prompt

import android.Manifest
import androidx.fragment.app.Fragment
import app.prompt.CheckTask

/** Step of the prompt chain: the location permission the ad requests and the city lookup use; missing, the chain stops. */
class AdRequest(private val fragment: Fragment) : CheckTask() {
    override fun getName(): String = "location"

    override suspend fun runCheck(): Result<Boolean> =
        permissionResult(fragment.requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
}
