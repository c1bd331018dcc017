/*
 * Converts between the stored row and the ChargingKey model, mapping uid to rfid.
 */
package com.elletra.thenewplugsurfing.keys.entity

import app.model.ChargingKey

fun ChargingKeyEntity.toChargingKey(): ChargingKey {
    return ChargingKey(
        id = id,
        rfid = uid,
        evcoId = evcoId,
        name = name ?: "",
        status = try {
            // A stored status that matches no Status constant maps to UNKNOWN instead of throwing.
            ChargingKey.Status.valueOf(status)
        } catch (e: IllegalArgumentException) {
            ChargingKey.Status.UNKNOWN
        }
    )
}

fun ChargingKey.toEntity(): ChargingKeyEntity {
    return ChargingKeyEntity(
        id = id,
        uid = rfid,
        evcoId = evcoId,
        name = name,
        status = status.name
    )
}
