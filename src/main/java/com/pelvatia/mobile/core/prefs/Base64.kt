/*
 * Base64 helpers that write no line breaks into the encoded string.
 */
package com.pelvatia.mobile.core.prefs

import android.util.Base64

internal fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

internal fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
