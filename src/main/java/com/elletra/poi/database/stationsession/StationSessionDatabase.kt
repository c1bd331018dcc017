package com.elletra.poi.database.stationsession

import com.elletra.poi.database.SessionDatabase
import com.elletra.sessions.db.ColumnAdapters
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/** The schema whose [SqlDriver.Schema.create] sets up the database tables. */
public val KClass<SessionDatabase>.schema: SqlDriver.Schema
  get() = StationStartedSessionDatabase.Schema

/** Creates a new instance of SessionDatabase, using the specified [driver] to access the
database. */
public fun KClass<SessionDatabase>.newInstance(
  driver: SqlDriver,
  StationStartedSessionAdapter: ColumnAdapters
): SessionDatabase = StationStartedSessionDatabase(driver, StationStartedSessionAdapter)
