/*
 * Extension members on the connector database's class that back its companion's schema() and
 * invoke(). They return the single Schema object, or a new implementation bound to the given
 * driver.
 */
package com.elletra.connector.database.impl

import com.elletra.connector.database.ConnectorDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<ConnectorDatabase>.schema: SqlDriver.Schema
  get() = ConnectorDatabaseImpl.Schema

internal fun KClass<ConnectorDatabase>.newInstance(driver: SqlDriver): ConnectorDatabase =
    ConnectorDatabaseImpl(driver)
