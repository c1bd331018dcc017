/*
 * Converts SelravelConnectorStationIDs to and from a JSON object with the keys "id" and
 * "chargingStationId". Both values are read and written through one Long adapter obtained from
 * Moshi. fromJson accepts the keys in any order and skips unknown keys. When a key repeats, the
 * later value replaces the earlier one. It fails when either key is absent or null.
 */
package com.elletra.selravel.repository.station

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelravelConnectorStationIDsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelravelConnectorStationIDs>() {
  /**
   * selectName returns each key's position in this list, 0 for "id" and 1 for "chargingStationId",
   * so the order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "chargingStationId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "connectorId")

  public override fun fromJson(reader: JsonReader): SelravelConnectorStationIDs {
    // Nullable holders let a key that never appeared be told apart from a value already read,
    // until the whole object has been consumed.
    var connectorId: Long? = null
    var chargingStationId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> connectorId = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'connectorId' was null at ${reader.path}")

        1 -> chargingStationId = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'chargingStationId' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; for example {"id": 5} throws here, naming chargingStationId as
    // missing.
    return SelravelConnectorStationIDs(
        connectorId = connectorId ?: throw
            JsonDataException("Required property 'connectorId' missing at ${reader.path}"),
        chargingStationId = chargingStationId ?: throw
            JsonDataException("Required property 'chargingStationId' missing at ${reader.path}")
    )
  }

  /**
   * A null value throws instead of writing JSON null; the output key order is always id, then
   * chargingStationId.
   */
  public override fun toJson(writer: JsonWriter, value: SelravelConnectorStationIDs?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.connectorId)
    writer.name("chargingStationId")
    longAdapter.toJson(writer, value.chargingStationId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SelravelConnectorStationIDs"})"
}
