/*
 * Supplies Gson through AppModule.provideGson; get() and the static provideGson share one path, so
 * the null check applies either way.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

public final class GsonProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public GsonProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static Gson provideGson(AppModule instance) {
        // A module returning null makes this throw NullPointerException with the shown message.
        return Objects.requireNonNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GsonProvider create(AppModule dependencies) {
        return new GsonProvider(dependencies);
    }

    @Override
    public Gson get() {
        return provideGson(this.dependencies);
    }
}
