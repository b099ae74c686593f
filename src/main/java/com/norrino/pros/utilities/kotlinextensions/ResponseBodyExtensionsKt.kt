/*
 * Parses a response body's JSON into T, or returns null if reading or parsing throws.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.google.gson.Gson
import okhttp3.ResponseBody

inline fun <reified T> ResponseBody.parseJsonOrNull(): T? = try {
    Gson().fromJson(charStream(), T::class.java)
} catch (e: Exception) {
    null
}
