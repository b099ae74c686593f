/*
 * Intent getters that accept a null Intent and return the supplied default instead.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.content.Intent

public fun Intent?.getBooleanExtra(name: String, defaultValue: Boolean): Boolean {
    return this?.getBooleanExtra(name, defaultValue) ?: defaultValue
}

public fun Intent?.getIntExtra(name: String, defaultValue: Int): Int {
    return this?.getIntExtra(name, defaultValue) ?: defaultValue
}

/**
 * This default also covers a non-null Intent with no String extra under that name.
 */
public fun Intent?.getStringExtra(name: String, defaultValue: String?): String? {
    return this?.getStringExtra(name) ?: defaultValue
}
