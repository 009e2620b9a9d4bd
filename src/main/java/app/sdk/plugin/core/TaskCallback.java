package app.sdk.plugin.core;

/** A type of the plug-in interface that the host hands on; nothing calls into it here. */
public interface TaskCallback {
}
