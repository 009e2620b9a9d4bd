package com.dlsj.hojjdt

import android.content.Context
import app.activitystack.AppStackManager
import app.ads.manager.AdManager
import app.ads.proxy.Pair2
import app.ads.proxy.RequestConfig
import app.base.core.AppInitializer
import app.base.core.BaseApplication
import app.core.info.AppInfo
import app.crypto.aes.AppContextHolder
import app.deviceid.DeviceIdProvider
import app.lifecycle.AppStartupApplication
import app.net.core.AppComponent
import com.dordetra.orderpay.ContainerActivity
import java.util.concurrent.Callable

/**
 * The app's Application: its start-up component runs the modules and the SDK with the device id provider as app info;
 * the registered services get their application hooks.
 */
open class MainApplication : BaseApplication() {

    override fun createComponent(): AppInitializer = Startup(this)

    // The holder gives the application to the start-up's first steps, which run within attachBaseContext.
    override fun attachBaseContext(base: Context) {
        AppContextHolder.init(this)
        super.attachBaseContext(base)
        AppComponent.instance.attachServices(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        AdManager.getInstance().init(this)
        AppStackManager.init(false, this)
        AppComponent.instance.createServices(this)
    }

    class Startup(app: MainApplication) : AppStartupApplication(app) {
        private val callback = DeviceIdProvider()

        // The main Activity is the container that shows the home; nothing reads the owner pair.
        private val config = RequestConfig(owner = Pair2(0, 0), classProvider = Callable { ContainerActivity::class.java })

        override fun getAppConfig(): RequestConfig = config

        override fun getCallback(): AppInfo = callback
    }
}
