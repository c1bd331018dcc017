/*
 * Exercises ChargingKeyRepository over the DAO from ChargingKeyDatabase. Storing a key list must
 * replace the whole cache, not merge into it. loadCachedKeys must map raw entity rows back to
 * ChargingKey values, filling gaps with defaults.
 */
package com.elletra.thenewplugsurfing.keys

import android.app.Application
import app.model.ChargingKey
import com.elletra.thenewplugsurfing.keys.entity.ChargingKeyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargingKeyRepositoryTest {

    private val dao = ChargingKeyDatabase.getDatabase(RuntimeEnvironment.getApplication()).chargingKeyDao()
    private val repository = ChargingKeyRepository(dao)

    /**
     * Closes the database that getDatabase returns for the application once each test ends.
     */
    @After
    fun close() = ChargingKeyDatabase.getDatabase(RuntimeEnvironment.getApplication()).close()

    @Test
    fun storingKeysReplacesTheCachedOnes() = runBlocking(Dispatchers.IO) {
        val card = ChargingKey(1, "04A1B2", "DE-ELL-C1", "Card", ChargingKey.Status.ACTIVATED)
        val tag = ChargingKey(2, "04C3D4", "DE-ELL-C2", "", ChargingKey.Status.LOCKED)

        repository.storeKeys(listOf(card, tag))
        assertEquals(listOf(card, tag), repository.loadCachedKeys())

        // The second store lists only the renamed tag, and the card disappears from the cache, so
        // storing is a full replace and not an update by id.
        repository.storeKeys(listOf(tag.copy(name = "Tag")))
        assertEquals(listOf(tag.copy(name = "Tag")), repository.loadCachedKeys())
    }

    @Test
    fun anUnknownStatusOrMissingNameLoadsAsUnknownAndEmpty() = runBlocking(Dispatchers.IO) {
        // Writes an entity straight through the DAO, bypassing the repository, with a null name
        // and a status string the model does not know.
        dao.insertAll(listOf(ChargingKeyEntity(3, "04E5F6", "DE-ELL-C3", null, "EXPIRED")))

        // The expected result shows the mapping: null name becomes "" and the unknown status
        // becomes UNKNOWN.
        assertEquals(listOf(ChargingKey(3, "04E5F6", "DE-ELL-C3", "", ChargingKey.Status.UNKNOWN)), repository.loadCachedKeys())
    }
}
