/*
 * Provides one process-wide encrypted key-value store and a helper for random alphanumeric
 * strings. The store is built lazily by init, which uses double-checked locking on a volatile
 * field so that concurrent callers share a single instance. keyValueStore throws until init has
 * completed once.
 */
package com.norrino.pros.encryption

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.SharedPrefsKeyValueStore
import kotlin.random.Random

object Encryption {

    @JvmStatic
    fun randomString(length: Int): String {
        // The pool has 62 characters, and nextInt excludes its upper bound, so indices run from 0
        // to 61.
        val pool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // A length of zero or less gives an empty range, so the result is an empty string.
        return (1..length)
            .map { Random.nextInt(0, pool.size) }
            .map(pool::get)
            .joinToString("")
    }

    @Volatile
    private var _keyValueStore: KeyValueStore? = null

    @JvmStatic
    val keyValueStore: KeyValueStore
        get() = _keyValueStore
            ?: throw IllegalStateException(
                "You must call init() before using the encrypted key-value store"
            )

    fun init(context: Context): KeyValueStore =
        _keyValueStore ?: synchronized(this) {
            // The field is checked again inside the lock, so a thread that waited on the lock does
            // not build a second store.
            _keyValueStore ?: run {
                val keyValueStore = createEncryptedKeyValueStore(context)
                _keyValueStore = keyValueStore
                keyValueStore
            }
        }

    private fun createEncryptedKeyValueStore(context: Context): KeyValueStore {
        // The master key is created in the Android keystore on the first call and reused on later
        // calls.
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val prefs: SharedPreferences = EncryptedSharedPreferences.create(
            "hapro_secure_preferences",
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return SharedPrefsKeyValueStore(prefs)
    }
}
