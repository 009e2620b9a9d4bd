/*
 * Callable singleton whose call opens the raw resource R.raw.p7b through the application's
 * resources and returns the stream, which the caller must close.
 */
package app.cache.city.dao;

import app.state.FragmentUtil;

import com.dlsj.hojjdt.R;

import java.util.concurrent.Callable;

public final class CityDataStreamProvider implements Callable {
    public static final CityDataStreamProvider INSTANCE = new CityDataStreamProvider();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return FragmentUtil.INSTANCE.getApplication().getResources().openRawResource(R.raw.p7b);
    }
}
