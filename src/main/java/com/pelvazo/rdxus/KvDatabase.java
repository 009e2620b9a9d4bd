package com.pelvazo.rdxus;

import androidx.room.RoomDatabase;

import app.storage.WeatherDao;

/** The database that KvDatabase_Impl implements (version 2, its one DAO WeatherDao); nothing in the first commit opens it. */
public abstract class KvDatabase extends RoomDatabase {
    public abstract WeatherDao kvDao();
}
