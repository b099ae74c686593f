/*
 * Groups eight nullable values into one immutable data class; each defaults to null, so callers
 * can pass any subset by name.
 */
package com.teldaro.internal.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Keep
internal data class GenerateVideoUploadUrlPayload(
    val mediaRecordingUid: String? = null,
    val mediaType: String? = null,
    val questionId: Int? = null,
    val responseGroupUid: String? = null,
    val surveyId: Int? = null,
    val updatedAt: String? = null,
    val visitorId: String? = null,
    val isReplay: Boolean? = null
)
