/*
 * Binds SharedPreferences keys to delegated properties whose values pass through a Crypto on their
 * way to storage, for strings and primitive types in plain and nullable forms. Each bind function
 * builds an EncryptedReadWriteProperty on the receiver preferences. It passes the key, a default,
 * the crypto and two lambdas: one turns a value into bytes and one turns bytes back into the
 * value. The helpers here supply those byte forms in ByteBuffer's big-endian layout. The bytes
 * carry no type tag, so a key must be read through the same bind type it was written with.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import java.nio.ByteBuffer

private const val PREF_IV_SUFFIX = "_crypto_iv"

/**
 * Writes four bytes, most significant first, so 258 becomes 0, 0, 1, 2.
 */
private fun Int.toByteArray(): ByteArray = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array()
/**
 * Reads the first four bytes as a big-endian Int, so 0, 0, 1, 2 gives 258. Extra bytes are
 * ignored, and fewer than four throw IndexOutOfBoundsException.
 */
internal fun ByteArray.toInt(): Int = ByteBuffer.wrap(this).getInt(0)
private fun Long.toByteArray(): ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(this).array()
internal fun ByteArray.toLong(): Long = ByteBuffer.wrap(this).getLong(0)
private fun Float.toByteArray(): ByteArray = ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(this).array()
internal fun ByteArray.toFloat(): Float = ByteBuffer.wrap(this).getFloat(0)
private fun Double.toByteArray(): ByteArray = ByteBuffer.allocate(Double.SIZE_BYTES).putDouble(this).array()
internal fun ByteArray.toDouble(): Double = ByteBuffer.wrap(this).getDouble(0)
/**
 * Writes a single byte: 1 for true and 0 for false.
 */
private fun Boolean.toByteArray(): ByteArray = ByteBuffer.allocate(Byte.SIZE_BYTES).put(if (this) 1.toByte() else 0.toByte()).array()
/**
 * Only a first byte equal to 1 reads as true, and any other byte reads as false. An empty array
 * throws BufferUnderflowException.
 */
internal fun ByteArray.toBoolean(): Boolean = ByteBuffer.wrap(this).get() == 1.toByte()

/**
 * Text is encoded with Kotlin's default UTF-8 and decoded with UTF-8 as well, so non-ASCII strings
 * round-trip unchanged.
 */
internal fun SharedPreferences.bindEncryptedString(
    key: String,
    defaultValue: String,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, String> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { String(it) },
    crypto = crypto,
    sharedPreferences = this
)

/**
 * A null value is passed on as null bytes rather than encoded, while decoding takes a non-null
 * array.
 */
internal fun SharedPreferences.bindEncryptedNullableString(
    key: String,
    defaultValue: String?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, String?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { String(it) },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedInt(
    key: String,
    defaultValue: Int,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Int> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { it.toInt() },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedNullableInt(
    key: String,
    defaultValue: Int?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Int?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { it.toInt() },
    crypto = crypto,
    sharedPreferences = this
)

/**
 * Longs use eight bytes. A key written by bindEncryptedInt fails to decode here, and an eight-byte
 * Long read as an Int keeps only its high four bytes.
 */
internal fun SharedPreferences.bindEncryptedLong(
    key: String,
    defaultValue: Long,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Long> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { it.toLong() },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedNullableLong(
    key: String,
    defaultValue: Long?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Long?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { it.toLong() },
    crypto = crypto,
    sharedPreferences = this
)

/**
 * Floats and Ints both use four bytes, so reading a key through the other type decodes without
 * error but reinterprets the bits: 1.0f read as an Int gives 1065353216.
 */
internal fun SharedPreferences.bindEncryptedFloat(
    key: String,
    defaultValue: Float,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Float> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { it.toFloat() },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedNullableFloat(
    key: String,
    defaultValue: Float?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Float?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { it.toFloat() },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedDouble(
    key: String,
    defaultValue: Double,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Double> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { it.toDouble() },
    crypto = crypto,
    sharedPreferences = this
)

internal fun SharedPreferences.bindEncryptedNullableDouble(
    key: String,
    defaultValue: Double?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Double?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { it.toDouble() },
    crypto = crypto,
    sharedPreferences = this
)

/**
 * Booleans take the one-byte form from the helpers above.
 */
internal fun SharedPreferences.bindEncryptedBoolean(
    key: String,
    defaultValue: Boolean,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Boolean> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it.toByteArray() },
    toType = { it.toBoolean() },
    crypto = crypto,
    sharedPreferences = this
)

/**
 * Works like bindEncryptedBoolean, except that a null value maps to null bytes instead of a 0
 * byte, so null and false stay distinct when encoded.
 */
internal fun SharedPreferences.bindEncryptedNullableBoolean(
    key: String,
    defaultValue: Boolean?,
    crypto: Crypto
): EncryptedReadWriteProperty<Any, Boolean?> = EncryptedReadWriteProperty(
    key = key,
    defaultValue = defaultValue,
    toString = { it?.toByteArray() },
    toType = { it.toBoolean() },
    crypto = crypto,
    sharedPreferences = this
)
