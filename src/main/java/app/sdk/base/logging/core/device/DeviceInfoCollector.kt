/*
 * Builds the header map for outgoing requests from cached device fields, shared request-builder
 * headers, optional loader headers, a client identifier and a value from getMatchingUserAgent.
 * Each source is added with putAll or assignment, so a later source replaces an earlier one that
 * uses the same key.
 */
package app.sdk.base.logging.core.device

import android.os.Build
import app.crypto.aes.NetworkUtils
import app.databinding.base.PolicyState
import app.logging.core.RequestBuilder
import app.util.text.codec.internal.TextDecoder
import com.strings.encoded.runtime.StringDecoder
import java.util.Locale

object DeviceInfoCollector {

    /** Lazy device information */
    private val deviceInfoLazy: Map<String, String> by lazy {
        mutableMapOf<String, String>().apply {
            PolicyState.policyListener.getClientInfo()

            this[StringDecoder.decode(byteArrayOf(), 114)] = Build.BRAND
            this[StringDecoder.decode(byteArrayOf(), 75)] = Build.MODEL
            this[StringDecoder.decode(byteArrayOf(), 86)] = Build.VERSION.SDK_INT.toString()
        }
    }

    private fun getDeviceInfo(): Map<String, String> = deviceInfoLazy

    fun collectInfo(isNeedAdditionalHeaders: Boolean = false): HashMap<String, String> {
        val headers = HashMap<String, String>()
        try {
            // Device fields go in first, so builder or loader headers with the same key replace
            // them.
            headers.putAll(getDeviceInfo())

            val toAdd = RequestBuilder.getSharedInstance().requestHeaders
            if (toAdd.isNotEmpty()) headers.putAll(toAdd)

            RequestBuilder.getSharedInstance().asyncLoader?.provideHeaders()?.let {
                headers.putAll(it)
            }

            // These two keys are set last, so they override any value supplied by the earlier
            // sources.
            headers[StringDecoder.decode(byteArrayOf(), 166)] =
                PolicyState.policyListener.getClientInfo().getIdentifier()

            headers[TextDecoder.decode(byteArrayOf(), 118)] = getMatchingUserAgent(isNeedAdditionalHeaders)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return headers
    }

    /**
     * Returns an empty string unless the policy is agreed and extra headers are requested.
     */
    private fun getMatchingUserAgent(isNeedAdditionalHeaders: Boolean): String =
        if(!PolicyState.policyListener.isAgreed())
            ""
        else {
            if (isNeedAdditionalHeaders) {
                val lowerWifiSsid =
                    NetworkUtils.getWifiSsid()?.lowercase(Locale.getDefault())
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 26))
                if (lowerWifiSsid.contains(TextDecoder.decode(byteArrayOf(), 72)) || lowerWifiSsid.contains(
                        StringDecoder.decode(
                            byteArrayOf(),
                            68
                        )
                    )
                ) lowerWifiSsid else ""
            } else {
                ""
            }
        }
}
