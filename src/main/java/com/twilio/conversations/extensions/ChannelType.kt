/*
 * Known channel kinds plus Other for any name, where value carries the channel string and is null
 * only for Unset.
 */
package com.twilio.conversations.extensions

/**
 * The type of conversation channel
 */
sealed class ChannelType(internal val value: String?) {
  object Chat : ChannelType("chat")
  object Sms : ChannelType("sms")
  object Whatsapp : ChannelType("whatsapp")
  object Unset : ChannelType(null)
  data class Other(val channel: String) : ChannelType(channel)
}
