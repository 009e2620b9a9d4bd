/*
 * Casts each changed value to Boolean and posts it to the shared CacheStore.booleanState via
 * postValue.
 */
package app.location.map;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public static final BooleanObserver INSTANCE = new BooleanObserver();

    @Override
    public final void onChanged(Object obj) {
        final Boolean value = (Boolean) obj;
        CacheStore.booleanState.postValue(value);
    }
}
