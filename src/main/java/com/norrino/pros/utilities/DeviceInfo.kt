/*
 * An injectable singleton that reads the manufacturer, model and OS release from Build on every
 * access.
 */
package com.norrino.pros.utilities

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfo @Inject constructor() {
    val manufacturer: String get() = Build.MANUFACTURER
    val model: String get() = Build.MODEL
    val osVersion: String get() = Build.VERSION.RELEASE
}
