package app.guide.fragment

import android.hardware.Sensor
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.guide.location.LocationViewModel
import app.guide.nav.GuideNavFragmentService
import app.permission.helper.PermissionUtils
import com.amap.api.location.AMapLocation
import com.components.wc.base.other.manager.GuideUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class GuideH5FragmentTest {
    @Test
    fun theGuideTabLoadsItsPageAndHandsItLocationAndCompass() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            // The tab shell makes the guide tab through its service's route.
            val fragment = GuideNavFragmentService().createFragment() as GuideH5Fragment
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val web = shadowOf(fragment.getWebView())
            assertTrue(web.lastLoadedUrl.endsWith("/DTU/AMapWeb/index.html"))

            // The page asks for the location: without the permission it is requested.
            (web.getJavascriptInterface("guideUtils") as GuideUtils).startLocation()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(PermissionUtils.RequestFragment::class.java.name))

            // A failed fix (no permission) is no position for the page; the SDK's answer goes to it.
            val failed = AMapLocation("gps").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION }
            (fragment.viewModel as LocationViewModel).locationListener.onLocationChanged(failed)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(web.lastLoadedUrl.contains("latitude"))
            val location = AMapLocation("gps").apply { latitude = 39.9; longitude = 116.4 }
            (fragment.viewModel as LocationViewModel).locationListener.onLocationChanged(location)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(web.lastLoadedUrl.contains("{\"latitude\":39.9,\"longitude\":116.4}"))

            // The compass: a quarter turn east of north.
            val event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
                .setValues(floatArrayOf(0f, 0f, -0.70710677f, 0.70710677f)).build()
            fragment.onSensorChanged(event)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.startsWith("sendDeviceOrientation(90"))
        } finally {
            controller.destroy()
        }
    }
}
