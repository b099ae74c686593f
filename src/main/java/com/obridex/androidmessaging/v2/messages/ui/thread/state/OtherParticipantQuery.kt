/*
 * Returns the service request and pro ID strings as an unchanged pair, in that order.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import kotlin.Pair

private suspend fun otherParticipantQuery(serviceRequests: String, proIds: String): Pair<String, String> =
    Pair(serviceRequests, proIds)
