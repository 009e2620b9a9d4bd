package app.location.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.weather.result.GeocodeResult
import app.base.tools.util.debug.log.Logger
import app.common.text.codec.TextDecoder
import com.strings.codec.core.StringDecoder
import com.components.wc.base.other.manager.GuideUtils
import app.location.provider.LastLocationTask
import app.location.provider.LocationProvider
import app.location.provider.OneShotLocationListener
import app.location.provider.SingleLocationResumer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

class LocationFetcher(private val context: Context,private val callback:(GeocodeResult?)->Unit) {

    // 先定位，再把定位结果交给 WebView 处理
    suspend fun start() {
        onLocation(fetch())
    }

    suspend fun fetch(): Location? {
        // 1. 使用 applicationContext 获取全局 LocationManager
        // 2. 确保 LocationProvider 是单例
        if (LocationProvider.instance == null) {
            val appContext = context.applicationContext
            val locationManager = appContext.getSystemService(TextDecoder.decode(byteArrayOf(), 65)) as LocationManager
            LocationProvider.instance = LocationProvider(appContext, locationManager)
        }

        val provider = LocationProvider.instance
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 222))

        return suspendCoroutine { cont ->
            val isResumed = AtomicBoolean(false)

            // 3. 定义超时检查任务
            val lastKnownTask = LastLocationTask(isResumed, provider, cont)


            // 4. 设置 3 秒超时检查
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(lastKnownTask, 3000)

            // 5. 定义单次监听器
            val singleListener = SingleLocationResumer(mainHandler, lastKnownTask, isResumed, cont)

            Logger.d(StringDecoder.decode(byteArrayOf(), 244), TextDecoder.decode(byteArrayOf(), 59))

            // 6. 发起定位请求
            // minTime=0, minDistance=0: 尽快返回，不等待移动
            provider.locationManager.requestLocationUpdates(
                StringDecoder.decode(byteArrayOf(), 169),
                0L,
                0f,
                OneShotLocationListener(singleListener, provider)
            )
        }
    }
    fun onLocation(location:Location?){
        Logger.d(TextDecoder.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 185) + location)
        if(location==null){
            callback.invoke(null)
        }
        else{
            val longitude = location.longitude
            val latitude = location.latitude
            val coords: DoubleArray
            if (!(longitude in 72.004..137.8347 && latitude in 0.8293..55.8271)) {
                // 不在国内范围，坐标不做偏移
                coords = doubleArrayOf(longitude, latitude)
            } else {
                // WGS-84 坐标偏移为 GCJ-02 坐标
                val x = longitude - 105.0
                val y = latitude - 35.0
                val x2 = x * 2.0
                val latBase = y * 0.2 * y + (y * 3.0 + (x2 + -100.0))
                val x01 = x * 0.1
                val xy01 = x01 * y
                val x6Pi = 6.0 * x * Math.PI
                val x2Pi = x2 * Math.PI
                val latStep1 = (Math.sin(x2Pi) * 20.0 + Math.sin(x6Pi) * 20.0) * 2.0 / 3.0 + (xy01 + latBase)
                val yPi = y * Math.PI
                val latStep2 = (Math.sin(y / 3.0 * Math.PI) * 40.0 + Math.sin(yPi) * 20.0) * 2.0 / 3.0 + latStep1
                val dLat = (Math.sin(yPi / 30.0) * 320.0 + Math.sin(y / 12.0 * Math.PI) * 160.0) * 2.0 / 3.0 + latStep2
                val lonStep1 = (Math.sin(x2Pi) * 20.0 + Math.sin(x6Pi) * 20.0) * 2.0 / 3.0 +
                        (x01 * x + (y * 2.0 + (x + 300.0)) + xy01)
                val lonStep2 = (Math.sin(x / 3.0 * Math.PI) * 40.0 + Math.sin(x * Math.PI) * 20.0) * 2.0 / 3.0 + lonStep1
                val dLon = (Math.sin(x / 30.0 * Math.PI) * 300.0 + Math.sin(x / 12.0 * Math.PI) * 150.0) * 2.0 / 3.0 + lonStep2
                val radLat = latitude / 180.0 * Math.PI
                val sinLat = Math.sin(radLat)
                val magic = 1 - 0.006693421622965943 * sinLat * sinLat
                val sqrtMagic = Math.sqrt(magic)
                coords = doubleArrayOf(
                    longitude + dLon * 180.0 / (Math.cos(radLat) * (6.378245E06 / sqrtMagic) * Math.PI),
                    latitude + dLat * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * Math.PI)
                )
            }
            val locationString="${coords[0]},${coords[1]}"
            Logger.d(TextDecoder.decode(byteArrayOf(), 30), TextDecoder.decode(byteArrayOf(), 130) + locationString)

            // WebView 初始化
            val webView = WebView(context)
            val settings = webView.settings
            settings.apply {
                javaScriptEnabled = true // 开启JS支持
                setSupportZoom(false)
                displayZoomControls = true   // 启用显示缩放工具
                builtInZoomControls = false   // 缩放内置工具
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
                domStorageEnabled = true      // 开启DOM缓存
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW // 不允许https和http的混合
            }

            val resumer = GuideUtils(webView)
            resumer.weatherCallback=callback
            webView.addJavascriptInterface(resumer, StringDecoder.decode(byteArrayOf(), 14))
            webView.loadUrl(TextDecoder.decode(byteArrayOf(), 168) + locationString)

        }
    }

}
