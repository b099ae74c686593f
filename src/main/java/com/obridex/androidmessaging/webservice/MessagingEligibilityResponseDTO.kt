/*
 * Holds a display flag and a nullable list of integer match types to blacklist.
 */
package com.obridex.androidmessaging.webservice

data class MessagingEligibilityResponseDTO(
    val shouldDisplay: Boolean,
    val matchTypeBlacklist: List<Int>?,
)
