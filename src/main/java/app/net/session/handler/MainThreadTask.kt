package app.net.session.handler

import app.network.logging.AdEvent

/** A task whose steps run on the main thread ([AppComponent]) and that times out when its delay elapses. */
open class MainThreadTask : AppComponent() {
    override fun onDelayElapsed() = transition(AdEvent.TIMEOUT)

    /** The state reached, as the load callbacks log it. */
    fun getConfig(): AdEvent = state()

    /** The time since the task began, as the load callbacks log it. */
    fun getAdInfo(): Long = elapsedMillis()

    /** Applies [event] with its message outside the once-per-stage rule of [transition]. */
    fun updateState(event: AdEvent, message: String) = applyState(event, message)
}
