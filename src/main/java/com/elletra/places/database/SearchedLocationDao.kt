/*
 * Room data-access interface for searched locations: read every row, insert one, or delete one by
 * entity.
 */
package com.elletra.places.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchedLocationDao {

    @Query("select * from SearchedLocationEntity")
    fun getAll(): List<SearchedLocationEntity>

    /**
     * With REPLACE, inserting a location whose latitude and longitude already exist overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchedLocationEntity: SearchedLocationEntity)

    @Delete
    fun delete(searchedLocationEntity: SearchedLocationEntity)

}
