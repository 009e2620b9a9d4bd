/*
 * Supplies the Application from AppModule.provideApplication. DaggerAppComponent also feeds its
 * wrapped copy of this supplier into AppDependentProvider, so this result is what AppDependent is
 * built from.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

public final class ApplicationProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public ApplicationProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static Application provideApplication(AppModule instance) {
        // A null from the module throws NullPointerException here instead of failing later.
        return Objects.requireNonNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationProvider create(AppModule dependencies) {
        return new ApplicationProvider(dependencies);
    }

    @Override
    public Application get() {
        return provideApplication(this.dependencies);
    }
}
