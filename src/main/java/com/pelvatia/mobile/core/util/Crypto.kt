package com.pelvatia.mobile.core.util

/**
 * Encrypts the values of the encrypted preferences (EncryptedReadWriteProperty): [key] names the
 * value; the IV of each encryption is kept beside it and given back to decrypt it.
 */
interface Crypto {
  fun encrypt(key: String, data: ByteArray): CryptoResult

  fun decrypt(key: String, data: ByteArray, iv: ByteArray): ByteArray
}

/** An encrypted value and the IV it was encrypted with. */
class CryptoResult(val data: ByteArray, val iv: ByteArray)
