/*
 * Runs the user-vehicle SQL against a SqlDriver and keeps listener lists so that live Query
 * objects re-run after writes. selectVehicles joins each vehicle to its variant, model and brand
 * and passes the result to a caller mapper, while ConnectorsQuery reads one vehicle's connector
 * ids. Each write executes its statement and then calls notifyQueries with lists read from
 * database.userVehicleQueries, the database's shared instance.
 */
package com.elletra.vehicle.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

@Suppress("NAME_SHADOWING")
internal class UserVehicleQueriesImpl(
  private val database: VehicleDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserVehicleQueries {
  /**
   * Copy-on-write lists let a Query register or unregister while a notification iterates the list;
   * this one backs selectVehicles.
   */
  internal val vehicleListeners: MutableList<Query<*>> = copyOnWriteList()

  internal val variantListeners: MutableList<Query<*>> = copyOnWriteList()

  internal val connectorListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Non-null columns are unwrapped with !!, so a null id or name throws. The year column is read
   * as a Long and narrowed to an Int, so 2021L becomes 2021 and null stays null.
   */
  override fun <T : Any> selectVehicles(mapper: (
    id: Long,
    nickname: String?,
    vin: String?,
    year: Int?,
    picUrl: String?,
    color: String?,
    brandId: Long,
    brandName: String,
    modelId: Long,
    modelName: String,
    modelPicURL: String?,
    variantId: Long,
    variantName: String
  ) -> T): Query<T> = Query(-1154040323, vehicleListeners, driver, "UserVehicle.sq", "getAllUserVehicles",
      "SELECT\n     userVehicle.id AS id,\n     userVehicle.nickname AS nickname,\n     userVehicle.vin AS vin,\n     userVehicle.year AS year,\n     userVehicle.photoURL AS picUrl,\n     userVehicle.color AS color,\n     brand.id AS brandId,\n     brand.name AS brandName,\n     model.id AS modelId,\n     model.name AS modelName,\n     model.picUrl AS modelPicURL,\n     variant.id AS variantId,\n     variant.name AS variantName\n  FROM userVehicle\n  JOIN variant ON userVehicle.variantId = variant.id\n  JOIN model ON variant.modelId = model.id\n  JOIN brand ON model.brandId = brand.id") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3)?.toInt(),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getLong(11)!!,
      cursor.getString(12)!!
    )
  }

  /**
   * Each run binds this vehicleId and maps column 0 to a Long; the result may be empty.
   */
  override fun selectConnectorIds(vehicleId: Long): Query<Long>  = ConnectorsQuery(vehicleId) {
    cursor -> cursor.getLong(0)!!
  }

  override fun insertVehicle(
    id: Long?,
    variantId: Long,
    nickname: String?,
    vin: String?,
    year: Int?,
    photoUrl: String?,
    color: String?
  ) {
    // VALUES is positional, so the bind order must match the table's column order: id, variantId,
    // nickname, vin, year, photoURL, color.
    driver.execute(-1108410631, """
        |INSERT INTO userVehicle VALUES(?1,?2,?3,?4,?5,?6,?7)
        """.trimMargin(), 7) {
          bindLong(1, id)
          bindLong(2, variantId)
          bindString(3, nickname)
          bindString(4, vin)
          bindLong(5, year?.toLong())
          bindString(6, photoUrl)
          bindString(7, color)
        }
    notifyQueries(-1108410631) {
      database.userVehicleQueries.vehicleListeners+database.userVehicleQueries.variantListeners
    }
  }

  override fun insertConnector(vehicleId: Long, connectorId: Long) {
    // The (vehicleId, connectorId) primary key makes a repeated pair fail instead of adding a
    // second row.
    driver.execute(1911097242, """
        |INSERT INTO userVehicleConnectors VALUES(?1,?2)
        """.trimMargin(), 2) {
          bindLong(1, vehicleId)
          bindLong(2, connectorId)
        }
    notifyQueries(1911097242) { database.userVehicleQueries.connectorListeners }
  }

  override fun deleteConnectors(vehicleId: Long) {
    // Removes every connector row for one vehicle, so it can clear a vehicle's set before new
    // inserts.
    driver.execute(-2119286682, """
        |DELETE FROM userVehicleConnectors WHERE vehicleId = ?1
        """.trimMargin(), 1) {
          bindLong(1, vehicleId)
        }
    notifyQueries(-2119286682) { database.userVehicleQueries.connectorListeners }
  }

  override fun deleteAll() {
    // Clears every user vehicle; the cascade on userVehicleConnectors removes their connector rows
    // when SQLite enforces foreign keys.
    driver.execute(-926714954, """DELETE FROM userVehicle""", 0)
    notifyQueries(-926714954) {
      database.userVehicleQueries.vehicleListeners+database.userVehicleQueries.variantListeners
    }
  }

  /**
   * An inner class, so it can reach driver and connectorListeners; passing that list to Query is
   * how connector writes reach it.
   */
  private inner class ConnectorsQuery<out T : Any>(
    val vehicleId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(connectorListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-9789785, """SELECT connectorId FROM userVehicleConnectors WHERE vehicleId = ?1""", 1) {
      bindLong(1, vehicleId)
    }

    override fun toString(): String = "UserVehicle.sq:getAllVehicleConnectors"
  }
}
