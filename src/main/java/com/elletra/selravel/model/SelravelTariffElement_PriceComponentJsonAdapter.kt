/*
 * Converts a PriceComponent to and from a JSON object with the keys type, price and stepSize,
 * using one adapter per value that is obtained from Moshi when this adapter is built. fromJson
 * reads the keys in any order into nullable locals, skipping any name it does not know. After the
 * object ends, it checks that each of the three values is present before it builds the component.
 * toJson writes the same three keys in a fixed order, and all three properties are required and
 * may not be JSON null.
 */
package com.elletra.selravel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelravelTariffElement_PriceComponentJsonAdapter(moshi: Moshi) : JsonAdapter<SelravelTariffElement.PriceComponent>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the branches 0, 1 and 2 in fromJson; a name that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "price", "stepSize")
    private val typeAdapter: JsonAdapter<SelravelTariffElement.PriceComponent.PriceType> = moshi.adapter(SelravelTariffElement.PriceComponent.PriceType::class.java, emptySet(),
      "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "price")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stepSize")
    
    override fun fromJson(reader: JsonReader): SelravelTariffElement.PriceComponent {
        var type: SelravelTariffElement.PriceComponent.PriceType? = null
        var price: String? = null
        // Each local starts as null, so after the loop null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var stepSize: Int? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                  val typeFromJson = typeAdapter.fromJson(reader)
                  // An explicit JSON null is rejected here with a 'was null' message, which
                  // differs from the 'missing' message raised after the loop.
                  if (typeFromJson == null) {
                      throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                  } else {
                    type = typeFromJson
                  }
                }
            1 -> {
              val priceFromJson = stringAdapter.fromJson(reader)
              if (priceFromJson == null) {
                throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
              } else {
                price = priceFromJson
              }
            }
            2 -> {
              val stepSizeFromJson = intAdapter.fromJson(reader)
              if (stepSizeFromJson == null) {
                throw JsonDataException("Non-null value 'stepSize' was null at ${reader.path}")
              } else {
                stepSize = stepSizeFromJson
              }
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        
        // Example: {"price":"0.25","stepSize":1} has no type key, so type is still null here and
        // this check throws.
        if (type == null) {
          throw JsonDataException("Required property 'type' missing at ${reader.path}")
        }
        if (price == null) {
          throw JsonDataException("Required property 'price' missing at ${reader.path}")
        }
        if (stepSize == null) {
          throw JsonDataException("Required property 'stepSize' missing at ${reader.path}")
        }
        
        return SelravelTariffElement.PriceComponent(
            type = type,
            price = price,
            stepSize = stepSize
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: SelravelTariffElement.PriceComponent?) {
        if (value_ == null) {
          // This adapter refuses a null value itself; to write null, callers wrap it with
          // nullSafe(), as the message says.
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        
        writer.name("stepSize")
        intAdapter.toJson(writer, value_.stepSize)
        
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(SelravelTariffElement.PriceComponent)"
}
