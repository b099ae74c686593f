/*
 * Carries inbox details keyed by id; serviceRequest has no default and must be passed, even as
 * null, while rating and phoneNumber default to null.
 */
package com.obridex.androidmessaging.v2.core.data.external

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EnhancedInboxDetailsDto(
    val id: String,
    val serviceRequest: ServiceRequestDto?,
    val rating: RatingDto? = null,
    val phoneNumber: String? = null
)
