/*
 * Supplies a Context by delegating get() to the static provideContext, which calls
 * AppModule.provideContext on the stored module.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public ContextProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static Context provideContext(AppModule instance) {
        // Rejects a null Context with NullPointerException and the shown message, so callers of
        // get() never receive null.
        return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextProvider create(AppModule dependencies) {
        return new ContextProvider(dependencies);
    }

    @Override
    public Context get() {
        return provideContext(this.dependencies);
    }
}
