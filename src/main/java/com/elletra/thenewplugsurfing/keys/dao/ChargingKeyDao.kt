/*
 * Room DAO for the charging_keys table that reads all rows, bulk-inserts, deletes all, and
 * combines the last two into one replacement.
 */
package com.elletra.thenewplugsurfing.keys.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elletra.thenewplugsurfing.keys.entity.ChargingKeyEntity

@Dao
interface ChargingKeyDao {
    @Query("SELECT * FROM charging_keys")
    fun getAll(): List<ChargingKeyEntity>

    /**
     * REPLACE overwrites any row that has the same id, and within one list a later duplicate wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(keys: List<ChargingKeyEntity>)

    @Transaction
    fun replaceAll(keys: List<ChargingKeyEntity>) {
        // The delete runs first inside the same transaction, so a failed insert also rolls back
        // the delete.
        deleteAll()
        insertAll(keys)
    }

    @Query("DELETE FROM charging_keys")
    fun deleteAll()
}
