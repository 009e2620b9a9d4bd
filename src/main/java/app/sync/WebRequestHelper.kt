package app.sync

import ad.manager.AdSlot2
import ad.text.codec.StringCodec
import ad.text.format.TextHelper
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.HttpConfig
import app.log.pretty.PrettyLogger
import app.ui.title.TitleStore
import app.ads.core.display.widget.AdContainerView
import com.strings.decode.runtime.StringDecoder

import java.util.Locale

/**
 * Helper class for WebRequest business logic.
 */
internal object WebRequestHelper {

    /**
     * Decoded once, when the object is first initialized, and kept as a read-only value for its
     * lifetime.
     */
    val logTag = StringCodec.decode(byteArrayOf(), 151)

    /**
     * Check if the URL is in the whitelist
     */
    fun isWhitelisted(host: String): Boolean {
        // Looks up the current session on every call. With no session, the safe call yields null
        // and the elvis operator turns it into false, so every host reads as not whitelisted.
        return HttpConfig.getInstance().getCurrentSession()?.isIconType(host) ?: false
    }

    /**
     * Check if the URL should be blocked
     */
    fun isBlockedUrl(host: String): Boolean {
        // Follows the same rule as isWhitelisted: with no current session the result is false, so
        // no host counts as blocked.
        return HttpConfig.getInstance().getCurrentSession()?.isHtmlType(host) ?: false
    }

    /**
     * Check if the URL is a supported video format
     */
    fun isSupported(path: String): Boolean {
        // Passes the path to the session's isVideoType. Without a session the answer is false.
        return HttpConfig.getInstance().getCurrentSession()?.isVideoType(path) ?: false
    }

