/*
 * Column-name lookups for Cursor reads: each one resolves the index with getColumnIndex and then
 * reads that column from the cursor's current row, so the cursor must already be positioned on a
 * row.
 */
package com.norrino.pros.utilities.kotlinextensions

import android.database.Cursor

fun Cursor.getStringByName(columnName: String): String? {
    return getString(getColumnIndex(columnName))
}

fun Cursor.getIntByName(columnName: String): Int {
    return getInt(getColumnIndex(columnName))
}

fun Cursor.getDoubleByName(columnName: String): Double {
    return getDouble(getColumnIndex(columnName))
}

fun Cursor.getLongByName(columnName: String): Long {
    return getLong(getColumnIndex(columnName))
}
