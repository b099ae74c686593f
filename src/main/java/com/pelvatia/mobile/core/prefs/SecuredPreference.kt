/*
 * Holds one string preference whose entry name and value are both encrypted through LockBox before
 * they reach SharedPreferences. The value is cached in memory after the first read and replaced on
 * every write, so later reads never touch storage.
 */
package com.pelvatia.mobile.core.prefs

import android.content.SharedPreferences

abstract class SecuredPreference @JvmOverloads constructor(private val lockBox: LockBox, val key: String, private val defaultValue: String = "") {
    private var value: String? = null
    private val sharedPreferences: SharedPreferences

    /**
     * Compares the current value rather than checking whether an entry exists, so a stored value
     * equal to the default also counts as default.
     */
    val isDefault: Boolean
        get() = grabValue() == defaultValue

    private val storedValue: String
        get() {
            val encryptedValue = sharedPreferences.getString(lockBox.encrypt(key), null) ?: return defaultValue

            return getStoredValue(lockBox.decrypt(encryptedValue))
        }

    init {
        this.sharedPreferences = lockBox.sharedPreferences
    }

    fun reset() {
        passValue(grabDefaultValue())
    }

    fun grabValue(): String {
        if (value == null) {
            value = storedValue
        }
        return value as String
    }

    fun grabDefaultValue(): String {
        return defaultValue
    }

    fun passValue(value: String) {
        passValue(value, false)
    }

    /**
     * Null is rejected, and a value equal to the cached one is not written again, so
     * passValue("a") twice edits storage only once; commit writes synchronously, while apply
     * writes in the background.
     */
    fun passValue(value: String?, doImmediately: Boolean) {
        if (value == null) {
            throw IllegalArgumentException("Unable to set value with an null value")
        }
        if (this.value != null && this.value == value) {
            return
        }

        this.value = value
        val editor = sharedPreferences.edit()
        save(lockBox.encrypt(key), value, editor)
        if (doImmediately) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    private fun getStoredValue(decryptedValue: String?): String {
        return decryptedValue ?: grabDefaultValue()
    }

    private fun save(encryptedStoredItemName: String, valueToSave: String, editor: SharedPreferences.Editor) {
        editor.putString(encryptedStoredItemName, lockBox.encrypt(valueToSave))
    }
}
