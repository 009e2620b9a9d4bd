package app.databinding.base.module.loader

/** The priority of the base module's start-up hooks among the app's modules. */
object LifecyclePriority {
    @JvmStatic
    fun get(): Int = 1
}
