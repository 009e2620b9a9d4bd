/*
 * Holds shared city state: a DAO taken from CacheDatabase when the class loads, an initialized
 * flag starting false, and two empty mutable CityEntity lists.
 */
package app.cache.city.dao;

import app.city.data.CityEntity;

import com.pelvazo.rdxus.CacheDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

public final class CityCache {
    public static final CityCache INSTANCE = new CityCache();
    public static final CityDao dao;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ArrayList<CityEntity> cities = CollectionsKt.arrayListOf(new CityEntity[0]);
    public static final ArrayList<CityEntity> pendingCities = new ArrayList<>();

    static {
        // Runs on first use of any member, so that first use needs the database instance.
        dao = CacheDatabase.Companion.getInstance().getDao();
    }
}
