/*
 * Supplies a Handler from AppModule.provideMainHandler; get() delegates to the static
 * provideMainHandler, so both entry points apply the same null check.
 */
package app.di;

import android.os.Handler;

import java.util.Objects;

public final class MainHandlerProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public MainHandlerProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static Handler provideMainHandler(AppModule instance) {
        // Throws NullPointerException with the shown message if the module yields null.
        return Objects.requireNonNull(instance.provideMainHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainHandlerProvider create(AppModule dependencies) {
        return new MainHandlerProvider(dependencies);
    }

    @Override
    public Handler get() {
        return provideMainHandler(this.dependencies);
    }
}
