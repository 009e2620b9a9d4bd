/*
 * Produces an AppDependent by calling AppModule.provideShortcutSupport with an Application fetched
 * from a second supplier on each get(). It is the only provider here that needs another supplier,
 * so DaggerAppComponent passes in its application supplier.
 */
package app.di;

import android.app.Application;

import app.viewmodel.glide.AppDependent;

import java.util.Objects;

public final class AppDependentProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final o00o00.oooOOOo0.oooOOOo0<Application> applicationProvider;
    private final AppModule dependencies;

    public AppDependentProvider(AppModule dependencies, o00o00.oooOOOo0.oooOOOo0<Application> applicationProvider) {
        this.dependencies = dependencies;
        this.applicationProvider = applicationProvider;
    }

    public static AppDependent provideAppDependent(AppModule instance, Application applicationContext) {
        // A null result from the module fails fast with a NullPointerException carrying this
        // message.
        return Objects.requireNonNull(instance.provideShortcutSupport(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppDependentProvider create(AppModule dependencies, o00o00.oooOOOo0.oooOOOo0<Application> applicationProvider) {
        return new AppDependentProvider(dependencies, applicationProvider);
    }

    @Override
    public AppDependent get() {
        // The application is fetched from applicationProvider on every call rather than kept in a
        // field.
        return provideAppDependent(this.dependencies, this.applicationProvider.get());
    }
}
