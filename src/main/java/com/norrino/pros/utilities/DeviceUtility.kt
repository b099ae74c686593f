/*
 * Reports a coarse device class and a readable device name from Android configuration and Build
 * fields.
 */
package com.norrino.pros.utilities

import android.content.Context
import android.content.res.Configuration
import android.os.Build

class DeviceUtility {

    fun getDeviceType(context: Context): String? {
        // Only the size bits of screenLayout are compared: small and normal count as phones, large
        // and xlarge as tablets. Any other value, such as undefined, returns null.
        return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "phone"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "phone"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "tablet"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "tablet"
            else -> null
        }
    }

    fun getDeviceName(): String {
        val manufacturerRaw = Build.MANUFACTURER
        val modelRaw = Build.MODEL ?: return ""

        // The check is case-sensitive. For example, manufacturer "acme" with model "acme X1" gives
        // "Acme X1", and with model "X1" gives "Acme X1" as well.
        return if (modelRaw.startsWith(manufacturerRaw)) {
            modelRaw.capitalize()
        } else {
            "${manufacturerRaw.capitalize()} $modelRaw"
        }
    }

}