    /**
     * Remove custom views from the container
     */
    fun removeCustomViews(parent: android.view.ViewGroup) {
        // Matching children are collected first and removed in a second pass. Removing them inside
        // the index loop would shift later children down and skip the child after each removal.
        val viewsToRemove = ArrayList<android.view.View>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only AdContainerView children are taken; all other children stay in place.
            if (child is AdContainerView) {
                viewsToRemove.add(child)
            }
        }
        if (viewsToRemove.isNotEmpty()) {
            for (view in viewsToRemove) {
                parent.removeView(view)
            }
        }
    }

    /**
     * Apply RequestData properties to ResponseData
     */
    fun applyRequestToResponse(request: AdSlot2?, response: RequestConfig) {
        // A null request leaves response untouched, including its headers.
        if (request != null) {
            // A null method gives an empty body. Otherwise the method is lowercased with the
            // default locale, so "GET" becomes "get" under an English locale.
            response.body = if (request.method != null) request.method!!.lowercase(Locale.getDefault()) else ""
            response.attempts = request.attempts
            val headers = response.headers
            if (headers != null) {
                // Headers flow from response into request, with one addHeader call per entry. A
                // null header map adds nothing.
                for ((key, value) in headers) {
                    request.addHeader(key, value)
                }
            }
        }
    }

    /** Whether a placement of this type may take an ad cached for it (AdCache's cached types). */
    fun canUseCache(type: String): Boolean {
        // True only when the type appears in the collection that HttpConfig returns from
        // getBlockedHosts; there is no session check here.
        return HttpConfig.getInstance().getBlockedHosts().contains(type)
    }

    /** Binds a session's ad request to its request config. */
    object AdTracker {
        /**
         * Passes straight through to applyRequestToResponse, with the same behaviour for a null
         * request.
         */
        fun bindPlacement(request: AdSlot2?, response: RequestConfig) = applyRequestToResponse(request, response)
    }

    /**
     * Describes a request for logging
     */
    fun describeRequest(request: AdSlot2?): String {
        // A null request gets a fixed decoded text instead of field details.
        return if (request == null) {
            StringDecoder.decode(
                byteArrayOf(),
                52
            )
        } else {
            // Joins decoded labels with host, type, placement, lowercased method, query and
            // attempts, in that order.
            StringCodec.decode(
                byteArrayOf(),
                251
            ) + request.host + StringDecoder.decode(
                byteArrayOf(),
                165
            ) + request.type + StringDecoder.decode(
                byteArrayOf(),
                9
            ) + request.placement + StringCodec.decode(
                byteArrayOf(),
                121
            ) + request.method!!.lowercase(Locale.getDefault()) + StringCodec.decode(
                byteArrayOf(),
                158
            ) + request.query + StringDecoder.decode(
                byteArrayOf(),
                142
            ) + request.attempts
        }
    }

    /**
     * Describe Type
     */
    fun describeType(type: String): kotlin.String {
        // Each known type constant maps to its own decoded label; any other type maps to an empty
        // label.
        var desc = when (type) {
            AdSlot2.TYPE_BANNER -> StringDecoder.decode(
                byteArrayOf(),
                202
            )

            AdSlot2.TYPE_INTERSTITIAL -> StringDecoder.decode(
                byteArrayOf(),
                172
            )

            AdSlot2.TYPE_REWARD -> StringCodec.decode(
                byteArrayOf(),
                12
            )

            AdSlot2.TYPE_NATIVE -> StringDecoder.decode(
                byteArrayOf(),
                8
            )

            AdSlot2.TYPE_SPLASH -> StringCodec.decode(
                byteArrayOf(),
                29
            )

            AdSlot2.TYPE_VIDEO -> StringCodec.decode(
                byteArrayOf(),
                123
            )

            AdSlot2.TYPE_FEED -> StringDecoder.decode(
                byteArrayOf(),
                199
            )

            AdSlot2.TYPE_DRAW -> StringCodec.decode(
                byteArrayOf(),
                75
            )

            else -> ""
        }
        // The raw type is always appended in brackets. An unknown type "x" gives "[x]", and a
        // known type gives its label followed by "[type]".
        desc = "$desc[$type]"
        return desc
    }

    /**
     * Format resource information for logging
     */
    fun formatResourceInfo(request: AdSlot2?, adType: String): String {
        // Format extra info for certain ad types
        return if (adType == AdSlot2.TYPE_INTERSTITIAL) {
            // Only interstitial requests with non-null settings build text; every other case
            // returns an empty string.
            val resourceInfo = request?.settings
            if (resourceInfo != null) {
                val sb = StringBuilder()

                sb.append(StringCodec.decode(byteArrayOf(), 25))

                // Each field is appended only when it is non-null and non-empty. A settings object
                // with all four fields blank yields just the opening decoded label plus the final
                // appended bytes.
                if (resourceInfo.id != null && !resourceInfo.id!!.isEmpty()) {
                    sb.append(StringCodec.decode(byteArrayOf(), 229))
                        .append(resourceInfo.id).append(
                            StringDecoder.decode(
                                byteArrayOf(),
                                223
                            )
                        )
                }
                if (resourceInfo.title != null && !resourceInfo.title!!.isEmpty()) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 14)).append(resourceInfo.title)
                        .append(StringCodec.decode(byteArrayOf(), 94))
                }
                if (resourceInfo.url != null && !resourceInfo.url!!.isEmpty()) {
                    sb.append(StringCodec.decode(byteArrayOf(), 50))
                        .append(resourceInfo.url).append(StringDecoder.decode(byteArrayOf(), 75))
                }
                if (resourceInfo.type != null && !resourceInfo.type!!.isEmpty()) {
                    sb.append(StringCodec.decode(byteArrayOf(), 198))
                        .append(resourceInfo.type)
                }

                // The value returned by appendBytesToString for this builder is the method's
                // result in the interstitial case.
                TextHelper.appendBytesToString(byteArrayOf(-105), 253, sb)
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Dispatch actions to request
     */
    fun dispatchAction(request: AdSlot2, action: Enum<*>) {
        // Every action is logged before dispatch, including actions that trigger no callback.
        PrettyLogger.log(
            TitleStore,
            StringCodec.decode(byteArrayOf(), 246),
            StringCodec.decode(
                byteArrayOf(),
                69
            ) + action
        )

        // Only these action positions trigger a request callback
        when (action.ordinal) {
            // The match is on ordinal, so it depends on the enum's declaration order. Position 3
            // calls onClose, 5 calls onShow and 8 calls onClick; any other position is only
            // logged, and reordering the enum's constants changes which callback runs.
            3 -> request.onClose()
            5 -> request.onShow()
            8 -> request.onClick()
        }
    }
}
