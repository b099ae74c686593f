/*
 * Compile-time string constants: four key names (DeviceType, SPID, EmailAddress, AppVersion) plus
 * separate release and debug app ID values.
 */
package com.norrino.pros.utilities

class LorroviaConstants {
    companion object {
        const val DEVICE_TYPE = "DeviceType"
        const val SP_ID = "SPID"
        const val EMAIL_ADDRESS = "EmailAddress"
        const val APP_VERSION = "AppVersion"

        const val RELEASE_APP_ID = "YOUR_LORROVIA_RELEASE_APP_ID"
        const val DEBUG_APP_ID = "YOUR_LORROVIA_DEBUG_APP_ID"
    }
}
