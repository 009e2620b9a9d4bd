/*
 * Wraps SuspendApiService as suspend calls that mostly switch to the IO dispatcher and hand back
 * an ApiResponse instead of a raw result. Network calls build parameters with
 * SignParams.commonParams or basicParams, sign them, call the lazily built ApiService and await
 * the reply; caught exceptions become ApiResponse.create carrying the exception message. Local
 * calls read a cached asset named after the device type, decode its payload and parse it with
 * Gson. The cached calls first wait up to five seconds for a LiveData value from the app info
 * provider before going to the network, and the save calls write a response into CacheStore under
 * one of four fixed keys.
 */
package app.cache.livedata

import app.assets.util.AssetPageLoader
import app.cache.db.CacheStore
import app.common.util.core.log.simple.Logger
import app.device.profile.DeviceProfile
import app.crypto.aes.AppContextHolder
import app.network.http.HttpClientProvider
import app.log.pretty.PrettyLogger
import app.core.AdSdk
import app.core.EventLogger
import app.sdk.ads.core.RequestKeys
import ad.config.ActionRecord
import ad.config.AdStrategy
import ad.config.ErrorMapper
import ad.config.PermissionSettings
import ad.config.RetryPolicy
import ad.config.AsyncResult as SdkConfig
import app.info.AppInfo
import app.info.BaseAppInfo
import app.sdk.ads.core.logging.ApiLogTag
import app.network.api.ApiService
import app.network.api.SignParams
import app.api.model.ApiResponse
import app.api.model.TypedMessage
import app.network.api.coroutine.SuspendApiService
import app.tasks.session.proxy.ProxyGate
import app.text.decode.codec.bytes.TextDecoder
import ad.text.format.TextHelper
import com.fog.strings.codec.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ApiClientImpl : SuspendApiService {
    companion object {
        private val TAG = AdSdk.tag
        @JvmField
        val PREFIX = TextDecoder.decode(byteArrayOf(), 173)
        /**
         * KEY_B, KEY_C, KEY_D and KEY_E are the CacheStore keys used by saveCachedValue,
         * saveCachedRecord, checkCachedValue and saveCachedList in that order, so each response
         * type keeps its own slot.
         */
        private val KEY_B: String = StringDecoder.decode(byteArrayOf(), 120)
        private val KEY_C: String = StringDecoder.decode(byteArrayOf(), 198)
        private val KEY_D: String = StringDecoder.decode(byteArrayOf(), 113)
        private val KEY_E: String = StringDecoder.decode(byteArrayOf(), 97)

        fun tag(): String = TAG
    }

    /**
     * Resolved on first use, so the shared Gson instance is only fetched once a local payload is
     * actually parsed.
     */
    private val gson: Gson by lazy { GsonProvider.instance }

    /**
     * Built lazily on the first network call and reused by every later request from this instance.
     */
    private val api: ApiService by lazy { ApiServiceFactory() }
    /**
     * Read fresh on each getAppConfig call, so a change in proxy state affects the next request
     * without rebuilding the client.
     */
    private fun checkProxy(): Boolean = ProxyGate.isEnabledState()


    /**
     * Signs the common parameters and posts them through fetchAdvanceConfig; any exception,
     * including one thrown by await, is printed and turned into a response whose message is the
     * exception text, or the string "null" when the exception has no message.
     */
    override suspend fun getDsrCounter(): ApiResponse<PermissionSettings> =
        withContext(Dispatchers.IO) {

            try {

                val asset =
                    SignParams.commonParams()


                val signedBody = SignParams.sign(asset)

                val response = api.fetchAdvanceConfig(signedBody).await()

                response
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResponse.create(
                    message = e.message.toString()
                )
            }
        }

    override suspend fun getAppConfig(): ApiResponse<SdkConfig> = withContext(Dispatchers.IO) {
        val mutableMap = SignParams.commonParams()
        // One of two strings is chosen by the proxy state and sent as an extra parameter with the
        // config request.
        val flag = if (checkProxy()) TextDecoder.decode(byteArrayOf(), 92) else StringDecoder.decode(byteArrayOf(), 198)

        // The flag is added before signing so that it is included in the signed map.
        mutableMap.add(StringDecoder.decode(byteArrayOf(), 55) to flag)

        // Unlike the other requests, this one is signed with the app config key from RequestKeys.
        val map = SignParams.signWithFlag(RequestKeys.appConfigKey(), mutableMap)

        // Logs the unsigned parameter map, including the proxy flag. Everything above this try
        // runs unguarded, so a failure while building or signing parameters reaches the caller as
        // an exception.
        Logger.info(TextDecoder.decode(byteArrayOf(), 251) + mutableMap)

        try {
            val response = api.fetchAppConfig(map).await()

            // When data is present, an event is logged with its params and the response code, and
            // the response is returned at once. The code checks below are then skipped, even for a
            // 408 or 412 code.
            response.data?.let {
                EventLogger.logEvent(
                    TextDecoder.decode(
                        byteArrayOf(73, 107, 99, 48, 90, 103, 70, 84, 72, 116, 97, 90, 109, 56, 56, 47, 69, 65, 61, 61, 10),
                        122
                    ),
                    hashMapOf(
                        TextDecoder.decode(byteArrayOf(), 70) to (it.params ?: TextDecoder.decode(byteArrayOf(), 202)).toString(),
                        TextDecoder.decode(byteArrayOf(), 176) to response.code.toString()
                    )
                )
                return@withContext response
            }

            // Reached only when data is null: a successful code with no data and a failed code are
            // logged as different events.
            if (response.isSuccess) {
                EventLogger.logEvent(
                    TextDecoder.decode(byteArrayOf(), 155),
                    ErrorMapper.messageMap(
                        TextDecoder.decode(byteArrayOf(), 202)
                    )
                )
            } else {
                EventLogger.logEvent(
                    TextDecoder.decode(
                        byteArrayOf(86, 84, 116, 86, 77, 86, 99, 77, 81, 89, 110, 71, 120, 74, 66, 103, 84, 49, 112, 100, 117, 69, 113, 57, 98, 81, 61, 61, 10),
                        229
                    ),
                    ErrorMapper.messageMap(StringDecoder.decode(byteArrayOf(), 180))
                )
            }

            // Only 408 and 412 send an extra message; every other code falls through with nothing
            // more sent.
            when (response.code) {
                408 -> {
                    EventLogger.sendMessage(
                        TextDecoder.decode(
                            byteArrayOf(99, 104, 116, 113, 68, 70, 115, 75, 100, 74, 122, 84, 48, 89, 86, 49, 87, 108, 108, 76, 110, 110, 75, 70, 82, 69, 111, 61, 10),
                            64
                        )
                    )
                }

                412 -> {
                    EventLogger.sendMessage(
                        StringDecoder.decode(
                            byteArrayOf(-36, -75, -60, -94, -11, -92, -38, 50, 125, 127, 43, -37, -12, -6, -3, 28, -11, 14, -55, -18, 74, 51, -94, 10),
                            7
                        )
                    )
                }

            }
            // Returned unchanged, so callers still receive the response with null data and its
            // original code.
            response
        } catch (e: Exception) {
            // Exceptions from the request or await are logged with the mapped error details before
            // being wrapped.
            EventLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 130),
                ErrorMapper.toErrorMap(e)
            )
            ApiResponse.create(
                message = e.message.toString()
            )
        }
    }


    override suspend fun getActiveStatus(): ApiResponse<ActionRecord> {
        return withContext(Dispatchers.IO) {

            // The asset name is built from the device type plus a decoded part, so each device
            // type reads its own asset.
            val assetName = TextHelper.appendDecoded(byteArrayOf(), 70, StringBuilder().append(AdSdk.getDeviceType()))
            val asset = AssetPageLoader.loadAssetCached(
                AppContextHolder.getContext(),
                assetName,
                StringDecoder.decode(byteArrayOf(), 174)
            )

            val data = asset.data
            // A null or empty payload short-circuits with the loader's own message, and no parsing
            // is attempted.
            if (data.isNullOrEmpty()) {
                ApiResponse.create(
                    message = asset.message
                )
            } else {
                // A failure in payload decoding or in JSON parsing is printed and reported with a
                // fixed message rather than the exception text.
                try {
                    val decoded = HttpClientProvider.decodeJsonPayload(data)
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // ActionRecord inside data instead of a plain map.
                    val type = object : TypeToken<ApiResponse<ActionRecord>>() {}.type
                    gson.fromJson<ApiResponse<ActionRecord>>(decoded, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ApiResponse.create(message = StringDecoder.decode(byteArrayOf(), 179))
                }

            }


        }
    }

    /**
     * Follows the same asset, decode and parse path as getActiveStatus, but also logs the loaded
     * asset and the decoded payload.
     */
    override suspend fun getLocalAppConfig(): ApiResponse<SdkConfig> =
        withContext(Dispatchers.IO) {

            val assetName = TextHelper.appendDecodedName(byteArrayOf(), 176, StringBuilder().append(AdSdk.getDeviceType()))
            val asset = AssetPageLoader.loadAssetCached(
                AppContextHolder.getContext(),
                assetName,
                TextDecoder.decode(byteArrayOf(), 203)
            )

            PrettyLogger.log(
                ApiLogTag,
                TextDecoder.decode(byteArrayOf(), 235),
                StringDecoder.decode(byteArrayOf(), 217) + asset
            )

            val data = asset.data
            if (data.isNullOrEmpty()) {
                ApiResponse.create(
                    message = asset.message
                )
            } else {
                try {
                    val decoded = HttpClientProvider.decodeJsonPayload(data)
                    PrettyLogger.log(
                        ApiLogTag,
                        TextDecoder.decode(byteArrayOf(), 254),
                        TextDecoder.decode(byteArrayOf(), 113) + decoded
                    )
                    val type = object : TypeToken<ApiResponse<SdkConfig>>() {}.type
                    gson.fromJson<ApiResponse<SdkConfig>>(decoded, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Parse or decode failures return a fixed message, so the exception text is
                    // lost apart from the printed stack trace.
                    ApiResponse.create(message = StringDecoder.decode(byteArrayOf(), 3))
                }
            }
        }


    override suspend fun getEventUp(): ApiResponse<AdStrategy> {

        return withContext(Dispatchers.IO) {
            val mutableMap = SignParams.commonParams()

            // The OAID value is added to the common parameters before signing, so it is part of
            // the signed request.
            mutableMap.add(StringDecoder.decode(byteArrayOf(), 205) to AdSdk.getOaidValue())


            val dynamicData = SignParams.sign(mutableMap)

            // Only the request and await are guarded; building and signing the parameters above
            // can still throw to the caller.
            try {
                val response =
                    api.fetchDsrCounter(dynamicData).await()

                response
            } catch (e: Exception) {
                ApiResponse.create(
                    message = e.message.toString()
                )
            }
        }
    }

    /**
     * Returns 0 when the entry is missing or has no long value, so callers cannot tell an unset
     * timestamp from a stored zero.
     */
    override fun getCachedTimestamp(): Long {
        return CacheStore.getEntry(StringDecoder.decode(byteArrayOf(), 219))?.longValue ?: 0L
    }

    override suspend fun getCachedAppConfig(): ApiResponse<SdkConfig> =
        withContext(Dispatchers.IO) {

            // The provider must be a BaseAppInfo; otherwise this cast throws before any fallback
            // can run.
            val instance = AppInfo.getInstance().provider as BaseAppInfo
            val parameters = SignParams.basicParams()

            // The request is signed up front even though it is only sent when the LiveData wait
            // times out.
            val sign = SignParams.sign(parameters)
            // Waits on the main dispatcher for the first emitted value for up to 5000 ms; a
            // timeout yields null and selects the network path.
            val result = withTimeoutOrNull(5000L) {
                withContext(Dispatchers.Main) { instance.observeAppConfig().LiveDataFirstValue() }
            }
            if (result != null) {
                // Reads the LiveData's current value rather than the awaited result; if that value
                // is null, an empty SdkConfig is wrapped as the response.
                instance.observeAppConfig().value ?: ApiResponse.fromData(SdkConfig())
            } else {
                try {
                    // Reached only after the timeout; request errors are turned into a response
                    // carrying the exception message.
                    api.fetchAppConfig(sign).await()
                } catch (e: Exception) {
                    ApiResponse.create(
                        message = e.message.toString()
                    )
                }
            }


        }


    override suspend fun getCachedDsrCounter(): ApiResponse<PermissionSettings> =
        withContext(Dispatchers.IO) {
            val parameters = SignParams.basicParams()

            val sign = SignParams.sign(parameters)

            try {
                val localPrivacyPolicyInfo = PermissionSettings()

                val privacyPolicyInfo =
                    (AppInfo.getInstance().provider as BaseAppInfo).observeState()

                // Uses the same five-second wait as getCachedAppConfig, here on the observed
                // state; any exception, including a failed provider cast, is caught below.
                val result = withTimeoutOrNull(5000L) {
                    privacyPolicyInfo.LiveDataFirstValue()
                }
                if (result != null) {
                    privacyPolicyInfo.value
                        ?: ApiResponse.fromData(localPrivacyPolicyInfo)
                } else {
                    // On timeout the advance config is fetched from the network with the basic
                    // signed parameters.
                    api.fetchAdvanceConfig(sign).await()
                }


            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }

    override suspend fun getCachedActiveStatus(): ApiResponse<ActionRecord> =
        withContext(Dispatchers.IO) {


            val queries = SignParams.commonParams()

            // The device name from DeviceProfile is added before signing, and the request goes to
            // the network on every call.
            queries.add(StringDecoder.decode(byteArrayOf(), 231) to DeviceProfile.getProfile().deviceName)


            val body = SignParams.sign(queries)
            try {
                api.fetchActiveStatus(body).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }


        }

    /**
     * Does no I/O: every call returns code 200 with a default ActionRecord.
     */
    override suspend fun getSavedActiveStatus(): ApiResponse<ActionRecord> =
        withContext(Dispatchers.IO) {
            val data = ActionRecord()
            val response = ApiResponse<ActionRecord>(code = 200, data = data)
            response


        }

    /**
     * Like getSavedActiveStatus, this always returns code 200 with a default AdStrategy.
     */
    override suspend fun getSavedEventUp(): ApiResponse<AdStrategy> =
        withContext<ApiResponse<AdStrategy>>(Dispatchers.IO) {
            val data = AdStrategy()
            val response = ApiResponse<AdStrategy>(code = 200, data = data)
            response
        }

    override suspend fun getAppVersions(): ApiResponse<List<TypedMessage>> =
        withContext(Dispatchers.IO) {

            val params = SignParams.commonParams()
            val signedData = SignParams.sign(params)

            try {
                val response =
                    api.fetchAppVersions(signedData).await()
                response
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }

        }

    /**
     * Builds a fixed AdStrategy without switching dispatcher. It holds five retry entries whose
     * delays are one decoded value, then 3600, 43200, 86400 and 172800 seconds for 1, 12, 24 and
     * 48 hours.
     */
    override suspend fun getSavedAppConfig(): ApiResponse<AdStrategy> {
        val advanceConfig = AdStrategy()
        val specialOffers = mutableListOf<RetryPolicy>()
        specialOffers.add(
            RetryPolicy(
                rank = TextDecoder.decode(byteArrayOf(), 55),
                delay = StringDecoder.decode(byteArrayOf(), 215)
            )
        )

        specialOffers.add(
            RetryPolicy(
                rank = TextDecoder.decode(byteArrayOf(), 176),
                delay = TimeUnit.HOURS.toSeconds(1).toString()
            )
        )
        specialOffers.add(
            RetryPolicy(
                rank = TextDecoder.decode(byteArrayOf(), 190),
                delay = TimeUnit.HOURS.toSeconds(12).toString()
            )
        )
        specialOffers.add(
            RetryPolicy(
                rank = TextDecoder.decode(byteArrayOf(), 77),
                delay = TimeUnit.HOURS.toSeconds(24).toString()
            )
        )
        specialOffers.add(
            RetryPolicy(
                rank = TextDecoder.decode(byteArrayOf(), 109),
                delay = TimeUnit.HOURS.toSeconds(48).toString()
            )
        )

        // The whole list replaces delayRank, so the order of the entries above is the order
        // callers see.
        advanceConfig.delayRank = specialOffers

        // The response is filled field by field: code 200, a decoded message and the built
        // strategy.
        val response = ApiResponse<AdStrategy>()
        response.code = 200
        response.message = TextDecoder.decode(byteArrayOf(), 67)
        response.data = advanceConfig
        return response

    }

    /**
     * Returns whatever saveObjectSync reports; a thrown exception is printed and reported as
     * false. The three save methods below follow the same pattern with their own keys.
     */
    override suspend fun saveCachedValue(response: ApiResponse<AdStrategy>): Boolean =
        withContext(Dispatchers.IO) {

            try {
                CacheStore.saveObjectSync(KEY_B, response)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

    override suspend fun saveCachedRecord(response: ApiResponse<SdkConfig>): Boolean =
        withContext(Dispatchers.IO) {

            try {
                CacheStore.saveObjectSync(KEY_C, response)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

    override suspend fun checkCachedValue(response: ApiResponse<ActionRecord>): Boolean =
        withContext(Dispatchers.IO) {

            try {
                CacheStore.saveObjectSync(KEY_D, response)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

    override suspend fun saveCachedList(response: ApiResponse<PermissionSettings>): Boolean =
        withContext(Dispatchers.IO) {


            try {
                CacheStore.saveObjectSync(KEY_E, response)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        }

    /**
     * The caller's paramsList is sent unchanged alongside the signed common parameters, and any
     * failure is wrapped with its message.
     */
    override suspend fun getEventUpResult(paramsList: List<Any>): ApiResponse<Any> =
        withContext<ApiResponse<Any>>(Dispatchers.IO) {

            try {
                val params = SignParams.commonParams()
                val queries = SignParams.sign(params)

                val response = api.fetchEventUp(queries, paramsList).await()

                response
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
}
