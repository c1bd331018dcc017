/*
 * Runs the SQL behind VehicleSpecQueries on the brand, model and variant tables. getAllSpecs
 * flattens the three tables through inner joins into one row per variant. Each insert and
 * deleteAll runs its statement and then tells every query registered in three listener lists to
 * re-run. The numeric identifiers give the driver a key per statement.
 */
package com.elletra.vehicle.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Query class of the vehicle catalogue (brand, model, variant). Writes notify the spec listeners
 * and the vehicle listeners, since selectVehicles joins the same tables.
 */
internal class VariantQueries(
  private val database: VehicleDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), VehicleSpecQueries {
  /**
   * copyOnWriteList lets queries register or unregister while a notification is walking the list.
   */
  internal val specListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Example: a brand with one model of three variants gives three rows that repeat the brand and
   * model columns. A model without variants, or a brand without models, gives no row. Column 4,
   * picUrl, is the only one read without !!, so a null there is allowed while a null in any other
   * column throws.
   */
  override fun getAllSpecs(): Query<VehicleSpecRow> = Query(1270145431, specListeners, driver,
      "VehicleSpec.sq", "getAllSpecs",
      "SELECT brand.id, brand.name, model.id, model.name, model.picUrl, variant.id, variant.name\n  FROM variant\n  JOIN model ON variant.modelId = model.id\n  JOIN brand ON model.brandId = brand.id") { cursor ->
    VehicleSpecRow.Impl(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * id may be null, which binds SQL NULL. The two positional values must match the column order of
   * the brand table.
   */
  override fun insertBrand(id: Long?, name: String) {
    driver.execute(-1915433164, "INSERT INTO brand VALUES(?1,?2)", 2) {
      bindLong(1, id)
      bindString(2, name)
    }
    notifyQueries(-1915433164) { notified() }
  }

  /**
   * picUrl goes through bindString as a nullable value, matching the one nullable column that
   * getAllSpecs reads.
   */
  override fun insertModel(id: Long?, name: String, picUrl: String?, brandId: Long) {
    driver.execute(-1913990302, "INSERT INTO model VALUES(?1,?2,?3,?4)", 4) {
      bindLong(1, id)
      bindString(2, name)
      bindString(3, picUrl)
      bindLong(4, brandId)
    }
    notifyQueries(-1913990302) { notified() }
  }

  override fun insertVariant(id: Long?, name: String, modelId: Long) {
    driver.execute(-1629528745, "INSERT INTO variant VALUES(?1,?2,?3)", 3) {
      bindLong(1, id)
      bindString(2, name)
      bindLong(3, modelId)
    }
    notifyQueries(-1629528745) { notified() }
  }

  /**
   * Rows are deleted children first, variant then model then brand, so no variant is left pointing
   * at a deleted model between statements. Listeners are notified once, after all three
   * statements.
   */
  override fun deleteAll() {
    driver.execute(null, "DELETE FROM variant", 0)
    driver.execute(null, "DELETE FROM model", 0)
    driver.execute(null, "DELETE FROM brand", 0)
    notifyQueries(-1402374005) { notified() }
  }

  /**
   * Built fresh on each call from the listener lists of both query classes, including the variant
   * listeners of userVehicleQueries.
   */
  private fun notified() = database.vehicleSpecQueries.specListeners +
      database.userVehicleQueries.vehicleListeners + database.userVehicleQueries.variantListeners
}
