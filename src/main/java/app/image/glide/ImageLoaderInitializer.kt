/*
 * Registers the Glide-backed loader with the app lifecycle: onAttach in the main process installs
 * a new ImageLoaderImpl into the ImageLoader singleton, and every other callback is empty.
 */
package app.image.glide

import app.image.loader.ImageLoader
import app.plugin.loader.AppLifecycleCallback
import app.databinding.base.module.loader.LifecyclePriority

import android.app.Application
import android.content.Context

/**
 * @Description: Image 模块生命周期回调 - Glide 作为 loader 实现
 *
 */
class ImageLoaderInitializer : AppLifecycleCallback {

    override fun onAppCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application, isForeground: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override val priority: Int get() = LifecyclePriority.get()

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes return here, so they never install this loader.
        if (!isMainProcess) return
        ImageLoader.getInstance().setCachedValue(ImageLoaderImpl())
    }
}
