/*
 * Declares an empty Room DAO base type that WeatherDaoImpl extends.
 */
package app.storage;

import androidx.room.Dao;

@Dao
public abstract class WeatherDao {
}
