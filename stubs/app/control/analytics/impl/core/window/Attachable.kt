package app.control.analytics.impl.core.window

/** Stand-in for the floating display engine's task interface: what it attaches to one of its windows. */
interface Attachable {
    fun attach(window: FloatingWindow): Boolean

    fun close()
}
