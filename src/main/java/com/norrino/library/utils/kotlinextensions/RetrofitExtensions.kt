package com.norrino.library.utils.kotlinextensions

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer

// Reads the whole request body into memory; a null body gives an empty array
@Throws(IOException::class)
fun RequestBody?.asByteArray(): ByteArray {
    if (this == null) {
        return ByteArray(0)
    }
    val buffer = Buffer()
    // An IOException from writeTo propagates to the caller.
    this.writeTo(buffer)
    return buffer.readByteArray()
}

/**
 * Same behaviour for the older com.squareup.okhttp RequestBody type.
 */
@Throws(IOException::class)
fun com.squareup.okhttp.RequestBody?.asByteArray(): ByteArray {
    if (this == null) {
        return ByteArray(0)
    }
    val buffer = Buffer()
    this.writeTo(buffer)
    return buffer.readByteArray()
}
