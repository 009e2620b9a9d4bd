package ad.manager;

/** A network's account as the ad engine hands it to the network's plugin: the plugin's name and the app id it starts the SDK with. */
public class ParamStore {
    private final String pluginName;
    private final String appId;

    public ParamStore(String pluginName, String appId) {
        this.pluginName = pluginName;
        this.appId = appId;
    }

    public String getPluginName() {
        return pluginName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appId;
    }

    public String getTertiary() {
        return appId;
    }
}
