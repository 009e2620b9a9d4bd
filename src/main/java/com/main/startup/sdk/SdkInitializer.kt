/*
 * When enabled, registers seven item and config objects with the shared WidgetUpdater. The
 * register calls are chained, so each register result receives the next object. The other
 * lifecycle callbacks are empty.
 */
package com.main.startup.sdk

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.databinding.main2.WidgetUpdater
import app.databinding.main.config.SplashConfig
import com.module.widget.alpha.IconItemAlpha
import com.module.icon.beta.IconItemBeta
import com.quararo.widget.icon.IconItemDelta
import com.service.icon.gamma.IconItemGamma
import com.order.menu.item.MenuItemSpec
import com.quararo.order.icon.TitleIconSpec as TitledIconItem

class SdkInitializer : AppLifecycleCallback {
    override fun onAttach(application: Application, context: Context, enabled: Boolean) {}
    override val priority: Int get() = 1
    override fun onCreate(application: Application, enabled: Boolean) {
        // Nothing is registered when the callback is disabled.
        if (!enabled) return
        // Objects are registered in the listed order. TitledIconItem is an import alias for
        // TitleIconSpec.
        WidgetUpdater.instance
            .register(TitledIconItem())
            .register(IconItemAlpha())
            .register(IconItemBeta())
            .register(IconItemDelta())
            .register(IconItemGamma())
            .register(SplashConfig())
            .register(MenuItemSpec())
    }

    override fun onTerminate(application: Application) {}
    override fun onTrimMemory(application: Application, window: Int) {}
    override fun onLowMemory(application: Application) {}
}
