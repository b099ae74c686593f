package com.belnomex.angipropreferences.network.models

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Serializable wrapper around a list of [UserAttributeDto] entries.
 */
@Serializable
@Instrumented
data class UserAttributeCollection(val collection: List<UserAttributeDto>)
