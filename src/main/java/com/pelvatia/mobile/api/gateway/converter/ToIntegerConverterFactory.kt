/*
 * Lets Retrofit read a plain-text response body as an Int and send an Int parameter as a
 * plain-text body. Each method checks the declared type and returns null for anything else, so
 * Retrofit moves on to the next registered factory.
 */
package com.pelvatia.mobile.api.gateway.converter

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ToIntegerConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only the primitive int type matches here; a boxed Integer type does not.
        if (Int::class.javaPrimitiveType == type) {
            // The whole body is read as a string and parsed, so "42" gives 42, while "42\n" or ""
            // throws NumberFormatException.
            return Converter { value -> value.string().toInt() }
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
        if (Int::class.javaPrimitiveType == type) {
            // The value 7 is sent as the body "7".
            return Converter { value : Int -> RequestBody.create(MEDIA_TYPE, value.toString()) }
        } else {
            return null
        }
    }

    companion object {
        internal val MEDIA_TYPE = "text/plain".toMediaTypeOrNull()
    }
}
