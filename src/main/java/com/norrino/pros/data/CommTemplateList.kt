package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx both read customerCommunicationTemplate; kotlinx falls back to an empty list.
 */
@Instrumented


@Keep
@Serializable
data class CommTemplateList(
  @SerializedName("customerCommunicationTemplate")
  @SerialName("customerCommunicationTemplate")
  val templates: List<CommTemplate> = emptyList()
)
