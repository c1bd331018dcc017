/*
 * Moshi adapter for Body that maps the JSON key "favorite_stations" to favoriteStations through a
 * list adapter built once at construction. Reading loops over the object's names, parses the list
 * on a match, skips unknown keys, and throws if the list is null or never appears. Writing emits
 * just that key. An empty array is accepted and yields an empty list.
 */
package com.elletra.selravel.repository.sessions

import com.elletra.selravel.model.SelravelChargingStation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class
    SelravelFavouriteStationsInterface_FavouriteStationsResponseDTO_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favorite_stations")

    // Built from the parameterized List<SelravelChargingStation> type, so each element is parsed by
    // the adapter Moshi resolves for SelravelChargingStation.
    private val listOfSelravelChargingStationAdapter: JsonAdapter<List<SelravelChargingStation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SelravelChargingStation::class.java),
        emptySet(), "favoriteStations")

    override fun fromJson(reader: JsonReader): SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body {
        var favoriteStations: List<SelravelChargingStation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array throws immediately, while [] passes as an empty list; if the
                // key repeats, the last list read wins.
                0 -> favoriteStations = this.listOfSelravelChargingStationAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'favoriteStations' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"favorite_stations":[]} this builds a Body with an empty list; for {} the elvis
        // throws "Required property 'favoriteStations' missing".
        return SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body(
            favoriteStations = favoriteStations ?: throw JsonDataException(
                    "Required property 'favoriteStations' missing at ${reader.path}")
        )
    }

    override fun
            // Writes {"favorite_stations":[...]}, serializing each element with the same list
            // adapter used for reading; a null Body throws NullPointerException.
            toJson(writer: JsonWriter, value_: SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorite_stations")
        this.listOfSelravelChargingStationAdapter.toJson(writer, value_.favoriteStations)
        writer.endObject()
    }

    // The 94 is only the builder's starting capacity; the string grows if the text is longer.
    override fun toString(): String = buildString(94) { append("GeneratedJsonAdapter(").append("SelravelFavouriteStationsInterface.FavouriteStationsResponseDTO.Body").append(')') }
}
