/*
 * Lets Gson read activities polymorphically by choosing the concrete class from the activityType
 * field and handing the element back to Gson.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads an [Activity] as the class its "activityType" names.
 */
class ActivityJsonDeserializer : JsonDeserializer<Activity> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Activity {
        // asJsonObject throws if the element is not an object; a missing or JSON-null field gives
        // a null name.
        val typeName = json.asJsonObject.get("activityType")?.takeUnless { it.isJsonNull }?.asString
        // An unknown or null name aborts the whole parse with a JsonParseException.
        val type = ActivityType.parseOrNull(typeName) ?: throw JsonParseException("Unknown activity type $typeName")
        // type.typeClass must not itself be routed to this deserializer, or the call would
        // recurse.
        return context.deserialize(json, type.typeClass)
    }
}
