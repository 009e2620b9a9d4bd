/*
 * Lets page JavaScript call into the app through a WebView. It returns three AdSdk values as one
 * JSON object and the app name from resources. It also forwards a tab index to TabController.
 */
package app.web.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.binding.mapper4.GsonHolder
import app.core.AdSdk
import app.tabs.model.TabController
import com.codec.strings.StringDecoder
import com.dlsj.hojjdt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 供网页 JS 调用的接口：
 * `getAppInfo` 以 JSON 返回应用信息。
 * `getAppName` 返回应用程序的名称。
 * `switchTab` 切换到指定的标签页。
 */
open class JsBridge(val webView: WebView) {

    /**
     * A main-thread scope that no method in this class launches on.
     */
    val scope: CoroutineScope = MainScope()

    @JavascriptInterface
    fun getAppInfo():String{
        // The three keys are decoded again on every call. Their values are read from AdSdk at that
        // moment.
        val json = mapOf(
            StringDecoder.decode(byteArrayOf(
                -47, 3, -35, -46, 45
            ), 139) to AdSdk.getSdkVersion(),
            StringDecoder.decode(byteArrayOf(
                6, -125, 65, -106, -99, 42, -121, -115, 26, -88, -117
            ), 249) to AdSdk.getAppKey(),
            StringDecoder.decode(byteArrayOf(
                -35, 25, 107, 95, -121, 19
            ), 2) to AdSdk.getAppId()
        )
        // Gson turns the three-entry map into a single JSON object string for the page.
        return GsonHolder.gson.toJson(json)
    }

    @JavascriptInterface
    fun getAppName():String{
       return webView.context.getString(R.string.app_name)
    }

    @JavascriptInterface
    fun switchTab(postion: Int) {
        // JavascriptInterface calls arrive on a WebView background thread. This launches on a new
        // main scope so TabController runs on the main thread. The index is passed through without
        // a range check.
        MainScope().launch {
            TabController.setSelectedPage(postion)
        }
    }

}
