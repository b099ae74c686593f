package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson, kotlinx and Moshi (MoshiRetrofitFactory, which reads the templates service) all read
 * customerCommunicationTemplate; kotlinx falls back to an empty list.
 */
@Instrumented


@Keep
@Serializable
data class CommTemplateList(
  @SerializedName("customerCommunicationTemplate")
  @SerialName("customerCommunicationTemplate")
  @Json(name = "customerCommunicationTemplate")
  val templates: List<CommTemplate> = emptyList()
)
