package app.location

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.location.map.LocationFetcher
import app.location.provider.LocationProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.text.codec.core.impl.TextDecoder as PermissionText
import com.codec.strings.runtime.StringDecoder as NetworkText
import com.strings.codec.core.StringDecoder as RequestText

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LocateDeviceTest {
    private fun fix(provider: String, latitude: Double, time: Long) =
        Location(provider).apply { this.latitude = latitude; longitude = 116.4; this.time = time }

    /** One fix from the requested provider locates the device; with none in three seconds, the newest last known fix does. */
    @Test
    fun aSingleFixOrAfterThreeSecondsTheNewestLastKnownOne() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)
        // the manager is looked up under a hidden service name: the test hands it in
        LocationProvider.instance = LocationProvider(app, manager)
        try {
            val fetcher = LocationFetcher(app) {}
            val requested = RequestText.decode(byteArrayOf(), 169)
            shadowOf(manager).setProviderEnabled(requested, true)

            var located: Location? = null
            GlobalScope.launch(Dispatchers.Unconfined) { located = fetcher.fetch() }
            shadowOf(manager).simulateLocation(fix(requested, 39.9, 1))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(39.9, located!!.latitude, 0.0)

            val gps = PermissionText.decode(byteArrayOf(), 177)
            val network = NetworkText.decode(byteArrayOf(), 25)
            shadowOf(app).grantPermissions(PermissionText.decode(byteArrayOf(), 203), NetworkText.decode(byteArrayOf(), 84))
            shadowOf(manager).setProviderEnabled(gps, true)
            shadowOf(manager).setProviderEnabled(network, true)
            shadowOf(manager).setLastKnownLocation(gps, fix(gps, 30.0, 100))
            shadowOf(manager).setLastKnownLocation(network, fix(network, 31.0, 200))
            located = null
            GlobalScope.launch(Dispatchers.Unconfined) { located = fetcher.fetch() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertNull(located)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(31.0, located!!.latitude, 0.0)
        } finally {
            LocationProvider.instance = null
        }
    }
}
