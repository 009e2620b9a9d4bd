/*
 * Answers IAppInfo queries by passing most of them straight to AdSdk.instance. The version, device
 * name and unique id come from PackageUtils, DeviceProfile and SystemProperties2 instead. Only
 * getOaidCached keeps state: a value held in an AsyncLoader and refilled whenever that loader
 * yields nothing.
 */
package app.info

import app.base.core.AppContext
import app.config.xml.SystemProperties2
import app.core.AdSdk
import app.device.profile.DeviceProfile
import app.network.util.AsyncLoader
import app.network.util.PackageUtils
import app.sdk.info.IAppInfo
import app.state.StateProvider
import app.text.codec.TextDecoder
import com.strings.encoded.codec.StringDecoder

class AppInfoImpl : IAppInfo {
    private val expiringCache = AsyncLoader<String>(30_000)

    private fun resolveOaid(): String {
        var s = expiringCache.get()

        // A null or empty cached value counts as a miss, so an empty string is never reused. The
        // refill takes one decoded constant when StateProvider reports offline and another
        // otherwise, then stores it for later calls.
        if (s.isNullOrEmpty()) {

            s = when {
                !StateProvider.isOnline() -> TextDecoder.decode(byteArrayOf(), 116)
                else -> StringDecoder.decode(byteArrayOf(-99, -10), 105)
            }
            expiringCache.put(s)

        }
        return s
    }


    override fun getOaidCached(): String {
        return resolveOaid()
    }

    override fun getDeviceModel(): String {
        return AdSdk.instance.getDeviceId()
    }

    override fun getAppId(): String {
        return AdSdk.instance.getAppId()
    }

    override fun getChannel(): String {
        return AdSdk.instance.getChannel()
    }

    override fun getOaid(): String {
        return AdSdk.instance.getOaid()
    }

    override fun getVersion(): String {
        // The numeric version code is turned into text, unlike the version name that BaseAppInfo
        // reports.
        return PackageUtils.getCurrentVersionCode(AppContext.instance.getApplication()).toString()
    }

    override fun getDeviceName(): String {
        return DeviceProfile.getProfile().deviceName
    }

    override fun getDeviceId(): String {
        return AdSdk.instance.getDeviceType()
    }

    override fun getDeviceSerial(): String {
        return AdSdk.instance.getAppKey()
    }

    override fun getHardwareId(): String {
        return AdSdk.instance.getAppSecret()
    }

    override fun getUniqueId(): String {
        return SystemProperties2().resolveValue()
    }
}
