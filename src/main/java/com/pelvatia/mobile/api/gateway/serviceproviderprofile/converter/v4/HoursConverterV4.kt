/*
 * Picks the concrete opening-hours class for a JSON object by parsing its "hoursType" member with
 * ProfileV4.DayTypes.parse. It then hands the same object back to the Gson context to be read as
 * that class.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v4

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class HoursConverterV4 : JsonDeserializer<ProfileV4.Hours?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProfileV4.Hours? {
        // The object must carry a string "hoursType", and a parse result matching none of the
        // three branches makes the result null.
        return when (ProfileV4.DayTypes.parse(json.asJsonObject["hoursType"].asString)) {
            ProfileV4.DayTypes.OPEN_HOURS -> context.deserialize<ProfileV4.OpenHours>(
                json,
                ProfileV4.OpenHours::class.java
            )
            ProfileV4.DayTypes.OPEN_ALL_DAY -> context.deserialize<ProfileV4.OpenAllDay>(
                json,
                ProfileV4.OpenAllDay::class.java
            )
            ProfileV4.DayTypes.CLOSED -> context.deserialize<ProfileV4.Closed>(
                json,
                ProfileV4.Closed::class.java
            )
            else -> null
        }
    }
}
