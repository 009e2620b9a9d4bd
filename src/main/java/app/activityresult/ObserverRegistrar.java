/*
 * Runnable that LifecycleBindingRegistry's constructor posts to the main thread to add the
 * registry's lifecycle observer to the primary request's lifecycle.
 */
package app.activityresult;

import java.util.Objects;

public final class ObserverRegistrar implements Runnable {
    public final LifecycleBindingRegistry registry;
    public final LoadRequest entry;

    @Override
    public final void run() {
        LifecycleBindingRegistry registry = this.registry;
        LoadRequest entry = this.entry;
        Objects.requireNonNull(registry);
        // Assumes entry.lifecycle is non-null, which the constructor checks first.
        entry.lifecycle.addObserver(registry.lifecycleObserver);
    }

    public ObserverRegistrar(LifecycleBindingRegistry registry, LoadRequest entry) {
        this.registry = registry;
        this.entry = entry;
    }
}
