/*
 * Supplies AES/CBC/PKCS7 ciphers backed by one named key in the injected KeyStore, and creates
 * that key on first use. Each cipher request re-reads the key entry, so a deleted key is replaced
 * on the next call. For encryption the provider chooses a random IV, which callers must store.
 * Decryption takes that IV back, and removes the key if the keystore reports it as permanently
 * invalidated.
 */
package com.norrino.sharedcomponents.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.newrelic.agent.android.instrumentation.Instrumented
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import javax.inject.Named

@Instrumented
open class AesCipherProvider @Inject constructor(
    @Named(CipherProvider.KEY_NAME) private val keyName: String,
    private val keyStore: KeyStore,
    @Named(CipherProvider.KEY_STORE_NAME) private val keyStoreName: String,
) : CipherProvider {

    companion object {
        const val ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
        const val BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
        const val PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7
        const val TRANSFORMATION = "$ALGORITHM/$BLOCK_MODE/$PADDING"
    }

    /**
     * The entry is looked up on every access. A missing entry, or one that is not a secret key,
     * causes a new key to be generated under keyName.
     */
    private val key: SecretKey
        get() {
            val key = keyStore.getEntry(keyName, null) as? KeyStore.SecretKeyEntry
            return key?.secretKey ?: generateKey()
        }

    override fun createKeyGenParameterSpec(): KeyGenParameterSpec =
        with(KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )) {
            setBlockModes(BLOCK_MODE)
            setEncryptionPaddings(PADDING)
            setUserAuthenticationRequired(false)
            // This forbids caller-chosen IVs when encrypting. Encryption init therefore passes no
            // IV, and the generated IV must be read back from the cipher.
            setRandomizedEncryptionRequired(true)
            build()
        }

    private fun generateKey(): SecretKey {
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(ALGORITHM, keyStoreName)
        keyGenerator.init(createKeyGenParameterSpec())
        return keyGenerator.generateKey()
    }

    override fun createEncryptCipher(): Cipher {
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, key)
        }
    }

    override fun createDecryptCipher(iv: ByteArray): Cipher {
        return try {
            Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
        } catch (e: Exception) {
            // Deleting the entry makes the next key access generate a fresh key. The error is
            // still rethrown, so this decrypt call fails.
            if (e is KeyPermanentlyInvalidatedException) {
                keyStore.deleteEntry(keyName)
            }
            throw e
        }
    }
}
