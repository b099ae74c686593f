/*
 * Reads a column of the cursor's current row by name, looking up its index first, so the cursor
 * must already sit on a row.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.database.Cursor

fun Cursor.getString(columnName: String): String? = getString(getColumnIndex(columnName))
fun Cursor.getInt(columnName: String): Int = getInt(getColumnIndex(columnName))
fun Cursor.getLong(columnName: String): Long = getLong(getColumnIndex(columnName))
fun Cursor.getDouble(columnName: String): Double = getDouble(getColumnIndex(columnName))
