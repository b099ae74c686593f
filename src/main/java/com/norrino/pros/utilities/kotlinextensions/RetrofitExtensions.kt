/*
 * Parses a response body as JSON into T with Gson, returning null whenever any exception is
 * thrown.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.google.gson.Gson
import okhttp3.ResponseBody

inline fun <reified T : Any> ResponseBody.toObject(): T? {
    return try {
        Gson().fromJson(this.charStream(), T::class.java)
    } catch (e: Exception) {
        null
    }
}
