/*
 * Builds a device name from Build.MODEL, putting the given manufacturer in front unless the model
 * already contains it, and upper-cases the first letter.
 */
package com.norrino.sharedcomponents

import android.os.Build
import java.util.Locale

/**
 * This function captures the Manufacturer and Model names of the device.
 */
fun getDeviceName(manufacturer: String?): String {
  val model = Build.MODEL ?: return ""
  val detectedManufacturer = manufacturer ?: ""
  // The contains check is case-sensitive.
  return if (model.contains(detectedManufacturer)) {
    model.capitalizeFirstChar()
  } else {
    "${detectedManufacturer.capitalizeFirstChar()} $model"
  }
}

private fun String.capitalizeFirstChar(): String =
  replaceFirstChar {
    if (it.isLowerCase()) {
      it.titlecase(Locale.ROOT)
    } else {
      it.toString()
    }
  }
