/*
 * Hosts a WebView map page that talks to native code through guideUtils, feeds it the device
 * location and compass heading, and handles location permissions. initView shares guideUtils and a
 * new AMap location client with the activity-scoped LocationViewModel, injects guideUtils into the
 * page, loads it, and observes two guideUtils LiveData streams. checkLocationPermission either
 * starts a location fix or sends the user to a system screen. When it sends the user away,
 * needsPermissionRetry makes onResume run the check again. Sensors are registered in onResume and
 * unregistered in onPause, and only rotation-vector events become a heading sent to the page.
 */
package app.guide.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.AdSdk as AdRequest
import app.base.core.AppContext
import app.prefs.store2.PreferencesProxy
import app.ui.theme.ToastUtils
import app.viewmodel.BaseViewModel
import app.guide.h5.ui.binding.GuideH5Binding
import app.guide.location.LocationViewModel
import app.utils.logging.core.output.console.Logger as TaggedLogger
import app.permission.helper.PermissionUtils
import app.webview.fragment.BaseWebViewFragment
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.navi.NaviSetting
import com.dlsj.hojjdt.R
import com.components.wc.base.other.manager.GuideUtils

class GuideH5Fragment : BaseWebViewFragment<GuideH5Binding, BaseViewModel>(R.layout.g31), SensorEventListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    // 按 id 缓存查找过的视图：基类的 viewCache
    val guideUtils by lazy { GuideUtils((binding as GuideH5Binding).wbContent) }
    // 用于标识是否需要重新检查权限
    var needsPermissionRetry = false
    /**
     * Fetched lazily on first read. The apply block fills the four sensor fields as a side effect,
     * so they stay null until sensorManager is read. In onResume the receiver is evaluated before
     * the arguments, so the fields are filled in time. If the service is unavailable the value is
     * null and the safe calls skip all registration.
     */
    val sensorManager by lazy {
        ContextCompat.getSystemService(
            requireContext(),
            SensorManager::class.java
        )?.apply {
            accelerometerSensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            magnetometerSensor = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            gyroscopeSensor = getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            rotationVectorSensor = getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }

    }
    /**
     * Stays null until sensorManager is first read, and stays null afterwards when
     * getDefaultSensor finds no sensor of this type.
     */
    var accelerometerSensor: Sensor? = null

    var magnetometerSensor: Sensor? = null

    var gyroscopeSensor: Sensor? = null

    var rotationVectorSensor: Sensor? = null


    /**
     * Walks a chain of checks. With permission granted and GPS on, it configures and starts
     * location on the shared client. With GPS off, it opens location settings. Without permission,
     * it opens the app's settings page if the stored reject flag is set, otherwise it builds a
     * runtime permission helper. Setting needsPermissionRetry makes onResume call this again when
     * the user returns.
     */
    fun checkLocationPermission() {
        // 1. 检查定位权限
        if (PermissionUtils.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 2. 检查位置服务是否开启
         
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            
            // Only the GPS provider is checked, so a device with only network location enabled
            // takes the settings branch.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
               
                val intent = android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                requireContext().startActivity(intent)
                needsPermissionRetry = true
                ToastUtils.INSTANCE.showToast("", false, 0)

            } else {
                // The cast holds because createViewModel returns a LocationViewModel.
                // locationClient is assigned in initView, and the safe calls do nothing while it
                // is still null.
                val locationViewModel = viewModel as LocationViewModel
                // 设置定位选项
    
                locationViewModel.locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                locationViewModel.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                locationViewModel.locationOption.setOnceLocationLatest(true)
                // 设置定位参数
                locationViewModel.locationClient?.setLocationOption(locationViewModel.locationOption)
    
                // 启动定位
                locationViewModel.locationClient?.startLocation()
    
                locationViewModel.locationClient?.startLocation()
               
            }

        } else {

            // When the stored reject flag is true, no new request is made and the user is sent to
            // the app's system settings page instead.
            if (PreferencesProxy.instance.getBoolean(":l_reject", false)) {
                TaggedLogger.log("GuideH5Fragment", "isReject go to Settings")
                ToastUtils.INSTANCE.showToast("请手动授予定位权限", false, 0)
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", requireContext().packageName, null)
                    needsPermissionRetry = true
                    startActivity(this)
                }


            } else {
                needsPermissionRetry = false
                ToastUtils.INSTANCE.showToast("", false, 0)
                // Builds a helper for fine, coarse and background location, with an ErrorFactory
                // built on this fragment as its callback.
                PermissionUtils(activity).apply {
                    addPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    setCallback(ErrorFactory(this@GuideH5Fragment))
                }
            }

        }
    }

    /**
     * Scoped to the activity, so the LocationViewModel and its location client outlive this
     * fragment's view. Anything asking the same activity's provider gets the same instance.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity())[LocationViewModel::class.java]

    /**
     * guideUtils and the location listener are wired into the view model before the page loads.
     * The JavaScript interface is added before loadUrl, because WebView injects such objects on
     * the next page load.
     */
    override fun initView() {

        (viewModel as LocationViewModel).apply {
            guideUtils = this@GuideH5Fragment.guideUtils
        }
        // Both privacy flags are set before the AMapLocationClient is created on the next line.
        NaviSetting.updatePrivacyShow(AppContext.getApplication(), true, true)
        NaviSetting.updatePrivacyAgree(AppContext.getApplication(), true)

        val mlocationClient = AMapLocationClient(AppContext.getApplication())

        (viewModel as LocationViewModel).apply {
            locationClient = mlocationClient
            mlocationClient.setLocationListener(locationListener)

        }
        val guideWeb: String =
            AdRequest.instance.getStringValue("") + "/DTU/AMapWeb/index.html"
 

        TaggedLogger.log("GuideH5Fragment", "amap addjs")
        (binding as GuideH5Binding).wbContent.addJavascriptInterface(guideUtils, "guideUtils")
        TaggedLogger.log("GuideH5Fragment", "guideWeb:$guideWeb ")
        (binding as GuideH5Binding).wbContent.loadUrl(guideWeb)
        TaggedLogger.log(
            "GuideH5Fragment",
            "loadUrl:${(binding as GuideH5Binding).wbContent.url} "
        )

        // Both observers use this fragment as lifecycle owner, so LiveData drops them when the
        // fragment is destroyed.
        guideUtils.locationRequestCount.observe(this, LocationStartObserver(this))
        guideUtils.routeStart.observe(this, RouteStartObserver(this))
     
    }

    override fun getWebView(): WebView {
        return (binding as GuideH5Binding).wbContent
    }

    /**
     * These buffers are reused for every rotation-vector event, holding a 3x3 rotation matrix and
     * the azimuth, pitch and roll in radians, so no array is allocated per event.
     */
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Checks viewCache first, then calls findViewById on the root view. Only non-null results are
     * cached, so a missing id is searched again on each call, and a null root view yields null.
     */
    override fun getCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }


    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied to keep stale views
     * from being returned after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Paired with onResume, this stops sensor events while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

        // 当用户从定位设置页面返回时，重新检查权限和定位服务状态
        if (needsPermissionRetry) {
            // The flag is cleared before the check, and the check may set it again if it sends the
            // user to settings once more.
            needsPermissionRetry = false
            checkLocationPermission()
        }

        // All four sensors are registered, but onSensorChanged acts only on the rotation vector.
        sensorManager?.registerListener(
            this, accelerometerSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this, magnetometerSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this, gyroscopeSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this, rotationVectorSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {

            // getOrientation gives an azimuth in [-π, π]. After conversion to degrees, -90 becomes
            // (-90 + 360) % 360 = 270 and 45 stays 45, so the page always receives a heading in
            // [0, 360).
            Sensor.TYPE_ROTATION_VECTOR -> {
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // 转换为角度
                val azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()

                // 转换为北偏角（相对于正北）
                val northOffset = (azimuth - 0.0f + 360) % 360

                // Handle rotation vector data
                guideUtils.sendDeviceOrientation(northOffset)
            }

           
            else -> {
                // 忽略其他传感器类型
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 传感器精度变化时的回调
    }

}
