/*
 * Encrypts and decrypts preference strings with AES under one process-wide key. The key is made
 * once by KeyGenerator and stored in the given SharedPreferences. It is kept under a name derived
 * by PBKDF2 from the application id and the device's ANDROID_ID, so later launches on the same
 * device find it again. init builds the single instance whose encrypt and decrypt turn text to and
 * from the encodeBase64 form. Both return an empty string on blank input or any exception.
 */
package com.pelvatia.mobile.core.prefs

import android.content.ContentResolver
import android.content.SharedPreferences
import android.provider.Settings
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class LockBox {
    private val sKey: ByteArray
    internal val sharedPreferences: SharedPreferences
    private val applicationId: String

    private constructor(sharedPreferences: SharedPreferences, contentResolver: ContentResolver, applicationId: String) {
        this.applicationId = applicationId
        this.sharedPreferences = sharedPreferences
        sKey = getOrCreateSecretKey(contentResolver)
    }

    /**
     * Blank text, including whitespace only, comes back as an empty string. Cipher errors are
     * logged and also give an empty string.
     */
    internal fun encrypt(cleartext: String): String {
        if (cleartext.isBlank()) return ""
        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sKey, ALGORITHM))
            cipher.doFinal(cleartext.toByteArray(Charset.forName(CHARSET))).encodeBase64()
        } catch (e: Exception) {
            Timber.e(e, "Eating encrypt exception. " + e.message)
            ""
        }
    }

    /**
     * Null or empty input gives an empty string, and so does any exception during decryption.
     */
    internal fun decrypt(ciphertext: String?): String {
        if (ciphertext == null || ciphertext.isEmpty()) {
            return ""
        }
        return try {
            val cipher = Cipher.getInstance(ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(sKey, ALGORITHM))
            String(cipher.doFinal(ciphertext.decodeBase64()), Charset.forName(CHARSET))
        } catch (e: Exception) {
            Timber.e(e, "Eating decrypt exception. " + e.message)
            ""
        }
    }

    private fun getOrCreateSecretKey(contentResolver: ContentResolver): ByteArray {
        return try {
            // The lookup comes first, so an existing key is reused. Only a missing entry triggers
            // generation, saved with the asynchronous apply.
            val aesKeyName = generateAesKeyName(contentResolver)
            var aesKeyValue = sharedPreferences.getString(aesKeyName, null)
            if (aesKeyValue == null) {
                aesKeyValue = generateAesKeyValue()
                sharedPreferences.edit().putString(aesKeyName, aesKeyValue).apply()
            }
            aesKeyValue.decodeBase64()
        } catch (e: Exception) {
            Timber.e(e, "Eating getOrCreateSecretKey exception. " + e.message)
            "".decodeBase64()
        }
    }

    private fun generateAesKeyName(contentResolver: ContentResolver): String {
        val password = applicationId.toCharArray()
        val salt = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).toByteArray(Charset.forName(CHARSET))
        // 1000 PBKDF2 iterations with 256-bit output give a 32-byte derived value, which is
        // encoded to form the key name.
        val spec = PBEKeySpec(password, salt, 1000, 256)
        val keyFactory = SecretKeyFactory.getInstance(SECRET_KEY_ALGORITHM)
        val key = keyFactory.generateSecret(spec)
        return key.encoded.encodeBase64()
    }

    private fun generateAesKeyValue(): String {
        val secureRandom = SecureRandom()
        val keyGenerator = KeyGenerator.getInstance(ALGORITHM)
        // A 128-bit key is 16 random bytes.
        keyGenerator.init(128, secureRandom)
        return keyGenerator.generateKey().encoded.encodeBase64()
    }

    companion object {
        private val ALGORITHM = "AES"
        private val CHARSET = "UTF-8"
        private val SECRET_KEY_ALGORITHM = "PBKDF2WithHmacSHA1"

        private lateinit var instance: LockBox

        /**
         * The first call wins: later calls return the existing instance and ignore their
         * arguments. The unsynchronized check is a fast path, and the check is repeated under the
         * lock so two threads cannot both construct an instance.
         */
        fun init(sharedPreferences: SharedPreferences, contentResolver: ContentResolver, applicationId: String): LockBox {
            if (::instance.isInitialized) return instance
            synchronized(this) {
                if (!::instance.isInitialized) {
                    instance = LockBox(sharedPreferences, contentResolver, applicationId)
                }
            }
            return instance
        }
    }
}
