/*
 * Holds one process-wide instance that builds its monitor modules on first use, attaches the same
 * listener to each, and starts them once with a context. When a module reports an item, the
 * listener turns it into a StateEvent carrying the module type and the current time and sends it
 * on the event bus.
 */
package app.binding.listener

import android.content.Context
import app.common.text.codec.impl.TextDecoder
import app.logging.base.core.impl.output.Logger
import app.monitor.EventHub
import app.monitor.StateEvent
import app.monitor.config.Features
import app.monitor.receiver.ActionMonitor
import app.monitor.receiver.BroadcastMonitor
import app.monitor.receiver.SettingsMonitor
import com.shared.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class MonitorManager private constructor() {
    /**
     * Lets start run the modules only once per instance, even when several threads call it
     * together.
     */
    private val started = AtomicBoolean(false)

    private val eventHandler = ItemListener { module, item -> dispatchEvent(module, item) }

    /**
     * Built on the first start or stop call. ActionMonitor is always included, and the other two
     * only if their feature flags are on at that moment; every module gets the same handler.
     */
    private val modules: List<MonitorModule> by lazy {
        val result = mutableListOf<MonitorModule>()
        result += ActionMonitor()
        if (Features.isSettingsMonitorEnabled()) {
            result += SettingsMonitor()
        }
        if (Features.isBroadcastMonitorEnabled()) {
            result += BroadcastMonitor()
        }
        result.forEach { it.replaceListener(eventHandler) }
        result
    }

    companion object {
        private val INSTANCE = MonitorManager()

        fun getSharedInstance(): MonitorManager = INSTANCE

        @JvmStatic
        fun getInstance(): MonitorManager = getSharedInstance()

        @JvmStatic
        fun initialize() {
            // Intentionally empty.
        }

        private val TAG = StringDecoder.decode(byteArrayOf(), 204)

        /**
         * The reported item is not put into the event: only the module type, an enabled flag and
         * the time are.
         */
        private fun dispatchEvent(module: Task, item: Any?) {
            val event = StateEvent(
                enabled = true,
                moduleName = module.getType(),
                timestamp = System.currentTimeMillis()
            )
            EventHub.EventBus.getLazyInstance().dispatchEvent(event)
        }
    }

    fun start(context: Context) {
        // Only the caller that flips false to true goes on; any later or racing call returns at
        // once.
        if (!started.compareAndSet(false, true)) {
            return
        }
        for (module in modules) {
            module.execute(context)
        }
        Logger.info(StringDecoder.decode(byteArrayOf(), 21), TextDecoder.decode(byteArrayOf(), 88))
    }

    /**
     * Stops each module whether or not start ran, and builds the list first if it was never built.
     */
    fun stop(context: Context) {
        for (module in modules) {
            module.stop()
        }
    }
}
