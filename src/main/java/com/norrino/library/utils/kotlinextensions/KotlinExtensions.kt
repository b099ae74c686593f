/*
 * SHA-256 and hex helpers; a string is hashed as its UTF-8 bytes.
 */
package com.norrino.library.utils.kotlinextensions

import java.math.BigInteger
import java.security.MessageDigest

fun String.sha256(): ByteArray = this.toByteArray(Charsets.UTF_8).sha256()

/**
 * The bytes are read as an unsigned number and zero-padded to two digits per byte, so {0x00, 0x1f}
 * gives "001f".
 */
fun ByteArray.toHexString(): String = String.format("%0" + (this.size * 2) + "x", BigInteger(1, this))

fun ByteArray.sha256(): ByteArray
        = MessageDigest.getInstance("SHA-256")
            .run {
                update(this@sha256)
                digest()
            }
