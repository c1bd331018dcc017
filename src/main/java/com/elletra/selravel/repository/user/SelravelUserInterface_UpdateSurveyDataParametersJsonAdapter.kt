/*
 * Converts SelravelUserInterface.UpdateSurveyDataParameters to and from a JSON object with the
 * single key "surveyAnswered", holding a threeten-backport OffsetDateTime. fromJson reads keys
 * through the options table, skips unknown ones with their values, and builds the object after
 * endObject. It fails with JsonDataException if the timestamp is null or absent. toJson writes the
 * key back.
 */
package com.elletra.selravel.repository.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.OffsetDateTime

class SelravelUserInterface_UpdateSurveyDataParametersJsonAdapter(moshi: Moshi) :
        JsonAdapter<SelravelUserInterface.UpdateSurveyDataParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surveyAnswered")

    /**
     * The text form of the timestamp is decided by whichever OffsetDateTime adapter the given
     * Moshi instance resolves. This class only places the value under "surveyAnswered".
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "surveyAnswered"
    )

    override fun fromJson(reader: JsonReader): SelravelUserInterface.UpdateSurveyDataParameters? {
        reader.beginObject()
        var surveyAnswered: OffsetDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "surveyAnswered" appears more than once, the last occurrence is kept.
                0 -> surveyAnswered = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                                "Non-null value 'surveyAnswered' was null at " + reader.path
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelravelUserInterface.UpdateSurveyDataParameters(
                surveyAnswered = surveyAnswered
                        ?: throw JsonDataException(
                                "Required property 'surveyAnswered' missing at " + reader.path
                        )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelravelUserInterface.UpdateSurveyDataParameters?
    ) {
        if (value == null) {
            // Callers that may pass null must use nullSafe(), which writes JSON null instead of
            // reaching this throw.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyAnswered")
        offsetDateTimeAdapter.toJson(writer, value.surveyAnswered)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SelravelUserInterface.UpdateSurveyDataParameters" + ")"
    }
}
