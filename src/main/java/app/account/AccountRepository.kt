/*
 * Keeps a TrackingResponse attribution result in MMKV storage and publishes it to observers
 * through LiveData. loadAccount first tries the stored JSON, parsed with the app's Gson. Only when
 * nothing readable is stored does it fall back to a network query, and either way the outcome is
 * posted on the main thread. The network path gathers channel metadata and device identifiers off
 * the main thread and suspends on the callback-based TrackingApi call. It stores only responses
 * whose result matches one of two expected values.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.AppContext
import app.base.lib.common.network.config.LoggerRegistry
import app.network.util.MetaDataReader
import app.core.AdSdk
import app.core.EventLogger as CacheStore
import ad.tracking.api.AttributionPrefs
import ad.tracking.api.TrackingApi
import ad.tracking.api.model.TrackingResponse
import app.device.id.DeviceIdProvider
import app.util.string.codec.impl.Decoder
import com.protect.runtime.strings.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import network.ApiException

object AccountRepository {

    /** This holder, for callers that reach it as an instance. */
    @JvmField
    val instance: AccountRepository = this

    /**
     * Lazy, so the MMKV instance is opened on first access to mmkv, by which time MMKV must
     * already be initialised.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 3)) }
    val mmkv by mmkvLazy
    private val storageKey = StringDecoder.decode(byteArrayOf(), 223)
    private val gsonLazy = lazy { AppContext.getAppProvider().gson }
    private val gson by gsonLazy
    private val accountLiveData = MutableLiveData<TrackingResponse?>()
    val liveAccount: LiveData<TrackingResponse?>
        get() = accountLiveData
    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, and the Main
     * dispatcher lets launched blocks set LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getConfigService() : LoggerRegistry.Logger2 = LoggerRegistry.getByName(StringDecoder.decode(byteArrayOf(), 150))

    fun isSuccessResponse(tracking: TrackingResponse?): Boolean {
        return tracking?.info?.result == Decoder.decode(byteArrayOf(), 57)
    }

    /**
     * Returns true as soon as a parseable entry exists; the LiveData update is posted
     * asynchronously, so observers may see it after this returns.
     */
    fun restoreCachedAccount(): Boolean {
        val cached = readCachedAccount() ?: return false
        scope.launch {
            accountLiveData.value = cached
        }
        return true
    }

    /**
     * A null result, from an empty cache plus a failed fetch, is still posted and clears any
     * earlier value.
     */
    suspend fun loadAccount(): TrackingResponse? {
        val tracking = readCachedAccount() ?: fetchInBackground()
        withContext(Dispatchers.Main) {
            accountLiveData.value = tracking
        }
        return tracking
    }

    private suspend fun fetchInBackground(): TrackingResponse? {
        return withContext(Dispatchers.Default) {
            try {
                val channelId = MetaDataReader.getMetaData(AppContext.application, Decoder.decode(byteArrayOf(), 65), "")
                val deviceId = DeviceIdProvider.INSTANCE.deviceId
                val appContext = AdSdk
                val identifier = appContext.getOaid()
                val deviceValue = appContext.getAppTitle()
                val deviceOutput = deviceId.ifEmpty { deviceValue }
                // Without an identifier the title is sent; otherwise the device id is preferred over it
                val idOutput = if (identifier.isEmpty()) deviceValue else deviceId.ifEmpty { identifier }
                // queryAttribution receives the continuation and resumes it; an exception resumed
                // into it is caught below.
                val response = suspendCoroutine<TrackingResponse> { continuation -> TrackingApi.trackingService().queryAttribution(
                    channelId,
                    StringDecoder.decode(byteArrayOf(), 163),
                    idOutput.uppercase(Locale.ROOT),
                    deviceOutput.uppercase(Locale.ROOT),
                    identifier.takeIf { it.isNotEmpty() }?.uppercase(Locale.ROOT),
                    continuation
                ) }
                // Only these two results are logged and cached
                if (response.info?.result != Decoder.decode(byteArrayOf(), 198) && response.info?.result != StringDecoder.decode(byteArrayOf(), 249)) {
                    return@withContext response
                }
                // The logged value depends on which of the two accepted results arrived.
                CacheStore.logEvent(Decoder.decode(byteArrayOf(), 141), mapOf(StringDecoder.decode(byteArrayOf(), 4) to if (response.info?.result == StringDecoder.decode(byteArrayOf(), 241)) StringDecoder.decode(byteArrayOf(), 68) else Decoder.decode(byteArrayOf(), 117)))
                mmkv.putString(Decoder.decode(byteArrayOf(), 114), gson.toJson(response))
                response
            } catch (error: Exception) {
                // Any failure, network or parsing, yields null, but only ApiException codes are
                // recorded.
                if (error is ApiException) {
                    AttributionPrefs.INSTANCE.markAttributionSent(error.code)
                }
                null
            }
        }
    }

    private fun readCachedAccount(): TrackingResponse? {
        val rawValue = mmkv.getString(StringDecoder.decode(byteArrayOf(), 45), "")
        if (rawValue.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(rawValue, TrackingResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
