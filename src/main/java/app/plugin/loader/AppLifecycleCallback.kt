package app.plugin.loader

import android.app.Application
import android.content.Context

/**
 * A module's hooks into the application's life, run by [PluginManager2] in the order of [priority]
 * (highest first). A module is registered by a meta-data entry in the manifest's application element:
 * its class name as the name, this interface's class name as the value.
 */
interface AppLifecycleCallback {
    val priority: Int

    /** From Application.attachBaseContext. */
    fun onAttach(application: Application, context: Context, isMainProcess: Boolean)

    /** From Application.onCreate. */
    fun onCreate(application: Application, isMainProcess: Boolean)

    /** From Application.onCreate, after every module's [onCreate]. */
    fun onAppCreate(application: Application) {}

    /** When the app's plug-ins are started. */
    fun onAppStart(application: Application) {}

    fun onTrimMemory(application: Application, level: Int) {}

    fun onLowMemory(application: Application) {}

    fun onTerminate(application: Application) {}
}
