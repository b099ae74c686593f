/*
 * Base64-encodes a string's UTF-8 bytes. On API 26 and above it uses java.util.Base64, and on
 * older devices it uses android.util.Base64.
 */
package com.norrino.pros.utility.crypto

import android.os.Build
import java.util.Base64
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Base64Encoder @Inject constructor() {
  fun encode(string: String): String {

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Base64.getEncoder()
        .encodeToString(string.toByteArray())
    } else {
      // NO_WRAP keeps the output on one line, as the java.util encoder does.
      android.util.Base64.encodeToString(string.toByteArray(), android.util.Base64.NO_WRAP)
    }
  }
}
