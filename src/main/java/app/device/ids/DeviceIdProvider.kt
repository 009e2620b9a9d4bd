/*
 * Gives a BaseAppInfo whose overrides mostly return fixed values or do nothing. init puts a
 * default StoredValue into HttpConfig's session LiveData, then commits an agreement to PolicyState
 * with a new AppInfoImpl. The permission and agreement queries build new LiveData that already
 * holds a success result or true. The device, model, manufacturer and OAID strings come from
 * decoder calls, not from the device.
 */
package app.device.ids

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.model.ApiResponse
import ad.config.PermissionSettings
import app.info.AppInfoImpl
import app.info.BaseAppInfo
import app.databinding.base.PolicyState
import app.cache.observer.StoredValue
import app.analytics.impl.HttpConfig
import app.text.codec.strings.table.TextDecoder
import com.runtime.strings.decode.StringDecoder

class DeviceIdProvider : BaseAppInfo() {
    private val resultLiveData = MutableLiveData<Boolean>()

    override fun init(context: Context) {
        HttpConfig
            .getInstance()
            .sessionLiveData
            .setValue(StoredValue.createDefault(message = StringDecoder.decode(byteArrayOf(), 217)))
        PolicyState.getInstance().commitAgreement(AppInfoImpl())
    }

    override fun observeState(): LiveData<ApiResponse<PermissionSettings>> {
        val permissionLiveData = MutableLiveData<ApiResponse<PermissionSettings>>()
        // The value is set before returning, so an observer gets the success result as soon as it
        // attaches.
        permissionLiveData.setValue(ApiResponse.success(PermissionSettings()))
        return permissionLiveData
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun observeAgreement(): LiveData<Boolean> {
        // Each call returns a new LiveData holding true, so there is no shared state to change
        // later.
        return MutableLiveData<Boolean>(true)
    }

    override fun getAgreementState(): MutableLiveData<Boolean> {
        // Returns the same instance on every call. Nothing in this class sets it, so it holds no
        // value until a caller sets one.
        return resultLiveData
    }

    override fun setUserToken(token: String) {}

    override fun setThemeMode(mode: Int) {}

    override fun onActivityCreated(activity: Activity) {}

    override fun getVersionCode(): Int {
        return -1
    }

    override fun clearCache() {}

    override fun getDeviceId(): String? {
        return TextDecoder.decode(byteArrayOf(), 32)
    }

    override fun getConfigValue(key: String): String? {
        return ""
    }

    override fun getBuildType(): String {
        return ""
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun getOaid(): String {
        return TextDecoder.decode(byteArrayOf(), 198)
    }

    override fun clearSession() {}

    override fun getModel(): String {
        return StringDecoder.decode(byteArrayOf(), 226)
    }

    override fun getManufacturer(): String? {
        return StringDecoder.decode(byteArrayOf(), 225)
    }

    override fun getBrand(): String {
        return ""
    }
}
