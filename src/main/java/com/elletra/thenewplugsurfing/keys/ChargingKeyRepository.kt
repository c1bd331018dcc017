/*
 * Backs the charging key cache with the Room DAO, turning stored rows into ChargingKey models on
 * load and models into rows on store.
 */
package com.elletra.thenewplugsurfing.keys

import app.talmemex.ChargingKeyCache
import app.model.ChargingKey
import com.elletra.thenewplugsurfing.keys.dao.ChargingKeyDao
import com.elletra.thenewplugsurfing.keys.entity.toChargingKey
import com.elletra.thenewplugsurfing.keys.entity.toEntity

class ChargingKeyRepository(private val chargingKeyDao: ChargingKeyDao): ChargingKeyCache {
    override suspend fun loadCachedKeys(): List<ChargingKey> {
        return chargingKeyDao.getAll().map { it.toChargingKey() }
    }

    override suspend fun storeKeys(keys: List<ChargingKey>) {
        // Replaces the whole table, so any stored key that is absent from the given list is
        // deleted.
        chargingKeyDao.replaceAll(keys.map { it.toEntity() })
    }
}
