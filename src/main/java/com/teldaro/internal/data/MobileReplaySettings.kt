/*
 * Groups seven nullable options, two of them sets of class names, each defaulting to null so any
 * subset can be given by name.
 */
package com.teldaro.internal.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Null means a value was not supplied, which stays distinct from false or an empty set.
 */
@Instrumented
@Keep
internal data class MobileReplaySettings(
        val maskSecureText: Boolean? = null,
        val maskClasses: Set<String>? = null,
        val unmaskClasses: Set<String>? = null,
        val maskInputFields: Boolean? = null,
        val maskText: Boolean? = null,
        val maskImages: Boolean? = null,
        val hideTouches: Boolean? = null
)
