/*
 * Keeps one shared registry that starts and stops a list of trackers, now a single
 * ReceiverTracker, and turns each state report they send into a timestamped StateEvent passed to
 * EventHub. Each tracker is given eventSink as its listener when the list is built, so reports
 * flow from tracker to eventSink to recordEvent to dispatchEvent.
 */
package app.monitor.registry

import android.content.Context
import app.common.text.codec.impl.StringCodec
import app.ui.title.TitleStore as Logger
import app.monitor.EventHub
import app.monitor.StateEvent
import app.binding.listener.MonitorModule as AsyncLoader
import app.binding.listener.ItemListener
import app.binding.listener.Task
import app.monitor.registry.receiver.ReceiverTracker
import com.guard.strings.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

class TrackerRegistry {
    private val started = AtomicBoolean()

    /**
     * Built lazily, so eventSink, declared below, is already set when the first access creates the
     * tracker and hands it the listener.
     */
    private val trackers: List<AsyncLoader> by lazy {
        arrayListOf<AsyncLoader>(
            ReceiverTracker().apply {
                replaceListener(eventSink)
            }
        )
    }

    private val eventSink: ItemListener = ItemListener { task, state ->
        recordEvent(task, state)
    }

    fun stopAll(appContext: Context) {
        trackers.forEach { it.stop() }
    }

    fun startAll(appContext: Context) {
        // Only the first caller proceeds; stopAll never clears the flag, so later calls return
        // here even after a stop.
        if (!started.compareAndSet(false, true)) return
        trackers.forEach { tracker ->
            tracker.execute(appContext)
        }
        Logger.log(StringCodec.decode(byteArrayOf(), 116), StringCodec.decode(byteArrayOf(), 113))
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 196)

        private val instance: TrackerRegistry = TrackerRegistry()

        @JvmStatic
        fun getInstance(): TrackerRegistry = instance

        /**
         * The state is cast to Boolean, so a null or non-Boolean state throws; the timestamp is
         * the time of recording.
         */
        private fun recordEvent(task: Task, state: Any?) {
            val event = StateEvent(
                enabled = state as Boolean,
                type = task.getType(),
                timestamp = System.currentTimeMillis()
            )
            EventHub.getLazyInstance().dispatchEvent(event)
        }
    }
}
