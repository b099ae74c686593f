/*
 * Records a modal being shown, naming the modal and its type, with an optional trigger.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * modalTrigger defaults to null, so callers may leave it out and pass only the name and type.
 */
@Instrumented
class ModalShow(
    @SerializedName("modal_name")
    val modalName: String,
    @SerializedName("modal_type")
    val modalType: String,
    @SerializedName("modal_trigger")
    val modalTrigger: String? = null
) : SnowplowEvents("modal_show", "4-0-0")
