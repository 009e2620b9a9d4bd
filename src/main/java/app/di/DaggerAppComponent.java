/*
 * Builds the concrete AppComponent: the builder collects an AppModule, build() constructs
 * AppComponentImpl, and initialize creates one supplier per dependency and passes each through
 * o0000O00.oooOOOo0.oooOOOo0.oooOOOo0 before storing it. Every getter just calls get() on its
 * stored supplier. Whether a getter repeats an instance therefore depends on that wrapper and on
 * AppModule. setDependencies must be called before build(), or build() throws.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.base.core.AppInitializer;
import app.base.core.AppStatus;
import app.viewmodel.glide.AppDependent;

import com.google.gson.Gson;

import java.util.Objects;

@SuppressWarnings("all")
public final class DaggerAppComponent {

    /**
     * Holds one supplier field per dependency, all assigned once in initialize during
     * construction.
     */
    public static final class AppComponentImpl implements AppComponent {
        private o00o00.oooOOOo0.oooOOOo0<AppDependent> appDependentProvider;

        private o00o00.oooOOOo0.oooOOOo0<AppStatus> appStatusProvider;

        private o00o00.oooOOOo0.oooOOOo0<Application> applicationProvider;
        
        private o00o00.oooOOOo0.oooOOOo0<Context> contextProvider;

        private o00o00.oooOOOo0.oooOOOo0<Gson> gsonProvider;

        private o00o00.oooOOOo0.oooOOOo0<HandlerThread> handlerThreadProvider;

        private o00o00.oooOOOo0.oooOOOo0<Handler> mainHandlerProvider;

        private final AppComponentImpl self;

        private o00o00.oooOOOo0.oooOOOo0<AppInitializer> statusObserverProvider;


        private AppComponentImpl(AppModule appModule) {
            this.self = this;
            // Runs inside the constructor, so every supplier field is set before build() hands the
            // instance out.
            initialize(appModule);
        }

        private void initialize(AppModule appModule) {
            // The application supplier is wrapped first because the AppDependent supplier below
            // reuses this wrapped instance rather than a separate ApplicationProvider.
            this.applicationProvider = o0000O00.oooOOOo0.oooOOOo0
                    .oooOOOo0(ApplicationProvider.create(appModule));

            this.statusObserverProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(StatusObserverProvider.create(appModule));

            this.contextProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(ContextProvider.create(appModule));

            this.handlerThreadProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(HandlerThreadProvider.create(appModule));

            this.mainHandlerProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(MainHandlerProvider.create(appModule));

            this.appStatusProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(AppStatusProvider.create(appModule));

            this.gsonProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(GsonProvider.create(appModule));

            // Must stay after applicationProvider is assigned. Moved earlier, it would capture a
            // null supplier, and getAppDependent would then throw NullPointerException.
            this.appDependentProvider = o0000O00.oooOOOo0.oooOOOo0.oooOOOo0(AppDependentProvider.create(appModule, this.applicationProvider));

        }

        @Override
        public AppInitializer getStatusObserver() {
            return this.statusObserverProvider.get();
        }

        @Override
        public Application getApplication() {
            return this.applicationProvider.get();
        }

        @Override
        public Context getContext() {
            return this.contextProvider.get();
        }

        @Override
        public HandlerThread getHandlerThread() {
            return this.handlerThreadProvider.get();
        }

        @Override
        public Handler getMainHandler() {
            return this.mainHandlerProvider.get();
        }

        @Override
        public AppStatus getAppStatus() {
            return this.appStatusProvider.get();
        }

        @Override
        public Gson getGson() {
            return this.gsonProvider.get();
        }

        @Override
        public AppDependent getAppDependent() {
            return this.appDependentProvider.get();
        }

        @Override
        public void registerStatusObserver(AppInitializer appInitializer) {

        }
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        private AppModule dependencies;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setDependencies(AppModule appModule) {
            // A null module throws NullPointerException at once, so dependencies is either unset
            // or non-null.
            this.dependencies = Objects.requireNonNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Null here only if setDependencies was never called. Each build() creates a separate
            // AppComponentImpl with its own suppliers.
            if (this.dependencies != null) {
                return new AppComponentImpl(this.dependencies);
            }
            // The message names the module class, giving "app.di.AppModule must be set".
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
    }

    private DaggerAppComponent() {
    }
}
