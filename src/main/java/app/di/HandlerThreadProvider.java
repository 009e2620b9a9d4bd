/*
 * Supplies a HandlerThread by calling AppModule.provideHandlerThread on each get(). Whether that
 * thread is new or shared, and whether it has been started, is left to the module.
 */
package app.di;

import android.os.HandlerThread;

import java.util.Objects;

public final class HandlerThreadProvider implements o00o00.oooOOOo0.oooOOOo0 {
    private final AppModule dependencies;

    public HandlerThreadProvider(AppModule dependencies) {
        this.dependencies = dependencies;
    }

    public static HandlerThread provideHandlerThread(AppModule instance) {
        // A null from the module becomes a NullPointerException with this message.
        return Objects.requireNonNull(instance.provideHandlerThread(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HandlerThreadProvider create(AppModule dependencies) {
        return new HandlerThreadProvider(dependencies);
    }

    @Override
    public HandlerThread get() {
        return provideHandlerThread(this.dependencies);
    }
}
