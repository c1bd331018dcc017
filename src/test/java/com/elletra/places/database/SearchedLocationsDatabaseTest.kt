/*
 * Checks the searched-locations dao on the database from getDatabase. getAll returns rows newest
 * first, inserting an entity at an already stored point replaces that row, and delete removes one
 * row.
 */
package com.elletra.places.database

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchedLocationsDatabaseTest {

    private val database = SearchedLocationsDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    /**
     * Every place shares longitude 10.9, so latitude alone tells the points apart; the radii are
     * fixed at 0.01 and 0.02.
     */
    private fun place(name: String, latitude: Double, usedAt: String) = SearchedLocationEntity(
        latitude, 10.9, name, "Augsburg", null, 0.01, 0.02, OffsetDateTime.parse(usedAt))

    @Test
    fun keepsOnePlacePerPointNewestFirst() = runBlocking(Dispatchers.IO) {
        val dao = database.searchedLocationDao()
        val station = place("Bahnhof", 48.36, "2021-05-01T08:00Z")
        val square = place("Rathausplatz", 48.37, "2021-05-02T08:00Z")

        dao.insert(station)
        dao.insert(square)
        assertEquals(listOf(square, station), dao.getAll())

        // The same point again replaces the row.
        val again = place("Hauptbahnhof", 48.36, "2021-05-03T08:00+02:00")
        dao.insert(again)
        assertEquals(listOf(again, square), dao.getAll())

        dao.delete(square)
        assertEquals(listOf(again), dao.getAll())
    }
}
