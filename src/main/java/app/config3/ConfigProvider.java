package app.config3;

import java.util.Map;

/**
 * ConfigProvider - supplies configuration values.
 */
public interface ConfigProvider {
    Map<String, Object> getConfig();
}
