// Stand-in for Whorlwind's SharedPreferencesStorage (see Whorlwind.kt): values kept base64-encoded
// in the named SharedPreferences file.
package com.squareup.whorlwind

import android.content.Context
import okio.ByteString
import okio.ByteString.Companion.decodeBase64

class SharedPreferencesStorage(context: Context, name: String) : Storage {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun get(name: String): ByteString? = prefs.getString(name, null)?.decodeBase64()

    override fun put(name: String, value: ByteString) {
        prefs.edit().putString(name, value.base64()).apply()
    }

    override fun remove(name: String) {
        prefs.edit().remove(name).apply()
    }
}
