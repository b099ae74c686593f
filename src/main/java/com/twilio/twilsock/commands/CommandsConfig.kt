/*
 * Factory that returns a CommandsConfig built with its default constructor arguments.
 */
package com.twilio.twilsock.commands

internal fun newCommandsConfig() = CommandsConfig()
