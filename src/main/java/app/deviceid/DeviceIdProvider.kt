/*
 * Supplies device, channel, token and configuration values to the rest of the app through
 * BaseAppInfo overrides, mostly by delegating to DeviceUtils, DeviceProps, DeviceInfo and other
 * singletons. init must run first: until it sets the initialized flag, getUserToken, getOaid,
 * getDeviceId and getManufacturer log a message and return a fixed decoded value instead of
 * reading device data. init also starts AppInitializer and registers two observers, which refresh
 * primaryId and secondaryId and post into supportedLiveData only while it holds null or false.
 * observeState starts a remote-config request whose callback builds a PermissionSettings and posts
 * it to resultLiveData.
 */
package app.deviceid

import analytics.sdk.AdManager as EventManager2
import ad.config.PermissionSettings
import app.account.AccountRepository
import app.ads.manager.AdManager
import app.api.model.ApiResponse
import app.core.AdSdk
import app.core.EventLogger
import app.databinding.base.PolicyState
import app.databinding2.RouteStore
import app.device.info.DeviceInfo
import app.info.AppInfoImpl
import app.info.BaseAppInfo
import app.link.xmlconfig.SplashConfig
import app.remote.config.RemoteConfig
import app.service.api.settings.SettingsService
import app.startup.AppInitializer
import app.strings.codec.util.TextDecoder
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.text.codec.util.StringDecoder
import com.welvoro.device.DeviceUtils
import com.zenmeno.DeviceProps
import app.common.util.logging.core.Logger2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 设备ID信息提供者
 */
