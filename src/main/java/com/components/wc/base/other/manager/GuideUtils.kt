/*
 * Connects a WebView page to native code. Page script calls the @JavascriptInterface methods, and
 * sendCurrentLocation and sendDeviceOrientation push data back into the page. Requests from the
 * page reach native code as LiveData (locationRequestCount, routeStart) or as a parsed
 * GeocodeResult passed to weatherCallback. Page calls arrive on a WebView background thread, so
 * any work that touches the WebView is relaunched on Dispatchers.Main.
 */
package com.components.wc.base.other.manager

import app.weather.result.GeocodeResult
import app.weather.result.PoiList

import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

import com.shared.text.codec.StringDecoder
import support.strings.codec.core.impl.Decoder
import support.logging.util.core.output.impl.Logger2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuideUtils(@JvmField val webView: WebView) {
    @JvmField
    var weatherCallback: ((GeocodeResult) -> Unit)? = null

    @JavascriptInterface
    fun startLocation() {
        Logger2.info(Decoder.decode(byteArrayOf(), 78),Decoder.decode(byteArrayOf(), 47))
        // postValue is needed because the bridge thread is not the main thread, and observers
        // receive the new count on the main thread.
        locationRequestCount.postValue(locationRequestCount.value?.plus(1))
    }

    // 添加一个 MutableLiveData 来跟踪位置请求
    @JvmField
    val locationRequestCount = MutableLiveData(0)

    @JavascriptInterface
    fun sendCurrentLocation(jsonData: String) {
        Logger2.info(Decoder.decode(byteArrayOf(), 148),Decoder.decode(byteArrayOf(), 0) + jsonData)
        // Malformed JSON makes toJsonLiteral return null and the page gets nothing; valid input is
        // re-serialized, so only well-formed JSON is spliced into the script URL.
        val jsonLiteral = toJsonLiteral(jsonData) ?: return
        // WebView methods must run on the main thread, so the load is posted there instead of
        // running on the bridge thread.
        GlobalScope.launch(Dispatchers.Main) {
            webView.loadUrl(StringDecoder.decode(byteArrayOf(), 23) + jsonLiteral + StringDecoder.decode(byteArrayOf(), 176))
        }
    }

    // 罗盘朝向（正北偏角）交给页面
    fun sendDeviceOrientation(degrees: Float) {
        GlobalScope.launch(Dispatchers.Main) {
            // The Float is formatted into the call, e.g. 12.5f becomes
            // sendDeviceOrientation(12.5), and no result callback is passed.
            webView.evaluateJavascript("sendDeviceOrientation($degrees)", null)
        }
    }

    // 页面要求导航到的位置（JSON: latitude, longitude）
    @JvmField
    val routeStart = MutableLiveData<String>()

    @JavascriptInterface
    fun startRoute(jsonData: String) {
        // The raw string is posted without parsing, and main-thread observers receive it.
        routeStart.postValue(jsonData)
    }

    /**
     * Parses any JSON value into a JsonElement and writes it back in compact form, e.g. { "a" : 1
     * } becomes {"a":1}; a parse error or a null parse result yields null.
     */
    private fun toJsonLiteral(jsonData: String): String? {
        return try {
            val gson = Gson()
            gson.fromJson(jsonData, JsonElement::class.java)?.let { gson.toJson(it) }
        } catch (e: JsonParseException) {
            null
        }
    }

    @JavascriptInterface 
    fun postAddressInfo(jsonData: String?) {
        Logger2.debug(Decoder.decode(byteArrayOf(), 216),Decoder.decode(byteArrayOf(), 35) + jsonData)
        // A null payload is ignored.
        jsonData?.let { json ->
            val gson = GsonBuilder()
                .registerTypeAdapter(String::class.java, object : JsonDeserializer<String> {
                    // Because it is registered for String, every String field of PoiList goes
                    // through this deserializer: an array becomes an empty string, and any other
                    // element uses asString.
                    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): String {
                        // 如果JSON元素是一个数组，则返回一个空字符串
                        return if (json.isJsonArray) "" else json.asString
                    }
                })
                .create()
            val poiList = gson.fromJson(json, PoiList::class.java)
        }
    }

    @JavascriptInterface
    fun postWeatherInfo(jsonData: String?) {
        Logger2.debug(Decoder.decode(byteArrayOf(), 54),StringDecoder.decode(byteArrayOf(), 183) + jsonData)
        jsonData?.let { json ->
            val gson = Gson()
            // A malformed payload makes fromJson throw here, and this method does not catch it;
            // the callback runs on the bridge thread, not the main thread.
            val result = gson.fromJson(json, GeocodeResult::class.java)
            weatherCallback?.invoke(result)
        }
    }

    companion object {
        init {
            // This runs once when the companion is initialized, and the decoded value is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 117)
        }
    }

}
