/*
 * Compares dot-separated version strings numerically, one segment at a time, and greaterOrEqual
 * turns that ordering into a minimum-version check.
 */
package com.norrino.pros.utilities

import kotlin.math.max

class VersionComparator : Comparator<String?> {
    fun greaterOrEqual(version: String?, minVersion: String?): Boolean {
        return compare(version, minVersion) >= 0
    }

    override fun compare(string1: String?, string2: String?): Int {
        // Null and empty count as equal to each other and sort below any non-empty version.
        if (string1.isNullOrEmpty() && string2.isNullOrEmpty()) {
            return 0
        } else if (string1.isNullOrEmpty()) {
            return -1
        } else if (string2.isNullOrEmpty()) {
            return 1
        }
        val arr1 = string1.split("\\.".toRegex()).toTypedArray()
        val arr2 = string2.split("\\.".toRegex()).toTypedArray()
        val maxLength = max(arr1.size, arr2.size)
        for (i in 0 until maxLength) {
            // A missing segment becomes "", which parses to 0, so "1.2" equals "1.2.0".
            val v1 = if (i < arr1.size) arr1[i] else ""
            val v2 = if (i < arr2.size) arr2[i] else ""
            // Segments that fail to parse, such as "3b", count as 0, so "1.3b" equals "1.0".
            val value1 = try {
                Integer.parseInt(v1)
            } catch (e: Exception) {
                0
            }
            val value2 = try {
                Integer.parseInt(v2)
            } catch (e: Exception) {
                0
            }
            // Segments compare as integers, not text, so "1.10" is greater than "1.9" because 10 >
            // 9.
            if (value1 < value2) {
                return -1
            } else if (value1 > value2) {
                return 1
            }
        }
        return 0
    }
}
