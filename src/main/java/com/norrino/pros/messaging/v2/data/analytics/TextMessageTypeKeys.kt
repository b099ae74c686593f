/*
 * Defines the metadata key under which the message-type labels are stored.
 */
package com.norrino.pros.messaging.v2.data.analytics

const val TEXT_MESSAGE_TYPE_KEY = "messageType"
