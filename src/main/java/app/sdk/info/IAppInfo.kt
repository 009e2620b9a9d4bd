package app.sdk.info

import app.cache.observer.PolicyListener

/**
 * The app's identifiers as the SDK reads them. PolicyState takes one as its listener when the user agrees,
 * so an app info answers that the policy is agreed.
 */
interface IAppInfo : PolicyListener {
    fun getOaidCached(): String
    fun getDeviceModel(): String
    fun getAppId(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getVersion(): String
    fun getDeviceName(): String
    fun getDeviceId(): String
    fun getDeviceSerial(): String
    fun getHardwareId(): String
    fun getUniqueId(): String

    override fun isAgreed(): Boolean = true

    override fun getClientInfo(): IAppInfo = this

    /** The id that request headers carry (DeviceInfoCollector). */
    fun getIdentifier(): String = getUniqueId()
}
