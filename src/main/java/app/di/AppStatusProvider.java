/*
 * Supplies the AppStatus by delegating each get() to AppModule.getShortcutComponent through the
 * static provideAppStatus, so direct static calls get the same null check.
 */
package app.di;

import app.base.core.AppStatus;

import java.util.Objects;

public final class AppStatusProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public AppStatusProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static AppStatus provideAppStatus(AppModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return Objects.requireNonNull(instance.getShortcutComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppStatusProvider create(AppModule dependencies) {
        return new AppStatusProvider(dependencies);
    }

    @Override
    public AppStatus get() {
        return provideAppStatus(this.dependencies);
    }
}
