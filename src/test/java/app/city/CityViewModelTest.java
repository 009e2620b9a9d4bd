package app.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import app.cache.city.dao.CityCache;
import app.city.data.CityEntity;
import app.city.viewmodel.CityViewModel;

import com.pelvazo.rdxus.CacheDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityViewModelTest {
    @Test
    public void theCityTableIsSeededFromThePackagedList() {
        try (Cursor cursor = CacheDatabase.Companion.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT name, adcode FROM city_all WHERE pinyin = ?", new Object[]{"beijing"})) {
            cursor.moveToFirst();
            assertEquals("北京", cursor.getString(0));
            assertEquals("116.407387,39.904179", cursor.getString(1));
        }
    }

    private static List<String> names(List<CityEntity> cities) {
        List<String> names = new ArrayList<>();
        for (CityEntity city : cities) names.add(city.getName());
        return names;
    }

    @Test
    public void searchKeepsTheCitiesWhoseNameHoldsTheKeyword() {
        CityCache.pendingCities.clear();
        CityCache.pendingCities.addAll(Arrays.asList(
                new CityEntity(1, "北京", "beijing", "010", "北京", "116.4,39.9"),
                new CityEntity(2, "南京", "nanjing", "025", "江苏", "118.8,32.1"),
                new CityEntity(3, "Shanghai", "shanghai", "021", "上海", "121.5,31.2")));
        CityViewModel model = new CityViewModel();
        model.searchCities("京");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("北京", "南京"), names(model.getSearchResults().getValue()));
        model.searchCities("SHANG");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Shanghai"), names(model.getSearchResults().getValue()));
    }
}
