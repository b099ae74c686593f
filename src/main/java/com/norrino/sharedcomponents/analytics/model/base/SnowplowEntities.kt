/*
 * Base of context entities; subclasses fix entityName and version, which Gson serializes too.
 */
package com.norrino.sharedcomponents.analytics.model.base

import com.google.gson.annotations.SerializedName

open class SnowplowEntities(
    @SerializedName("entityName") val entityName: String,
    @SerializedName("version") val version: String
)
