/*
 * Checks a string against Android's Patterns.WEB_URL as a whole, so any text around a URL makes it
 * invalid.
 */
package com.norrino.pros.utilities

import android.util.Patterns
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlValidator @Inject constructor() {
    fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }
}
