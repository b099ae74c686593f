package com.norrino.sharedcomponents

/**
 * Places or dials a phone call for the screen that holds it.
 */
interface PhoneProvider {
    fun startCall(phoneNumber: String)
    fun startPhoneCallActivity(phoneNumber: String): Boolean
    fun startDialerActivity(phoneNumber: String): Boolean
    fun canCall(phoneNumber: String): Boolean
    fun canDial(phoneNumber: String): Boolean
}
