/*
 * Declares two phone permission hooks: requested, and whether granted.
 */
package com.norrino.sharedcomponents

interface PhoneCallCallback {
    fun phonePermissionResult(isGranted: Boolean)
    fun phonePermissionRequested()
}
