/*
 * Chooses the concrete opening-hours class for a JSON object by parsing its "hoursType" member
 * with ProfileV5.DayTypes.parse. The same object then goes back to the Gson context to be read as
 * that class.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v5

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class HoursConverterV5 : JsonDeserializer<ProfileV5.Hours?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProfileV5.Hours? {
        // A string "hoursType" is required, and any parse result outside the three listed branches
        // makes the result null.
        return when (ProfileV5.DayTypes.parse(json.asJsonObject["hoursType"].asString)) {
            ProfileV5.DayTypes.OPEN_HOURS -> context.deserialize<ProfileV5.OpenHours>(
                json,
                ProfileV5.OpenHours::class.java
            )
            ProfileV5.DayTypes.OPEN_ALL_DAY -> context.deserialize<ProfileV5.OpenAllDay>(
                json,
                ProfileV5.OpenAllDay::class.java
            )
            ProfileV5.DayTypes.CLOSED -> context.deserialize<ProfileV5.Closed>(
                json,
                ProfileV5.Closed::class.java
            )
            else -> null
        }
    }
}
