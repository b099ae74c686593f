/*
 * Records the result of a feature flag evaluation: the flag, the treatment returned, and the split
 * key together with its type.
 */
package com.norrino.sharedcomponents.analytics.model.events

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents

/**
 * All four fields are required strings; as a data class, evaluations with equal values compare
 * equal.
 */
@Instrumented
data class ExperimentEvaluation(
    @SerializedName("feature_flag")
    val featureFlag: String,
    @SerializedName("treatment")
    val treatment: String,
    @SerializedName("split_key")
    val splitKey: String,
    @SerializedName("split_key_type")
    val splitKeyType: String
) : SnowplowEvents("experiment_evaluation", "1-0-0")
