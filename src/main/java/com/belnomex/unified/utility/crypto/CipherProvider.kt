/*
 * Supplies encryption ciphers, and decryption ciphers rebuilt from a stored IV.
 */
package com.belnomex.unified.utility.crypto

import javax.crypto.Cipher

interface CipherProvider {
    fun getEncryptCipher(): Cipher
    fun decryptCipher(iv: ByteArray): Cipher
}
