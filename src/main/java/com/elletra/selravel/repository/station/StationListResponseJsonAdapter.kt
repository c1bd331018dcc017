/*
 * Converts StationListResponse to and from a JSON object whose "stations" key holds an array. Each
 * element goes through whatever adapter Moshi supplies for SelravelChargingStation, reached via a
 * List parameterized type. fromJson skips unknown keys and requires "stations" to be present and
 * non-null. An empty array is accepted and yields an empty list.
 */
package com.elletra.selravel.repository.station

import com.elletra.selravel.model.SelravelChargingStation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class StationListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stations")

  /**
   * Element parsing is delegated to the adapter Moshi resolves for SelravelChargingStation.
   */
  private val listOfSelravelChargingStationAdapter:
      JsonAdapter<List<SelravelChargingStation>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SelravelChargingStation::class.java), emptySet(), "stations")

  public override fun fromJson(reader: JsonReader): StationListResponse {
    var stations: List<SelravelChargingStation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "stations" value throws at once; a malformed element fails inside the list
        // adapter instead.
        0 -> stations = listOfSelravelChargingStationAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'stations' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "stations" key, as in {}, throws here rather than defaulting to an empty list.
    return StationListResponse(
        stations = stations ?: throw
            JsonDataException("Required property 'stations' missing at ${reader.path}")
    )
  }

  /**
   * A null response throws; otherwise the single "stations" key is written, with the list
   * serialized element by element.
   */
  public override fun toJson(writer: JsonWriter, value: StationListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stations")
    listOfSelravelChargingStationAdapter.toJson(writer, value.stations)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"StationListResponse"})"
}
