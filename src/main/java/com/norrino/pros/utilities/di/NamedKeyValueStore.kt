package com.norrino.pros.utilities.di

import android.content.Context

/**
 * Store of a subset of keys
 */
class NamedKeyValueStore(app: Context, name: String) : SharedPrefsKeyValueStore(
    app.getSharedPreferences(name, Context.MODE_PRIVATE)
)
