/*
 * Wraps a list of templates so the whole set serializes as one object.
 */
package com.norrino.sharedcomponents.automatedmessages.api

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessageTemplates(
    var templates: List<AutomatedMessageTemplate>)
