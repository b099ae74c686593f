/*
 * Extension helpers that build URN strings by appending the receiver value to a fixed prefix.
 */
package com.norrino.pros.messaging.v2

fun String.twilioConversationUrn(): String = "urn:angi:communication:twilio-conversation:$this"

internal fun Long.homeownerLeadsUrn(): String =
    "urn:angi:homeowner-profile:leads:$this"
