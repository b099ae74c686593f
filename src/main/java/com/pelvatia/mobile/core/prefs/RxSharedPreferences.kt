/*
 * Exposes stored preferences as RxJava streams that emit the current value on subscription and
 * again whenever its entry changes. Keys and values pass through LockBox: reads use the encrypted
 * key, change notifications carry encrypted keys that are decrypted before matching, and stored
 * text is decrypted before being returned. One shared change stream backs every getter, and the
 * typed getters all go through getString and parse its text.
 */
package com.pelvatia.mobile.core.prefs

import android.content.SharedPreferences
import com.pelvatia.mobile.core.util.Preconditions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Predicate

class RxSharedPreferences private constructor(lockBox: LockBox) {

    private val lockBox: LockBox
    private val changedKeys: Observable<String>

    init {
        this.lockBox = Preconditions.notNull(lockBox, "lockBox")

        // share() lets all subscribers use one listener, which is added when the first subscriber
        // arrives and removed through setCancellable once the last one disposes.
        changedKeys = Observable.create(object : ObservableOnSubscribe<String> {
            @Throws(Exception::class)
            override fun subscribe(subscriber: ObservableEmitter<String>) {
                // Null keys are dropped, so only named entries reach the key filters.
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key -> key?.let(subscriber::onNext) }
                lockBox.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                lockBox.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                subscriber.setCancellable { lockBox.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }
        }).share()
    }

    fun getString(lockBox: LockBox, key: String, defaultValue: String): Observable<String> {
        // startWith makes the current stored value load once on subscribe
        return changedKeys.filter(matchesKey(lockBox, key))
                .startWith(key)
                .map {
                    // The plain key emitted by startWith is ignored, because the read always uses
                    // the encrypted key; a missing entry or a null decrypt result yields
                    // defaultValue.
                    val encryptedValue = lockBox.sharedPreferences.getString(lockBox.encrypt(key), null) ?: return@map defaultValue

                    getStoredValue(lockBox.decrypt(encryptedValue), defaultValue)
                }
    }

    fun getBoolean(key: String, defaultValue: Boolean?): Observable<Boolean> {
        // defaultValue must be non-null, and any stored text other than "true", ignoring case,
        // maps to false.
        return getString(lockBox, key, defaultValue!!.toString())
                .map<Boolean> { java.lang.Boolean.parseBoolean(it) }
    }

    fun getInt(key: String, defaultValue: Int?): Observable<Int> {
        return getString(lockBox, key, defaultValue!!.toString())
                .map<Int> { Integer.parseInt(it) }
    }

    fun <T : Enum<T>> getEnum(key: String, clazz: Class<T>, defaultValue: T): Observable<T> {
        return getString(lockBox, key, defaultValue.name).map { s -> java.lang.Enum.valueOf<T>(clazz, s) }
    }

    private fun getStoredValue(decryptedValue: String?, defaultValue: String): String {
        return decryptedValue ?: defaultValue
    }

    companion object {

        fun create(lockBox: LockBox): RxSharedPreferences {
            return RxSharedPreferences(lockBox)
        }

        private fun matchesKey(lockBox: LockBox, key: String): Predicate<String> {
            return Predicate { value -> key == lockBox.decrypt(value) }
        }
    }

}
