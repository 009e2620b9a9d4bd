/*
 * Declares a Room database at schema version 2 holding one entity and one abstract accessor for
 * its DAO.
 */
package com.pelvazo.rdxus;

import app.cache.db.KvDao;
import app.storage.KeyValueEntity;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {KeyValueEntity.class}, version = 2, exportSchema = false)
public abstract class KvDatabase2 extends RoomDatabase{
    public abstract KvDao kvDao();
}
