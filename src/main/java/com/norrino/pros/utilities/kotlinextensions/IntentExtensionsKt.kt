/*
 * Null-tolerant extra readers: a null Intent returns the given default instead of throwing, and
 * for strings a missing or null extra also falls back to that default.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.content.Intent

fun Intent?.getBooleanExtraOrDefault(name: String, defaultValue: Boolean): Boolean = this?.getBooleanExtra(name, defaultValue) ?: defaultValue

fun Intent?.getIntExtraOrDefault(name: String, defaultValue: Int): Int = this?.getIntExtra(name, defaultValue) ?: defaultValue

fun Intent?.getStringExtraOrDefault(name: String, defaultValue: String?): String? = this?.getStringExtra(name) ?: defaultValue
