/*
 * Defines the Room database that holds the charging key table and hands out one cached instance of
 * it. A new instance is built whenever the cached one has been closed, and callers get the key DAO
 * from that instance.
 */
package com.elletra.thenewplugsurfing.keys

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elletra.thenewplugsurfing.keys.dao.ChargingKeyDao
import com.elletra.thenewplugsurfing.keys.entity.ChargingKeyEntity

/**
 * With the destructive fallback below, a schema version bump without a migration drops the stored
 * keys instead of keeping them.
 */
@Database(entities = [ChargingKeyEntity::class], version = 1, exportSchema = false)
abstract class ChargingKeyDatabase : RoomDatabase() {
    abstract fun chargingKeyDao(): ChargingKeyDao

    companion object {
        private var INSTANCE: ChargingKeyDatabase? = null

        fun getDatabase(context: Context): ChargingKeyDatabase {
            // A cached instance is only reused while it is still open
            if(INSTANCE != null && !INSTANCE!!.isOpen)
                INSTANCE = null
            if(INSTANCE == null)
            {
                INSTANCE = Room.databaseBuilder(
                    context,
                    ChargingKeyDatabase::class.java,
                    "charge_key_database"
                ).fallbackToDestructiveMigration().build()
            }
            return INSTANCE!!
        }
    }
}
