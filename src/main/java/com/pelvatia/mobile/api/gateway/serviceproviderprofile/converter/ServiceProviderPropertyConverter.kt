/*
 * Reads a Gson JSON object carrying "name" and "value" into a typed service provider property. A
 * value of "true" or "false" in any letter case makes a boolean property and any other text makes
 * a string property, while a non-object element gets an empty type label and yields null.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.BooleanServiceProviderProperty
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.StringServiceProviderProperty
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ServiceProviderPropertyConverter : JsonDeserializer<ServiceProviderProperty> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServiceProviderProperty? {

        // Only objects are looked into, and they must have a "value" readable as text, such as a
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
            BooleanServiceProviderProperty(
                type,
                name,
                booleanSetUp(json)
            )
        else if (type == "string") StringServiceProviderProperty(
            type,
            name,
            stringSetUp(json)
        )
        else
            null

    }

    private fun booleanSetUp(json: JsonElement): Boolean {
        // Gson parses a string primitive without regard to case, so "TRUE" gives true.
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
