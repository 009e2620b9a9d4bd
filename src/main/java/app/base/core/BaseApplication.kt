/*
 * Forwards Application lifecycle callbacks to an AppInitializer that each subclass builds in
 * createComponent. The component is built lazily on first use, which is in attachBaseContext, so
 * it exists before onCreate and every later callback uses the same instance.
 */
package app.base.core

import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    private val lazyComponent = lazy { createComponent() }

    abstract fun createComponent(): AppInitializer
    val component: AppInitializer get() = lazyComponent.value

    @CallSuper
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before the component is first touched, so classes that
        // createComponent loads can come from secondary dex files.
        MultiDex.install(this)
        component.attachContext(base)
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        component.initialize()
    }

    @CallSuper
    override fun onLowMemory() {
        super.onLowMemory()
        component.onLowMemory()
    }

    @CallSuper
    override fun onTerminate() {
        super.onTerminate()
        component.stopSdk()
    }

    @CallSuper
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The trim level goes straight to startSdk, which runs on every onTrimMemory call.
        component.startSdk(level)
    }
}
