/*
 * Lets Retrofit return a response body as a String and send a String parameter as a text/plain
 * body. Each method returns a converter only when the declared type is String and otherwise
 * returns null, so Retrofit tries the next registered factory.
 */
package com.pelvatia.mobile.api.gateway.converter

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

internal class ToStringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (String::class.java == type) {
            // Reads the whole body into memory as one string.
            return Converter { value -> value.string() }
        } else {
            return null
        }
    }

    override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (String::class.java == type) {
            // The string is sent unchanged as the body.
            return Converter { value : String -> RequestBody.create(MEDIA_TYPE, value) }
        } else {
            return null
        }
    }

    companion object {
        internal val MEDIA_TYPE = "text/plain".toMediaTypeOrNull()
    }
}
