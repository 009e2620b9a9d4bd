package sdk.core.base.app.config;

/** Where the pay module's config folders lie in the assets: each folder name as given, at the assets' root. */
public final class ConfigPaths {
    private static final ConfigPaths INSTANCE = new ConfigPaths();

    public static ConfigPaths getInstance() {
        return INSTANCE;
    }

    public String resolve(String name) {
        return name;
    }
}
