package app.image.glide

import com.app.core.image.loader.ImageLoader
import app.plugin.loader.AppLifecycleCallback
import com.app.core.plugin.loader.PluginPriority

import android.app.Application
import android.content.Context

/**
 * @Description: Image 模块生命周期回调 - Glide 作为 loader 实现
 *
 */
class ImageLoaderInitializer : AppLifecycleCallback {

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application, isForeground: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun getPriority(): Int = PluginPriority.normal()

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ImageLoader.getInstance().setDelegate(ImageLoaderImpl())
    }
}
