package app.net.core.callback.listener;

/** Gets the install's key that the config source fetched (empty when it has none). */
public interface LoginListener {
    void onResult(String loginInfo);
}
