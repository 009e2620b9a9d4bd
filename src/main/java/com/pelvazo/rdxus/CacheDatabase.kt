package com.pelvazo.rdxus

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.city.dao.CityDao
import app.city.data.CityEntity
import app.state.AppState
import com.dlsj.hojjdt.R

/** City list database, seeded on first open from the packaged copy in R.raw.p7b. */
@Database(entities = [CityEntity::class], version = 1, exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun getDao(): CityDao

    companion object {
        @Volatile
        private var instance: CacheDatabase? = null

        fun getInstance(): CacheDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AppState.application, CacheDatabase::class.java, "city_cache.db")
                .createFromInputStream { AppState.application.resources.openRawResource(R.raw.p7b) }
                .build()
                .also { instance = it }
        }
    }
}
