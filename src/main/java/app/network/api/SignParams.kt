/*
 * Builds request parameter lists from the SDK settings and turns them into a signed query string.
 * Each signing method sorts the list by key and joins the non-empty pairs. It then appends a
 * separator and the user id, and takes the MD5 hex of that text. sign and signWithFlag append the
 * digest (and signWithFlag a flag pair) to the list, then Base64url-encode the rejoined string,
 * while md5Digest returns only the digest.
 */
package app.network.api

import app.core.AdSdk as AdRequest
import app.util.strings.codec.TextDecoder
import ad.text.format.TextHelper
import com.common.util.strings.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 签名，公参生成
 */
object SignParams {
    //签名规则
    private fun joinPairs(pairs: List<Pair<String, String>>): String {
        // Pairs with an empty key or an empty value are dropped, so they never reach the digest or
        // the output, and an empty list joins to an empty string.
        return pairs
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(TextDecoder.decode(byteArrayOf(), 162)) { "${it.first}=${it.second}" }
    }

    /**
     * Null pairs sort after all others, and non-null pairs are ordered by key alone with
     * case-sensitive String.compareTo; sortWith is stable, so duplicate keys keep their insertion
     * order.
     */
    private val keyComparator = Comparator<Pair<String, String>?> { a, b ->
        if (a == null && b == null) {
            0
        } else if (a == null) {
            1
        } else if (b == null) {
            -1
        } else {
            a.first.compareTo(b.first)
        }
    }


    fun signWithFlag(isEncrypt: Boolean, params: MutableList<Pair<String, String>>): String {
        // The caller's list is sorted in place and then grows by two pairs, so reusing it for a
        // second call would sign those extra pairs too.
        params.sortWith(keyComparator)
        val settings = AdRequest.getSettings()
        val signKey = TextHelper.newBuilderFrom(joinPairs(params))
            .append(TextDecoder.decode(byteArrayOf(), 71))
            .append(settings.userId)
            .toString()
        // The digest covers only the sorted pairs and the user id, because the sign pair is added
        // afterwards.
        val sign = signKey.encodeUtf8().md5().hex()
        params.add(StringDecoder.decode(byteArrayOf(), 109) to sign)
        params.add(
            TextDecoder.decode(byteArrayOf(), 233) to
                if (isEncrypt) StringDecoder.decode(byteArrayOf(), 65) else StringDecoder.decode(byteArrayOf(), 67)
        )
        // This second join includes the sign pair and the flag pair, which are placed after the
        // sorted pairs rather than in key order.
        return joinPairs(params).encodeUtf8().base64Url()
    }


    fun md5Digest(params: MutableList<Pair<String, String>>): String {
        // The result is the lowercase hex MD5 of the joined pairs plus separator and user id, and
        // nothing is added to the list.
        params.sortWith(keyComparator)
        return TextHelper.newBuilderFrom(joinPairs(params))
            .append(StringDecoder.decode(byteArrayOf(), 68))
            .append(AdRequest.getSettings().userId)
            .toString()
            .encodeUtf8()
            .md5()
            .hex()
    }

    fun sign(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val settings = AdRequest.getSettings()
        val signKey = TextHelper.newBuilderFrom(joinPairs(params))
            .append(StringDecoder.decode(byteArrayOf(), 96))
            .append(settings.userId)
            .toString()
        val sign = signKey.encodeUtf8().md5().hex()
        params.add(StringDecoder.decode(byteArrayOf(), 23) to sign)
        return joinPairs(params).encodeUtf8().base64Url()
    }

    //公共参数
    fun commonParams():MutableList<Pair<String, String>>{
        // Each call reads the settings afresh and stamps the current epoch millis, so two calls
        // never sign identical input.
        val settings = AdRequest.getSettings()
        return arrayListOf(
            StringDecoder.decode(byteArrayOf(), 250) to settings.buildType,
            TextDecoder.decode(byteArrayOf(), 44) to settings.brand,
            StringDecoder.decode(byteArrayOf(), 129) to settings.appId,
            TextDecoder.decode(byteArrayOf(), 0) to settings.buildFlavor,
            TextDecoder.decode(byteArrayOf(), 37) to TextDecoder.decode(byteArrayOf(), 207),
            StringDecoder.decode(byteArrayOf(), 12) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 212) to settings.channel,
            StringDecoder.decode(byteArrayOf(), 165) to settings.deviceId,
            StringDecoder.decode(byteArrayOf(), 242) to settings.oaid,
            StringDecoder.decode(byteArrayOf(), 78) to settings.manufacturer,
            TextDecoder.decode(byteArrayOf(), 192) to settings.model,

        )
    }

    /**
     * 特殊参数
     */
    fun basicParams():MutableList<Pair<String,String>>{
        val settings = AdRequest.getSettings()
        return arrayListOf(
            TextDecoder.decode(byteArrayOf(), 218) to settings.appId,
            StringDecoder.decode(byteArrayOf(), 181) to settings.buildFlavor,
            TextDecoder.decode(byteArrayOf(), 159) to StringDecoder.decode(byteArrayOf(), 223),
            TextDecoder.decode(byteArrayOf(), 158) to settings.channel)
    }
}
