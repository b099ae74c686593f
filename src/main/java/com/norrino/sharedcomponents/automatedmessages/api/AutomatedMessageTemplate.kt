/*
 * Serializable record of one automated message template, where every field is nullable and
 * defaults to null.
 */
package com.norrino.sharedcomponents.automatedmessages.api

import kotlinx.serialization.Serializable

@Serializable
data class AutomatedMessageTemplate(
    var id: Int? = null,
    var title: String? = null,
    var text: String? = null,
    var messageTypeId: Int? = null)
