/*
 * Room row for one charging key, with the status kept as the name string of the enum.
 */
package com.elletra.thenewplugsurfing.keys.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "charging_keys")
data class ChargingKeyEntity(
    @PrimaryKey val id: Long,
    val uid: String,
    val evcoId: String,
    val name: String?,
    val status: String
)
