package app.sdk.plugin.core.account;

/** A type of the plug-in interface that the host hands on; nothing calls into it here. */
public interface LoginListener {
}
