/*
 * Subclasses put their work in execute() while callers invoke run(); the started field shared by
 * run() and reset() decides whether the work proceeds.
 */
package app.cache.delayed;

import kotlin.Unit;

/**
 * Runs {@link #execute()} at most once until {@link #reset()} is called.
 */
public abstract class OnceRunnable implements java.lang.Runnable {

    private volatile int started;

    public final void reset() {
        synchronized (this) {
            started = 0;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        if(this.started > 0) {
            return;
        }
        synchronized (this) {
            // Checked again under the lock because two threads can both pass the unlocked check
            // before either increments.
            if(this.started > 0) {
                return;
            }
            this.started++;
        }
        execute();
    }

    public abstract void execute();
}
