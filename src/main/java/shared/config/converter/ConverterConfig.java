package shared.config.converter;

import app.cache.livedata.GsonProvider;

import com.google.gson.Gson;

/** The Gson that the Retrofit services' converter uses: the app's shared instance. */
public final class ConverterConfig {
    private ConverterConfig() {
    }

    public static Gson get() {
        return GsonProvider.INSTANCE.getInstance();
    }
}
