package app.plugin.loader

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.network.util.ProcessUtils

/** Finds the modules that the manifest registers (see [AppLifecycleCallback]) and hands them each step of the app's life. */
class PluginManager2 private constructor() {

    private var callbacks: List<AppLifecycleCallback>? = null

    fun getCallbacks(context: Context): List<AppLifecycleCallback> =
        callbacks ?: load(context).also { callbacks = it }

    private fun load(context: Context): List<AppLifecycleCallback> {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return emptyList()
        return metaData.keySet()
            .filter { metaData.getString(it) == AppLifecycleCallback::class.java.name }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as AppLifecycleCallback }
            .sortedByDescending { it.priority }
    }

    private fun isMainProcess(application: Application) =
        !ProcessUtils.isSubProcess(application, ProcessUtils.getCurrentProcessName())

    fun dispatchContextAttached(application: Application, context: Context, channel: String) {
        val isMainProcess = isMainProcess(application)
        getCallbacks(context).forEach { it.onAttach(application, context, isMainProcess) }
    }

    fun dispatchAppCreate(application: Application) {
        val isMainProcess = isMainProcess(application)
        getCallbacks(application).forEach { it.onCreate(application, isMainProcess) }
        getCallbacks(application).forEach { it.onAppCreate(application) }
    }

    fun dispatchInit(application: Application) {
        getCallbacks(application).forEach { it.onAppStart(application) }
    }

    fun dispatchTrimMemory(application: Application, level: Int) {
        getCallbacks(application).forEach { it.onTrimMemory(application, level) }
    }

    fun dispatchLowMemory(application: Application) {
        getCallbacks(application).forEach { it.onLowMemory(application) }
    }

    fun dispatchStop(application: Application) {
        getCallbacks(application).forEach { it.onTerminate(application) }
    }

    companion object {
        private val lazyInstance = lazy { PluginManager2() }

        @JvmStatic
        fun getInstance(): PluginManager2 = lazyInstance.value
    }
}
