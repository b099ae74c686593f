/*
 * Parcelable holder for one overall rating, defaulting to 0f when none is given.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class RatingsByCategory(
    val overall: Float = 0f
): Parcelable
