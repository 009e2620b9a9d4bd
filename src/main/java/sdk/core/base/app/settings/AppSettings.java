package sdk.core.base.app.settings;

import app.ads.manager.AdManager;
import app.network.util.MetaDataReader;

/** The pay module's settings: values from the application's meta-data, empty when unset. */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return MetaDataReader.INSTANCE.getMetaData(AdManager.getInstance4().getContext(), key, "");
    }
}
