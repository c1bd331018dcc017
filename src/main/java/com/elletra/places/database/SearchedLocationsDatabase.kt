/*
 * Room database holding searched locations, with OffsetDateTimeConverter registered so
 * lastUsageDate can be stored; getDatabase hands out one shared instance.
 */
package com.elletra.places.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SearchedLocationEntity::class], version = 1, exportSchema = false)
@TypeConverters(OffsetDateTimeConverter::class)
abstract class SearchedLocationsDatabase : RoomDatabase() {

    abstract fun searchedLocationDao(): SearchedLocationDao

    companion object {

        private var instance: SearchedLocationsDatabase? = null

        fun getDatabase(context: Context): SearchedLocationsDatabase {

            // Reuses the cached instance only while it is still open; a missing or closed one
            // causes a new database named "searchedLocations" to be built and cached in its place.
            return instance?.takeIf { it.isOpen }
                ?: run {
                    Room.databaseBuilder(
                        context,
                        SearchedLocationsDatabase::class.java,
                        "searchedLocations"
                    )
                        .build()
                }.also {
                    instance = it
                }

        }

    }

}
