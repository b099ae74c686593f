/*
 * Turns an object into a string-keyed map by serializing it to a Gson JSON tree and reading that
 * tree back as a map, optionally dropping name and version keys.
 */
package com.norrino.pros.analytics.snowplow

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> toMap(obj: T): Map<String, Any> =
    Gson().let {
        // Throws if obj does not serialize to a JSON object; numbers read back as Double, so an
        // Int field 3 becomes 3.0.
        val jsonElement = it.toJsonTree(obj).asJsonObject
        it.fromJson(jsonElement, object : TypeToken<Map<String, Any>>() {}.type)
    }

inline fun <reified T : Any> toMapWithoutEventName(obj: T): Map<String, Any> =
    Gson().let {
        val jsonElement = it.toJsonTree(obj).asJsonObject
        it.fromJson<Map<String, Any>>(jsonElement, object : TypeToken<Map<String, Any>>() {}.type)
            .filter { entry -> entry.key != "eventName" && entry.key != "version" }
    }

inline fun <reified T : Any> toMapWithoutEntityName(obj: T): Map<String, Any> =
    Gson().let {
        val jsonElement = it.toJsonTree(obj).asJsonObject
        it.fromJson<Map<String, Any>>(jsonElement, object : TypeToken<Map<String, Any>>() {}.type)
            .filter { entry -> entry.key != "entityName" && entry.key != "version" }
    }
