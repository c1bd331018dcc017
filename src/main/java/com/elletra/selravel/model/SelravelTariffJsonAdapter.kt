/*
 * Converts a SelravelTariff to and from a JSON object with a required currency string, an optional
 * tariffAltText string and an optional list of tariff elements. The list is read and written by
 * whatever adapter Moshi supplies for List<SelravelTariffElement>, so each element's own format is
 * handled there and not in this class. fromJson scans the keys in any order and skips unknown
 * ones. It enforces currency only after the whole object has been read.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SelravelTariffJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelTariff>()
{
    /**
     * The position of each name gives the branch index used in fromJson, so this order and the
     * when branches must change together.
     */
    private val options = JsonReader.Options.of("currency",
      "tariffAltText", "elements")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tariffAltText")
    private val nullableListOfSelravelTariffElementAdapter:
        JsonAdapter<List<SelravelTariffElement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SelravelTariffElement::class.java
            ), emptySet(), "elements"
        )
    
    override fun fromJson(reader: JsonReader): SelravelTariff
    {
        // Only currency is checked after the loop; tariffAltText and elements stay null when they
        // are absent or JSON null.
        var currency: String? = null
        var tariffAltText: String? = null
        var elements: List<SelravelTariffElement>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                val currencyFromReader = stringAdapter.fromJson(reader)
                
                // Example: {"currency":null} fails here with a 'was null' message, whereas {}
                // passes the loop and then fails the missing-currency check below.
                if (currencyFromReader == null) {
                  throw JsonDataException(
                    "Non-null value 'currency' was null at ${reader.path}")
                } else {
                  currency = currencyFromReader
                }
            }
            1 -> {
              val tariffAltTextFromReader = nullableStringAdapter.fromJson(reader)
              
              tariffAltText = tariffAltTextFromReader
            }
            2 -> {
              // A JSON null for elements gives a null list, not an empty one, while an empty array
              // gives an empty list.
              val elementsFromReader = nullableListOfSelravelTariffElementAdapter.fromJson(reader)
              
              elements = elementsFromReader
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        
        if (currency == null) {
          throw JsonDataException(
            "Required property 'currency' missing at ${reader.path}")
        }
        
        return SelravelTariff(
            currency = currency,
            tariffAltText = tariffAltText,
            elements = elements
        )
    }
    
    override fun toJson(writer: JsonWriter, tariff: SelravelTariff?)
    {
        if (tariff == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, with currency first.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, tariff.currency)
        writer.name("tariffAltText")
        nullableStringAdapter.toJson(writer, tariff.tariffAltText)
        writer.name("elements")
        nullableListOfSelravelTariffElementAdapter.toJson(writer,
            tariff.elements)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(SelravelTariff)"
}
