/*
 * Does for v2 activity streams what the v1 deserializer does. It reads activityType, maps it
 * through ActivityStreamsV2.ActivityType and lets Gson build that concrete class.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal.v2

import com.pelvatia.mobile.api.gateway.messagecenter.vo.v2.ActivityStreamsV2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads an [ActivityStreamsV2.Activity] as the class its "activityType" names.
 */
class ActivityJsonDeserializerV2 : JsonDeserializer<ActivityStreamsV2.Activity> {
    /**
     * The declared type typeOfT is ignored; the JSON alone decides the class.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivityStreamsV2.Activity {
        // asJsonObject throws on a non-object; a missing or null field gives a null name.
        val typeName = json.asJsonObject.get("activityType")?.takeUnless { it.isJsonNull }?.asString
        // Any name that parseOrNull cannot map ends the parse with a JsonParseException.
        val type = ActivityStreamsV2.ActivityType.parseOrNull(typeName)
            ?: throw JsonParseException("Unknown activity type $typeName")
        // That class must not be routed back to this deserializer, or the call would recurse.
        return context.deserialize(json, type.typeClass)
    }
}
