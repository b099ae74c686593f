/*
 * Wraps one opt-in flag for automated messages, which may be null.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessagePreferences(val automatedMessageOptedIn: Boolean?)
