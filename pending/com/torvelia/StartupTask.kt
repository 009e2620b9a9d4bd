/*
 * Application lifecycle callback that acts only in onCreate, and only in the main process: it
 * writes one log entry, then registers WatermarkLifecycleCallbacks with the application. The other
 * hooks are empty, and getPriority always returns 1.
 */
package com.torvelia

import base.framework.common.core.util.log.LogUtils
import app.ui.overlay.WatermarkLifecycleCallbacks
import app.plugin.loader.AppLifecycleCallback
import com.strings.codec.runtime.StringDecoder

import android.app.Application
import android.content.Context

/**
 * 启动任务类
 */
class StartupTask : AppLifecycleCallback {

    override fun onCreate(application: Application, isMainProcess: Boolean) {
        // Other processes return here, so neither the log entry nor the watermark registration
        // happens in them.
        if (!isMainProcess) return
        LogUtils.log(
            StringDecoder.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 58)
        )
        WatermarkLifecycleCallbacks.instance.register(application)
    }

    override fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {

    }

    override fun getPriority(): Int {
        return 1
    }
}
