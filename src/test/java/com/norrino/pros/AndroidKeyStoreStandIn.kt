/*
 * Registers a provider named AndroidKeyStore, so code that asks the JCA for that key store, an AES
 * key generator or an RSA key pair generator works on a JVM. Both generators write into the
 * object's shared maps, storedKeys and certificates, under the alias taken from the
 * KeyGenParameterSpec given at init. Store reads the same maps, so a key generated under an alias
 * is then found through KeyStore.getKey or getEntry. The maps live as long as the object, across
 * KeyStore instances. The provider must be added with Security.addProvider before it is requested.
 */
package com.norrino.pros

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's "AndroidKeyStore" (a device feature that the JVM lacks): a KeyStore that
 * keeps its keys in memory, an AES KeyGenerator that stores each key under its spec's alias, and an RSA
 * KeyPairGenerator (the JDK's) that stores each pair's private key with a certificate of its public key.
 */
object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device's key store") {
    /**
     * A synchronized, insertion-ordered map, so aliases() lists keys in the order they were first
     * stored; it is internal, so it can be read elsewhere in the module.
     */
    internal val storedKeys = Collections.synchronizedMap(LinkedHashMap<String, Key>())
    /**
     * Filled only by RsaGenerator; engineGetEntry looks up the certificate here for each private
     * key it returns.
     */
    private val certificates = Collections.synchronizedMap(HashMap<String, Certificate>())

    /**
     * Maps JCA service names to these nested classes by class name; the JCA creates them by
     * reflection, so each needs a public no-argument constructor.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        /**
         * A secret key comes back as a SecretKeyEntry and a private key as a PrivateKeyEntry with
         * its one stored certificate; getValue throws NoSuchElementException when no certificate
         * is stored under the alias.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            when (val key = storedKeys[alias]) {
                is SecretKey -> KeyStore.SecretKeyEntry(key)
                is PrivateKey -> KeyStore.PrivateKeyEntry(key, arrayOf(certificates.getValue(alias)))
                else -> null
            }
        /**
         * Chains and single certificates are not served here; the certificate is reachable only
         * through getEntry.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any stored alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (storedKeys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { storedKeys[alias] = key }
        /**
         * Only Key objects can be stored; raw key bytes and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = storedKeys.containsKey(alias)
        override fun engineSize() = storedKeys.size
        override fun engineIsKeyEntry(alias: String) = storedKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted, so load(null) and store do nothing and the maps hold all state.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * The alias used when init got no KeyGenParameterSpec.
         */
        private var alias = "key"
        private var random = SecureRandom()
        override fun engineInit(random: SecureRandom) { this.random = random }
        /**
         * Any spec other than a KeyGenParameterSpec fails the cast with a ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            random?.let { this.random = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom) { this.random = random }
        /**
         * Always 32 random bytes, an AES-256 key, whatever key size init got; the key is stored
         * under the alias before it is returned, replacing any earlier key of that alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also(random::nextBytes), "AES").also { storedKeys[alias] = it }
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        /**
         * The JDK's RSA generator from SunRsaSign makes the pair; this class only records the
         * result.
         */
        private val jdk = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
        private var alias = "key"
        override fun initialize(keysize: Int, random: SecureRandom?) = jdk.initialize(keysize, random)
        /**
         * The key size comes from the spec; with no random given, a new SecureRandom is used.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            jdk.initialize(params.keySize, random ?: SecureRandom())
        }
        /**
         * Stores the certificate and the private key under the same alias, replacing any earlier
         * pair; the public key is kept only inside the certificate.
         */
        override fun generateKeyPair(): KeyPair = jdk.generateKeyPair().also {
            certificates[alias] = PublicKeyCertificate(it.public)
            storedKeys[alias] = it.private
        }
    }

    /** The device's self-signed certificate of a generated pair, as far as the app reads it: its public key. */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * getEncoded returns the public key's encoding, not a DER certificate.
         */
        override fun getPublicKey(): PublicKey = key
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Verification is unsupported; the certificate only carries the key.
         */
        override fun verify(key: PublicKey) { throw UnsupportedOperationException() }
        override fun verify(key: PublicKey, sigProvider: String) { throw UnsupportedOperationException() }
        override fun toString() = "certificate of $key"
    }
}
