/*
 * Room DAO declaring one query returning every row of city_all.
 */
package app.cache.city.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.city.data.CityEntity;

import java.util.List;

@Dao
public interface CityDao {
    @Query("SELECT * FROM city_all")
    List<CityEntity> getAllCities();
}
