/*
 * Converts SelravelStationFilters to and from a JSON object, using one adapter per value shape:
 * double, nullable string list, nullable boolean, nullable list of ComponentType and int. fromJson
 * gathers each key into a nullable local. After endObject it rejects a missing box limit or a
 * missing connectorSpeedsGreater, while the four optional filters may stay null. toJson writes all
 * nine keys in a fixed order under their JSON names.
 */
package com.elletra.selravel.model

import app.charging.station.TariffElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SelravelStationFiltersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelStationFilters>() {
  /**
   * Branch indexes in fromJson follow this order: 0 to 3 are the box limits, 4 is connectorTypes,
   * 5 isAvailable, 6 tariffs, 7 connectorSpeedsGreater and 8 stationAccess.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min-lat", "max-lat",
      "min-lon", "max-lon", "connectorTypes", "isAvailable", "tariffs", "connectorSpeedsGreater",
      "stationAccess")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "minLat")

  /**
   * Shared by connectorTypes and stationAccess, since both are nullable lists of strings; the
   * "connectorTypes" label does not limit it to that field.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "connectorTypes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAvailable")

  /**
   * Decoding of each element is delegated to whatever adapter the Moshi instance resolves for
   * ComponentType.
   */
  private val nullableListOfTypeAdapter: JsonAdapter<List<TariffElement.PriceComponent.ComponentType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TariffElement.PriceComponent.ComponentType::class.java), emptySet(), "tariffs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "connectorSpeedsGreater")

  public override fun fromJson(reader: JsonReader): SelravelStationFilters {
    var minLat: Double? = null
    var maxLat: Double? = null
    var minLng: Double? = null
    var maxLng: Double? = null
    var connectorTypes: List<String>? = null
    var isAvailable: Boolean? = null
    var tariffs: List<TariffElement.PriceComponent.ComponentType>? = null
    var connectorSpeedsGreater: Int? = null
    var authenticationMethods: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages use the Kotlin property names, so a null at min-lat is reported as
        // 'minLat' and a null at min-lon as 'minLng'.
        0 -> minLat = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'minLat' was null at ${reader.path}")
        1 -> maxLat = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'maxLat' was null at ${reader.path}")
        2 -> minLng = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'minLng' was null at ${reader.path}")
        3 -> maxLng = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'maxLng' was null at ${reader.path}")
        4 -> connectorTypes = nullableListOfStringAdapter.fromJson(reader)
        5 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
        6 -> tariffs = nullableListOfTypeAdapter.fromJson(reader)
        // Like the box limits, connectorSpeedsGreater must be present and non-null, so
        // {"connectorSpeedsGreater": null} throws here with the path of that value.
        7 -> connectorSpeedsGreater = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'connectorSpeedsGreater' was null at ${reader.path}")
        // The stationAccess key fills authenticationMethods, and toJson writes it back under
        // stationAccess.
        8 -> authenticationMethods = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {} the error names minLat; no check compares minLat
    // with maxLat, so an inverted box is accepted as given.
    return SelravelStationFilters(
        minLat = minLat ?: throw JsonDataException("Required property 'minLat' missing at ${reader.path}"),
        maxLat = maxLat ?: throw JsonDataException("Required property 'maxLat' missing at ${reader.path}"),
        minLng = minLng ?: throw JsonDataException("Required property 'minLng' missing at ${reader.path}"),
        maxLng = maxLng ?: throw JsonDataException("Required property 'maxLng' missing at ${reader.path}"),
        connectorTypes = connectorTypes,
        isAvailable = isAvailable,
        tariffs = tariffs,
        connectorSpeedsGreater = connectorSpeedsGreater ?: throw
            JsonDataException("Required property 'connectorSpeedsGreater' missing at ${reader.path}"),
        authenticationMethods = authenticationMethods
    )
  }

  /**
   * Throws for a null value instead of writing JSON null. The optional lists and isAvailable are
   * still passed on as nulls, which leaves their keys to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: SelravelStationFilters?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min-lat")
    doubleAdapter.toJson(writer, value.minLat)
    writer.name("max-lat")
    doubleAdapter.toJson(writer, value.maxLat)
    writer.name("min-lon")
    doubleAdapter.toJson(writer, value.minLng)
    writer.name("max-lon")
    doubleAdapter.toJson(writer, value.maxLng)
    writer.name("connectorTypes")
    nullableListOfStringAdapter.toJson(writer, value.connectorTypes)
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value.isAvailable)
    writer.name("tariffs")
    nullableListOfTypeAdapter.toJson(writer, value.tariffs)
    writer.name("connectorSpeedsGreater")
    intAdapter.toJson(writer, value.connectorSpeedsGreater)
    writer.name("stationAccess")
    nullableListOfStringAdapter.toJson(writer, value.authenticationMethods)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SelravelStationFilters)"
}
