/*
 * Runs the SQL behind station lookups, inserts and deletes on a SqlDriver, and turns each result
 * row into a caller-chosen object through mapper lambdas. Read methods return lazy Query objects
 * built from private inner classes. Each of these registers in one of the listener lists on
 * StationQueriesImpl and binds its arguments only when execute runs. Write methods run at once and
 * then call notifyQueries with every listener list reached through database.stationQueries, so
 * observers of the read queries learn that the data changed. Date-times pass through the station
 * adapter on StationDatabaseImpl as strings, and booleans are stored as the integers 1 and 0.
 */
package com.elletra.poi.database.station

import com.elletra.poi.database.GetByIdJoiningOpeningHours
import com.elletra.poi.database.StationQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import org.threeten.bp.OffsetDateTime

/**
 * Extends TransacterImpl to get notifyQueries. The driver runs every statement, and database
 * supplies both the column adapter and the listener lists that writes notify.
 */
internal class StationQueriesImpl(
    private val database: StationDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), StationQueries {
    /**
     * Each inner Query class passes one of these lists to the Query constructor. insertStation and
     * deleteStation hand all seven lists to notifyQueries, so listeners of any registered query
     * are told to re-run it.
     */
    internal val stationQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val byIdQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val connectorQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val typeQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val filteredLocationQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val connectorSpeedAndTypeQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val connectorSpeedQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Each row becomes a GetByIdJoiningOpeningHoursImpl built from the 28 columns that
     * selectStation reads. A station with several opening-hours entries yields several rows that
     * carry the same station fields.
     */
    override fun getById(id: Long): Query<GetByIdJoiningOpeningHours> =
        selectStation(id, GetByIdJoiningOpeningHours::GetByIdJoiningOpeningHoursImpl)

    /**
     * Maps GetByIdQuery rows by fixed column position. Indexes 0 to 21 are the station columns in
     * the order insertStation binds them, and 22 to 27 come from the joined openingHours row,
     * which is why those six are nullable. The !! on id, latitude, longitude and the last-change
     * text throws if that column is NULL. Integer flags become Boolean by equality with 1: 1 gives
     * true, 0 or any other number gives false, and NULL stays null.
     */
    fun <T : Any> selectStation(id: Long, mapper: (
        id: Long,
        latitude: Double,
        longitude: Double,
        companyName: String?,
        companyLogoUrl: String?,
        name: String?,
        notes: String?,
        lastStaticChange: OffsetDateTime,
        street: String?,
        streetNumber: String?,
        city: String?,
        zip: String?,
        country: String?,
        email: String?,
        web: String?,
        phone: String?,
        payableViaApp: Boolean?,
        payableViaRfid: Boolean?,
        stoppable: Boolean?,
        reservable: Boolean?,
        favorite: Boolean?,
        roofed: Boolean?,
        perStationIndex: Long?,
        stationId: Long?,
        fromDay: Long?,
        toDay: Long?,
        fromTime: String?,
        toTime: String?
    ) -> T): Query<T> = GetByIdQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getDouble(1)!!,
            cursor.getDouble(2)!!,
            cursor.getString(3),
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            database.stationAdapter.last_static_changeAdapter.decode(cursor.getString(7)!!),
            cursor.getString(8),
            cursor.getString(9),
            cursor.getString(10),
            cursor.getString(11),
            cursor.getString(12),
            cursor.getString(13),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16)?.let { it == 1L },
            cursor.getLong(17)?.let { it == 1L },
            cursor.getLong(18)?.let { it == 1L },
            cursor.getLong(19)?.let { it == 1L },
            cursor.getLong(20)?.let { it == 1L },
            cursor.getLong(21)?.let { it == 1L },
            cursor.getLong(22),
            cursor.getLong(23),
            cursor.getLong(24),
            cursor.getLong(25),
            cursor.getString(26),
            cursor.getString(27)
        )
    }

    /**
     * The VALUES list is positional, so binding numbers follow the table's column order rather
     * than this parameter list. name is declared before companyName here, but companyName goes to
     * ?4, companyLogoUrl to ?5 and name to ?6, matching the positions selectStation reads back.
     */
    override fun insertStation(
        id: Long?,
        latitude: Double,
        longitude: Double,
        name: String?,
        companyName: String?,
        companyLogoUrl: String?,
        notes: String?,
        lastStaticChange: OffsetDateTime,
        street: String?,
        streetNumber: String?,
        city: String?,
        zip: String?,
        country: String?,
        email: String?,
        web: String?,
        phone: String?,
        isPayableViaApp: Boolean?,
        isPayableViaRfid: Boolean?,
        isStoppable: Boolean?,
        isReservable: Boolean?,
        isFavorite: Boolean?,
        isRoofed: Boolean?
    ) {
        driver.execute(-1280969571, """
        |INSERT INTO station VALUES(?1,?2,?3,?4,?5,?6,?7,?8,?9,?10,?11,?12,?13,?14,?15,?16,?17,?18,?19,?20,?21,?22)
        """.trimMargin(), 22) {
            bindLong(1, id)
            bindDouble(2, latitude)
            bindDouble(3, longitude)
            bindString(4, companyName)
            bindString(5, companyLogoUrl)
            bindString(6, name)
            bindString(7, notes)
            // Uses the same adapter that selectStation uses to decode column 7, so the stored text
            // turns back into an OffsetDateTime.
            bindString(8, database.stationAdapter.last_static_changeAdapter.encode(lastStaticChange))
            bindString(9, street)
            bindString(10, streetNumber)
            bindString(11, city)
            bindString(12, zip)
            bindString(13, country)
            bindString(14, email)
            bindString(15, web)
            bindString(16, phone)
            // Nullable flags become 1, 0 or NULL, the inverse of the equality-with-1 check in
            // selectStation. For example, isPayableViaApp = true stores 1, which passes the area
            // queries' payment filter when it is switched on.
            bindLong(17, isPayableViaApp?.let { if (it) 1L else 0L })
            bindLong(18, isPayableViaRfid?.let { if (it) 1L else 0L })
            bindLong(19, isStoppable?.let { if (it) 1L else 0L })
            bindLong(20, isReservable?.let { if (it) 1L else 0L })
            bindLong(21, isFavorite?.let { if (it) 1L else 0L })
            bindLong(22, isRoofed?.let { if (it) 1L else 0L })
        }
        // Runs after the insert has executed, so each notified query re-runs against data that
        // already holds the new row.
        notifyQueries(-1280969571) {
            database.stationQueries.stationQueries +
            database.stationQueries.byIdQueries +
            database.stationQueries.connectorQueries +
            database.stationQueries.typeQueries +
            database.stationQueries.filteredLocationQueries +
            database.stationQueries.connectorSpeedAndTypeQueries +
            database.stationQueries.connectorSpeedQueries
        }
    }

    /**
     * Delegates to ConnectorSpeedQuery, so the result holds only stations inside the box that have
     * a connector at or above minSpeed, one row per station.
     */
    override fun <T : Any> stationsWithinArea(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double,
        minSpeed: Float?,
        payableViaApp: Long,
        payableViaRfid: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T> = ConnectorSpeedQuery(minLatitude, maxLatitude, minLongitude, maxLongitude,
        minSpeed, payableViaApp, payableViaRfid) { cursor ->
        mapper(cursor.getLong(0)!!, cursor.getDouble(1)!!, cursor.getDouble(2)!!,
            cursor.getString(3))
    }

    /**
     * Uses FilteredLocationQuery, which joins no connectors, so a station with no connector still
     * appears when it passes the box and payment tests.
     */
    override fun <T : Any> stationsInBounds(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double,
        payableViaApp: Long,
        payableViaRfid: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T> = FilteredLocationQuery(minLatitude, maxLatitude, minLongitude, maxLongitude,
        payableViaApp, payableViaRfid) { cursor ->
        mapper(cursor.getLong(0)!!, cursor.getDouble(1)!!, cursor.getDouble(2)!!,
            cursor.getString(3))
    }

    /**
     * Uses ConnectorSpeedAndTypeQuery. The size of connectors is read each time the query executes
     * and sets how many IN placeholders the SQL gets.
     */
    override fun <T : Any> stationsInBoundsFiltered(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double,
        connectors: Collection<String>,
        minSpeed: Float?,
        payableViaApp: Long,
        payableViaRfid: Long,
        mapper: (id: Long, latitude: Double, longitude: Double, name: String?) -> T
    ): Query<T> = ConnectorSpeedAndTypeQuery(minLatitude, maxLatitude, minLongitude, maxLongitude,
        connectors, minSpeed, payableViaApp, payableViaRfid) { cursor ->
        mapper(cursor.getLong(0)!!, cursor.getDouble(1)!!, cursor.getDouble(2)!!,
            cursor.getString(3))
    }

    /**
     * Numbered placeholders for a list bound from [offset] on, such as (?9,?10).
     */
    private fun createArguments(count: Int, offset: Int): String =
        (offset until offset + count).joinToString(",", "(", ")") { "?$it" }

    /**
     * Notifies the same lists as insertStation, so open read queries re-run without the removed
     * station.
     */
    override fun deleteStation(id: Long) {
        driver.execute(761333783, """DELETE FROM station WHERE id = ?1""", 1) {
            bindLong(1, id)
        }
        notifyQueries(761333783) {
            database.stationQueries.stationQueries +
            database.stationQueries.byIdQueries +
            database.stationQueries.connectorQueries +
            database.stationQueries.typeQueries +
            database.stationQueries.filteredLocationQueries +
            database.stationQueries.connectorSpeedAndTypeQueries +
            database.stationQueries.connectorSpeedQueries
        }
    }

    private inner class ConnectorSpeedAndTypeQuery<out T : Any>(
        private val minLatitude: Double,
        private val maxLatitude: Double,
        private val minLongitude: Double,
        private val maxLongitude: Double,
        private val connectors: Collection<String>,
        private val minSpeed: Float?,
        private val payableViaApp: Long,
        private val payableViaRfid: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(connectorSpeedAndTypeQueries, mapper) {
        override fun execute(): SqlCursor {
            // Numbering starts at 9 because ?1 to ?8 belong to the fixed arguments. With two
            // connectors this yields (?9,?10), bound below to indexes 9 and 10.
            val queryPlaceholders = createArguments(connectors.size, 9)
            // The SQL text changes with the number of connectors, so the statement is rebuilt on
            // every execute and passed with a null identifier rather than a fixed number, which
            // keeps the driver from reusing one prepared statement across list sizes.
            return driver.executeQuery(null, """
            |SELECT station.id, station.latitude, station.longitude, station.name
            |    FROM station
            |    LEFT JOIN connector ON connector.station_id == station.id
            |    WHERE latitude >= ?1
            |    AND latitude <= ?2
            |    AND longitude >= ?3
            |    AND longitude <= ?4
            |    AND connector.name IN $queryPlaceholders
            |    AND connector.speed >= ?6
            |    AND (?7 != 1 OR station.is_payable_via_app=1)
            |    AND (?8 != 1 OR station.is_payable_via_rfid=1)
            |    GROUP BY station.id
            """.trimMargin(), (7 + connectors.size)) {
                // Both ends of each bound are inclusive, so a station lying exactly on maxLatitude
                // or minLongitude is kept.
                bindDouble(1, minLatitude)
                bindDouble(2, maxLatitude)
                bindDouble(3, minLongitude)
                bindDouble(4, maxLongitude)
                // Connector names fill the placeholders numbered from 9 on.
                connectors.forEachIndexed { index, connector ->
                    bindString(index + 9, connector)
                }
                // Binding goes by number, so binding ?6 after the connector names still fills the
                // right placeholder. minSpeed is widened to Double for the comparison with
                // connector.speed.
                bindDouble(6, minSpeed?.toDouble())
                // A flag of 1 keeps only stations whose matching column is 1. Any other value,
                // such as 0, makes the OR true for every row and turns that test off.
                bindLong(7, payableViaApp)
                bindLong(8, payableViaRfid)
            }
        }

        override fun toString(): String =
                "Station.sq:getConnectorSpeedAndTypeFilteredBasicLocationInArea"
    }

    /**
     * The WHERE test on connector.speed drops joined rows with no connector, because a NULL speed
     * never satisfies >=. GROUP BY station.id then folds the remaining rows to one per station:
     * with connectors of speed 22, 50 and 150 and minSpeed 40, two joined rows pass and one result
     * row is returned.
     */
    private inner class ConnectorSpeedQuery<out T : Any>(
        private val minLatitude: Double,
        private val maxLatitude: Double,
        private val minLongitude: Double,
        private val maxLongitude: Double,
        private val minSpeed: Float?,
        private val payableViaApp: Long,
        private val payableViaRfid: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(connectorSpeedQueries, mapper) {
        /**
         * The SQL text is fixed here, unlike in ConnectorSpeedAndTypeQuery, so a constant
         * identifier is passed with it.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1403844466, """
        |SELECT station.id, station.latitude, station.longitude, station.name
        |    FROM station
        |    LEFT JOIN connector ON connector.station_id == station.id
        |    WHERE latitude >= ?1
        |    AND latitude <= ?2
        |    AND longitude >= ?3
        |    AND longitude <= ?4
        |    AND connector.speed >= ?5
        |    AND (?6 != 1 OR station.is_payable_via_app=1)
        |    AND (?7 != 1 OR station.is_payable_via_rfid=1)
        |    GROUP BY station.id
        """.trimMargin(), 7) {
            bindDouble(1, minLatitude)
            bindDouble(2, maxLatitude)
            bindDouble(3, minLongitude)
            bindDouble(4, maxLongitude)
            bindDouble(5, minSpeed?.toDouble())
            // The payment flags follow the same rule as in the other area queries: 1 requires the
            // column to be 1, and any other value skips the check.
            bindLong(6, payableViaApp)
            bindLong(7, payableViaRfid)
        }

        override fun toString(): String = "Station.sq:getConnectorSpeedFilteredBasicLocationInArea"
    }

    private inner class FilteredLocationQuery<out T : Any>(
        private val minLatitude: Double,
        private val maxLatitude: Double,
        private val minLongitude: Double,
        private val maxLongitude: Double,
        private val payableViaApp: Long,
        private val payableViaRfid: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(filteredLocationQueries, mapper) {
        /**
         * Nothing is joined, so each station can match only once and no grouping is needed.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1117341772, """
        |SELECT station.id, station.latitude, station.longitude, station.name
        |    FROM station
        |    WHERE latitude >= ?1
        |    AND latitude <= ?2
        |    AND longitude >= ?3
        |    AND longitude <= ?4
        |    AND (?5 != 1 OR station.is_payable_via_app=1)
        |    AND (?6 != 1 OR station.is_payable_via_rfid=1)
        """.trimMargin(), 6) {
            bindDouble(1, minLatitude)
            bindDouble(2, maxLatitude)
            bindDouble(3, minLongitude)
            bindDouble(4, maxLongitude)
            bindLong(5, payableViaApp)
            bindLong(6, payableViaRfid)
        }

        override fun toString(): String = "Station.sq:getFilteredBasicLocationInArea"
    }

    /**
     * Registers in byIdQueries. Because of the LEFT JOIN, a station without opening hours still
     * yields one row whose openingHours columns are NULL, and an id with no station row yields no
     * rows.
     */
    private inner class GetByIdQuery<out T : Any>(
        private val id: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(byIdQueries, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(1615548843, """
        |SELECT * FROM station
        |    LEFT JOIN openingHours
        |    ON station.id = openingHours.station_id
        |    WHERE id = ?1
        """.trimMargin(), 1) {
            bindLong(1, id)
        }

        /**
         * Source file and label of this query, returned when the Query object is printed.
         */
        override fun toString(): String = "Station.sq:getByIdJoiningOpeningHours"
    }
}
