/*
 * Immutable bundle of five support-context strings: device, carrier, account, OS and app versions.
 */
package com.norrino.pros.settings.help.subscreens

data class HelpData(
    val deviceType: String = "",
    val carrier: String = "",
    val accountNumber: String = "",
    val osVersion: String = "",
    val appVersion: String = ""
)