class DeviceIdProvider : BaseAppInfo() {
    /**
     * Returns the cached device key from DeviceUtils once init has run; before that it logs a
     * tagged message and returns a fixed decoded value without touching DeviceUtils.
     */
    override fun getUserToken(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(TextDecoder.decode(byteArrayOf(), 107), TextDecoder.decode(byteArrayOf(), 148))
            return StringDecoder.decode(byteArrayOf(), 6)
        }
        return DeviceUtils.getCachedDeviceKey()
    }

    /**
     * Hands out the mutable agreement LiveData itself, the same instance the observers in
     * registerObservers write to, so callers can post into it as well.
     */
    override fun getAgreementState(): MutableLiveData<Boolean> {
        return supportedLiveData
    }

    /**
     * Reads a stored value for key through DeviceUtils, passing an empty string as the default.
     */
    override fun getMetaData(key: String): String {
        return DeviceUtils.readValue(key, "")
    }
    /**
     * Same init guard as getUserToken; after init the value comes from
     * DeviceUtils.loadDeviceIdWithPermission.
     */
    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(StringDecoder.decode(byteArrayOf(), 32), TextDecoder.decode(byteArrayOf(), 11))
            return StringDecoder.decode(byteArrayOf(), 188)
        }

        return DeviceUtils.loadDeviceIdWithPermission()
    }


    /**
     * Set only inside the AdManager value callback from DeviceUtils.readPrimaryId, with null
     * mapped to empty, so it stays empty until that callback fires; getBuildType returns it.
     */
    private var primaryId: String = ""
    /**
     * Set alongside primaryId from DeviceUtils.readStoredId and returned by getBrand; also empty
     * until the callback fires.
     */
    private var secondaryId: String = ""
    override fun getBuildType(): String {
        return primaryId
    }
    /**
     * Guarded like the other identifiers; after init a null preferred id becomes an empty string.
     */
    override fun getDeviceId(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(StringDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 217))
            return StringDecoder.decode(byteArrayOf(), 73)
        }
        return DeviceUtils.getPreferredId() ?: ""
    }
    override fun getBrand(): String {
        return secondaryId
    }

    override fun getConfigValue(key: String): String {
        return DeviceProps.getProperty(key)
    }
    override fun getChannel(): String {
        return DeviceUtils.readChannel()
    }

    /**
     * Holds the context passed to init; null until init runs.
     */
    private var appContext: Context? = null

    override fun onActivityCreated(activity: Activity) {
    }

    override fun init(context: Context) {
        // 保证 init 只会被执行一次
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        // The context is stored only after the flag is won, so a second init call leaves the first
        // context in place.
        this.appContext = context

        EventLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 235))

        // 触发 AppInitializer 初始化
        val initializer = AppInitializer.getInstanceLazy()
        initializer.start(context)

        registerObservers()
        // Commits a new AppInfoImpl instance, not this provider, to PolicyState.
        PolicyState.getInstance().commitAgreement(AppInfoImpl())
    }
    override fun onActivityResumed(activity: Activity) {
    }
    /**
     * Unlike getAgreementState, this returns AppInitializer's readyLiveData, not
     * supportedLiveData.
     */
    override fun observeAgreement(): LiveData<Boolean> {
        return AppInitializer.getInstanceLazy().readyLiveData
    }

    /**
     * Forwards the mode to the analytics manager as its active flag.
     */
    override fun setThemeMode(mode: Int) {
        EventManager2.getInstance().setActiveFlag(mode)
    }

    /**
     * Set true by the first init through compareAndSet, so concurrent init calls cannot both
     * proceed; the identifier getters read it to choose between real values and placeholders.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Returns DeviceUtils' network type code.
     */
    override fun getVersionCode(): Int {
        return DeviceUtils.getNetworkTypeCode()
    }
    /**
     * Forwards the token to AdManager.updateUserId; getUserToken does not read it back.
     */
    override fun setUserToken(token: String) {
        AdManager.getInstance().updateUserId(token)
    }


    /**
     * Each call starts a new remote-config request and returns the shared resultLiveData at once;
     * the response arrives later through postValue, so observers keep seeing the last posted
     * response until then.
     */
    override fun observeState(): LiveData<ApiResponse<PermissionSettings>> {
        fetchSettings()
        return resultLiveData
    }

    /**
     * Holds no value until an observer posts; both observers treat null the same as false.
     */
    private val supportedLiveData = MutableLiveData<Boolean>()

    override fun getBuildNumber(): Int {
        return SplashConfig.getInstance().getDisplayCount()
    }
    override fun getModel(): String {
        return DeviceInfo.instance.getAndroidId()
    }
    override fun getManufacturer(): String {
        if (!initialized.get()) {
            Logger2.logWithTag(StringDecoder.decode(byteArrayOf(), 95), TextDecoder.decode(byteArrayOf(), 20))
            return StringDecoder.decode(byteArrayOf(), 133)
        }
        // a failed read falls back to the cached device key below
        val numericId = try {
            DeviceUtils.getDeviceNumericId()
        } catch (e: Exception) {
            ""
        }
        // The elvis covers a null id and ifEmpty covers an empty read or the catch branch; for
        // example, an exception yields "" and the cached device key is returned.
        return (numericId ?: "").ifEmpty { DeviceUtils.getCachedDeviceKey() }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun clearSession() {
    }

    /**
     * Calls init on the analytics manager; nothing held by this class is cleared.
     */
    override fun clearCache() {
        EventManager2.getInstance().init()
    }

    /**
     * Shared by every observeState call; receives either a success wrapping PermissionSettings or
     * an error response carrying an exception message.
     */
    private val resultLiveData = MutableLiveData<ApiResponse<PermissionSettings>>()

    private fun registerObservers() {
        AdManager.getInstance().registerValueCallback { key, value ->
            primaryId = DeviceUtils.readPrimaryId() ?: ""
            secondaryId = DeviceUtils.readStoredId() ?: ""

            // True only when primaryId is non-empty and differs from both decoded values.
            val hasValidName = primaryId.isNotEmpty() &&
                primaryId != TextDecoder.decode(byteArrayOf(), 65) &&
                primaryId != TextDecoder.decode(byteArrayOf(), 212)

            Logger2.log(
                StringDecoder.decode(byteArrayOf(), 184) + primaryId + StringDecoder.decode(byteArrayOf(), 9) +
                    secondaryId + StringDecoder.decode(byteArrayOf(), 249) + hasValidName
            )

            // Posts only while the state is null or false, so a false can later be raised to true
            // but a true is kept; callbacks giving false then true post false, then true.
            if (getAgreementState().value == null || getAgreementState().value == false) {
                getAgreementState().postValue(hasValidName)
            }

            // A null route result skips setName through the safe call.
            val settings = RouteStore.getRoute(TextDecoder.decode(byteArrayOf(), 237)) as SettingsService?
            settings?.setName(primaryId)

            EventLogger.logEvent(
                TextDecoder.decode(byteArrayOf(), 249),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 186) to primaryId,
                    StringDecoder.decode(byteArrayOf(), 204) to hasValidName.toString()
                )
            )
        }

        // observeForever is never removed, so this runs for every account emission for as long as
        // the repository lives; it follows the same null-or-false rule as the callback above.
        AccountRepository.instance.liveAccount.observeForever { tracking ->
            val isSuccessful = AccountRepository.instance.isSuccessResponse(tracking)
            Logger2.log(StringDecoder.decode(byteArrayOf(), 0) + isSuccessful)

            if (getAgreementState().value == null || getAgreementState().value == false) {
                getAgreementState().postValue(isSuccessful)
            }
        }
    }

    /**
     * The try covers creating the settings and issuing the request; the callback body runs later,
     * outside this try.
     */
    private fun fetchSettings() {
        try {
            val settings = PermissionSettings()
            RemoteConfig.getInstance().requestConfig { code ->
                val typeA = RemoteConfig.getInstance().getValue(TextDecoder.decode(byteArrayOf(), 129))
                if (typeA.isNotEmpty()) {
                    // Only the matching value also logs an event with the SDK app version; any
                    // non-empty typeA is stored either way.
                    if (typeA == TextDecoder.decode(byteArrayOf(), 70)) {
                        val params = mapOf(
                            TextDecoder.decode(byteArrayOf(), 150) to AdSdk.instance.getSettings().appVersion,
                            TextDecoder.decode(byteArrayOf(), 107) to StringDecoder.decode(byteArrayOf(), 126)
                        )
                        EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 130), params)
                    }
                    settings.typeA = typeA
                }

                val configVal = RemoteConfig.getInstance().getValue(TextDecoder.decode(byteArrayOf(), 240))
                // A missing or non-numeric value defaults to 1 and takes the first branch; "0" or
                // "-3" choose the second, "abc" the first.
                val privacyVal = configVal.toIntOrNull() ?: 1
                if (privacyVal > 0) {
                    settings.privacyFlag = TextDecoder.decode(byteArrayOf(), 42)
                } else {
                    settings.privacyFlag = StringDecoder.decode(byteArrayOf(), 7)
                }

                // Each of the four string flags below is copied only when non-empty, otherwise
                // PermissionSettings keeps its own value.
                val wallpaperFlag = RemoteConfig.getInstance().getConfigString(StringDecoder.decode(byteArrayOf(), 163))
                if (wallpaperFlag.isNotEmpty()) {
                    settings.wallpaperFlag = wallpaperFlag
                }

                val permissionFlag = RemoteConfig.getInstance().getConfigString(TextDecoder.decode(byteArrayOf(), 122))
                if (permissionFlag.isNotEmpty()) {
                    settings.permissionFlag = permissionFlag
                }

                val widgetFlag = RemoteConfig.getInstance().getConfigString(TextDecoder.decode(byteArrayOf(), 171))
                if (widgetFlag.isNotEmpty()) {
                    settings.widgetFlag = widgetFlag
                }

                val networkQuality = RemoteConfig.getInstance().getConfigString(TextDecoder.decode(byteArrayOf(), 71))
                if (networkQuality.isNotEmpty()) {
                    settings.networkQuality = networkQuality
                }

                // networkQuality is logged even when empty, unlike the assignment above.
                EventLogger.logEvent(TextDecoder.decode(byteArrayOf(), 231), mapOf(TextDecoder.decode(byteArrayOf(), 247) to networkQuality))
                resultLiveData.postValue(ApiResponse.success(settings))
            }
        } catch (e: Exception) {
            // When e.message is null, toString gives the text "null".
            resultLiveData.postValue(ApiResponse.create(message = e.message.toString()))
        }
    }
    companion object {
        @JvmField
        val SDK_TAG: String = StringDecoder.decode(byteArrayOf(), 145)

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 53)
    }


}
