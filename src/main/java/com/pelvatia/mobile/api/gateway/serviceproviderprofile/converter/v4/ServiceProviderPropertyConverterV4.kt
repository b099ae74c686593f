/*
 * Reads a Gson JSON object carrying "name" and "value" into one of the ProfileV4 service provider
 * property classes. A value of "true" or "false" in any letter case makes a boolean property and
 * any other text a string property, while a non-object element gets an empty type label and yields
 * null.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v4

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ServiceProviderPropertyConverterV4 :
    JsonDeserializer<ProfileV4.ServiceProviderProperty> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProfileV4.ServiceProviderProperty? {

        // Only objects are looked into, and they need a "value" readable as text, such as a
        // string, number or boolean.
        val jsonValue = if (json.isJsonObject) json.asJsonObject["value"].asString else ""

        // "true"/"false" in any case is a boolean property; non-objects get no type
        val type = if (!json.isJsonObject) "" else if (jsonValue.equals("true", true) || jsonValue.equals(
                "false",
                true
            )
        ) "boolean" else "string"

        val name = if (json.isJsonObject) json.asJsonObject["name"].asString else ""

        return if (type == "boolean")
            ProfileV4.BooleanServiceProviderProperty(
                type,
                name,
                booleanSetUp(json)
            )
        else if (type == "string") ProfileV4.StringServiceProviderProperty(
            type,
            name,
            stringSetUp(json)
        )
        else
            null

    }

    private fun booleanSetUp(json: JsonElement): Boolean {
        // Gson parses a string primitive ignoring case, so "False" gives false.
        return json.asJsonObject["value"].asBoolean
    }

    private fun stringSetUp(json: JsonElement): String = json.asJsonObject["value"].asString

    private fun jsonSetUp(json: JsonElement): List<String> {
        var list = listOf<String>()
        // Expects "value" to be an array of objects, and each element is kept as its JSON text.
        val jsonArray = json.asJsonObject["value"].asJsonArray

        jsonArray.forEach {
            list = list + it.asJsonObject.toString()
        }

        return list
    }
}
