package app.bridge.provider;

import java.util.Map;

public interface ConfigListener {
    void onEnabledChanged(boolean enabled);

    void onConfigChanged(Map<String, String> config);
}
