/*
 * Subclasses SharedPrefsKeyValueStore, passing its SharedPreferences straight through unchanged.
 */
package com.norrino.pros.utilities.di

import android.content.SharedPreferences

class AppKeyValueStore(sharedPreferences: SharedPreferences) : SharedPrefsKeyValueStore(sharedPreferences)
