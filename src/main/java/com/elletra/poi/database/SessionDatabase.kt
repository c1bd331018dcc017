/*
 * Defines the SQLDelight entry point for session data, which exposes its queries and is built from
 * a driver and the ColumnAdapters it receives.
 */
package com.elletra.poi.database

import com.elletra.poi.database.stationsession.newInstance
import com.elletra.poi.database.stationsession.schema
import com.elletra.sessions.db.ColumnAdapters
import com.elletra.sessions.db.SessionQueries
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface SessionDatabase : Transacter {

    fun getSessionAdapter(): SessionQueries

    companion object {
        val schema: SqlDriver.Schema
            get() = SessionDatabase::class.schema

        /**
         * The adapters go to the generated constructor unchanged.
         */
        fun createDatabase(driver: SqlDriver, StationStartedSessionAdapter: ColumnAdapters): SessionDatabase =
            SessionDatabase::class.newInstance(driver, StationStartedSessionAdapter)
    }
}
