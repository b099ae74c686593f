/*
 * Describes a modal by an optional name, type and suppress flag, and passes a fixed name and
 * version string to SnowplowEntities.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * The property isSuppress maps to the key is_suppress_selected, so renaming the property does not
 * change the serialized key.
 */
@Instrumented
class ModalAttributes(
        @SerializedName("modal_name")
        val modalName: String? = null,
        @SerializedName("modal_type")
        val modalType: String? = null,
        @SerializedName("is_suppress_selected")
        val isSuppress: Boolean? = null

        ): SnowplowEntities("modal_attributes", "1-1-2")
