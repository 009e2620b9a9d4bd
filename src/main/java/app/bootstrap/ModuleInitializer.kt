/*
 * Registers a fixed set of startup modules with the shared WidgetUpdater instance when the
 * application is created, as one app lifecycle callback. The other lifecycle hooks are empty, so
 * onCreate holds all the work.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import app.databinding.main2.WidgetUpdater
import app.plugin.loader.AppLifecycleCallback
import com.ralnotra.channel.ChannelConfig
import com.appsdk.core.SdkCoreModule
import com.fenlatra.JustifyTextExtensionModule
import com.fenlatra.JustifyTextModule
import com.zenmeno.LaunchModule
import com.torvelia.core.StartupModule

class ModuleInitializer : AppLifecycleCallback {

    override val priority: Int
        get() = 1

    override fun onAttach(application: Application, base: Context, isMainProcess: Boolean) {
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onAppStart(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onCreate(application: Application, isMainProcess: Boolean) {
        // Only the main process registers modules; any other process skips registration entirely.
        if (isMainProcess) {
            // Each register call's result takes the next call, so the modules are registered in
            // the order written here.
            WidgetUpdater.instance
                .register(StartupModule())
                .register(SdkCoreModule())
                .register(ChannelConfig())
                .register(JustifyTextModule())
                .register(LaunchModule())
                .register(JustifyTextExtensionModule())
        }
    }
}
