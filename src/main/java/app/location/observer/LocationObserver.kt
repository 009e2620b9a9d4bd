/*
 * Watches a lifecycle owner and gates location requests behind a toggle, a one-hour timer and a
 * permission check. requestUpdates reads the toggle resolved lazily through AppFacade and compares
 * now with the shared TimeStamp.value. Only when the gate passes does it record the time and keep
 * the callback in listener. removeListener unregisters a callback from the system LocationManager.
 */
package app.location.observer

import ad.text.decode.TextDecoder
import ad.text.format.TextHelper
import android.annotation.SuppressLint
import android.location.LocationManager
import androidx.core.location.LocationListenerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.toggle.Toggle
import app.permission.helper.PermissionUtils
import app.prefs.store2.PreferencesProxy
import app.facade2.AppFacade
import app.state.FragmentUtil
import app.state.Logger2
import com.text.codec.runtime.StringDecoder

class LocationObserver(owner: LifecycleOwner) : DefaultLifecycleObserver {
    val locationManager: LocationManager =
        FragmentUtil.getApplication().getSystemService(TextDecoder.decode(byteArrayOf(), 108)) as LocationManager
    var listener: LocationCallback? = null

    // Resolves the Toggle implementation through the service router
    val lazyLocationResult = lazy {
        val builder = AppFacade.wrapClass(Toggle::class.java)
        val path = ""
        if (path.isNotEmpty()) {
            builder.cache.methodName = path
        }
        builder.invokeFirst()
    }
    val lazyCache = lazy { PreferencesProxy.instance.load() }
    init {
        // Registering here lets the owner deliver lifecycle events such as onDestroy.
        owner.lifecycle.addObserver(this)
    }

    @SuppressLint("MissingPermission")
    fun requestUpdates(listener: LocationCallback) {
        // A missing toggle or a null result counts as enabled.
        val enableGps = lazyLocationResult.value?.isEnabled()?:true
        // True once more than an hour (3,600,000 ms) has passed; a request 30 minutes after the
        // last gives false.
        val timeBeyondLimit = System.currentTimeMillis() - TimeStamp.value> 3600000
        val builder = StringBuilder()
        TextHelper.appendBytesBool(byteArrayOf(), 77, builder, enableGps)
        Logger2.logDebug(builder.append(StringDecoder.decode(byteArrayOf(), 95)).append(timeBeyondLimit).toString())
        // Returns when the toggle is enabled within the hour or the permission is absent; a
        // disabled toggle skips the timer.
        if ((enableGps && !timeBeyondLimit) || !PermissionUtils.isGranted(FragmentUtil.getApplication(), StringDecoder.decode(byteArrayOf(), 13))) {
            return
        }
        // The time is saved only after the gate passes, which starts a new hour window.
        TimeStamp.value = System.currentTimeMillis()
        this.listener = listener
    }

    fun removeListener(callback: LocationCallback) {
        this.locationManager.removeUpdates(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    interface LocationCallback : LocationListenerCompat
}
