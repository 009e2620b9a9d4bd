/*
 * Supplies the AppInitializer status observer taken from AppModule.getAppComponent;
 * DaggerAppComponent wraps this supplier and returns its result from getStatusObserver.
 */
package app.di;

import app.base.core.AppInitializer;

import java.util.Objects;

public final class StatusObserverProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public StatusObserverProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static AppInitializer provideStatusObserver(AppModule instance) {
        // A null from getAppComponent throws NullPointerException with this message rather than
        // reaching callers of get().
        return Objects.requireNonNull(instance.getAppComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StatusObserverProvider create(AppModule dependencies) {
        return new StatusObserverProvider(dependencies);
    }

    @Override
    public AppInitializer get() {
        return provideStatusObserver(this.dependencies);
    }
}
