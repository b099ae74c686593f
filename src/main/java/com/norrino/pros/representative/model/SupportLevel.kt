package com.norrino.pros.representative.model

import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
enum class SupportLevel(val state: String) {
    @SerialName("F28WithRep")
    @Json(name = "F28WithRep")
    F28_WITH_REP("F28WithRep"),

    @SerialName("F28NoRep")
    @Json(name = "F28NoRep")
    F28_NO_REP("F28NoRep"),

    /**
     * JSON carries "Unknown" for POST_28, and state repeats each serial name. @Json names the same
     * values for Moshi, which reads the rep-info service (MoshiRetrofitFactory).
     */
    @SerialName("Unknown")
    @Json(name = "Unknown")
    POST_28("Unknown"),
}
