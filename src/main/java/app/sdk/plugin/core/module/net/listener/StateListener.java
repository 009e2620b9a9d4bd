package app.sdk.plugin.core.module.net.listener;

/** A listener that a module hands in to hear of state changes; CallbackRegistry keeps it. */
public interface StateListener {
}
