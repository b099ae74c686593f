/*
 * Pairs one quick-fact option with whether it is selected, as a serializable profile entry.
 */
package com.norrino.pros.profile.webservice

import androidx.annotation.Keep

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
data class ProfileQuickFact(
    val name: QuickFact,
    val selected: Boolean
)
