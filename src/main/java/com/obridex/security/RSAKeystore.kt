/*
 * Supplies an RSA key pair kept in the Android Keystore under a fixed alias and creates it on
 * first use. Every key read reloads the keystore, then either reads the stored entry or generates
 * a pair that the provider persists under the alias. A stored key that cannot be recovered is
 * replaced. The getters and the loader are synchronized on this instance.
 */
package com.obridex.security

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.security.auth.x500.X500Principal
import timber.log.Timber

@Instrumented
class RSAKeystore(
    context: Context,
    private val sdkInt: Int = Build.VERSION.SDK_INT,
    private val keystore: KeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
) : Keystore {

    /**
     * Keeps the application context rather than the one passed in, so a shorter-lived context is
     * not retained.
     */
    private val appContext: Context = context.applicationContext

    override val privateKey: PrivateKey
        @Synchronized
        get() {
            val key = generateOrGetKeyPair().private
            Timber.d("Private Key\nSize: ${key.encoded?.size}")
            return key
        }

    override val publicKey: PublicKey
        @Synchronized
        get() {
            val key = generateOrGetKeyPair().public
            // Logs the public key's encoded bytes decoded with the platform charset, followed by
            // their length.
            Timber.d("Public Key: ${key.encoded?.let {
                String(
                    it,
                    Charset.defaultCharset()
                )
            }}\nSize: ${key.encoded?.size}")
            return key
        }

    @Synchronized
    private fun generateOrGetKeyPair(): KeyPair {
        // load(null) initialises the AndroidKeyStore, which takes no stream or password;
        // containsAlias and getEntry throw KeyStoreException on an unloaded store.
        keystore.load(null)
        return getKeyPair(appContext)
    }

    @SuppressLint("NewApi")
    private fun generateKeyPair(context: Context): KeyPair {
        val kpGenerator = getKeyPairGenerator()

        // sdkInt is a constructor parameter that defaults to the running API level; M (23) and
        // above take the KeyGenParameterSpec branch.
        val algorithmParameterSpec =
            if (sdkInt >= Build.VERSION_CODES.M) getAlgorithmParameterSpecApi23OrGreater() else getAlgorithmParameterSpecApi22OrLess(
                context
            )

        kpGenerator.initialize(algorithmParameterSpec)
        return kpGenerator.generateKeyPair()
    }

    private fun getKeyPairGenerator(): KeyPairGenerator {
        return KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            KEYSTORE_PROVIDER
        )
    }

    private fun getAlgorithmParameterSpecApi22OrLess(context: Context): AlgorithmParameterSpec {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // The certificate wrapping the pair is valid from now until 100 years later.
        endDate.add(Calendar.YEAR, 100)

        @Suppress("DEPRECATION")
        return KeyPairGeneratorSpec.Builder(context)
            .setAlias(KEYSTORE_ENTRY_ALIAS)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=ExampleCo, O=Android Authority"))
            .setStartDate(startDate.time)
            .setKeySize(KEY_SIZE)
            .setEndDate(endDate.time)
            .build()
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAlgorithmParameterSpecApi23OrGreater(): AlgorithmParameterSpec {
        // The key is authorised to encrypt, decrypt, sign and verify with PKCS#1 padding, which
        // matches the RSA/ECB/PKCS1Padding cipher and RS512 signing used elsewhere; the keystore
        // rejects other paddings.
        return KeyGenParameterSpec.Builder(
            KEYSTORE_ENTRY_ALIAS,
            KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .apply {
                setDigests(KeyProperties.DIGEST_SHA512, KeyProperties.DIGEST_SHA256)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                setKeySize(KEY_SIZE)
            }
            .build()
    }

    private fun keyExists(keyStore: KeyStore): Boolean {
        return keyStore.containsAlias(KEYSTORE_ENTRY_ALIAS)
    }

    private fun getKeyPair(context: Context): KeyPair {
        // A missing alias leads to generation, and the generator stores the pair under the alias,
        // so later calls take the stored branch.
        return if (!keyExists(keystore)) {
            Timber.d("Creating new key pair")
            generateKeyPair(context)
        } else {
            Timber.d("Re-using existing key pair")
            try {
                getStoredKeyPair(keystore)
            } catch (e: UnrecoverableKeyException) {
                Timber.d("Can't recover existing key - going to generate a new one")
                generateKeyPair(context)
            }
        }
    }

    private fun getStoredKeyPair(keyStore: KeyStore): KeyPair {
        val entry = keyStore.getEntry(KEYSTORE_ENTRY_ALIAS, null)

        // The cast expects a private-key entry; any other entry type throws ClassCastException to
        // the caller.
        val privateKeyEntry = entry as KeyStore.PrivateKeyEntry
        val publicKey = privateKeyEntry.certificate.publicKey
        val privateKey = privateKeyEntry.privateKey

        return KeyPair(publicKey, privateKey)
    }

    companion object {
        const val KEYSTORE_ENTRY_ALIAS = "ObriDexClientIdKey"
        const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        /**
         * RSA modulus size in bits, used by both spec branches.
         */
        const val KEY_SIZE = 2048
    }
}
