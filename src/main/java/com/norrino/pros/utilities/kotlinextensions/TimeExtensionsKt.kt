package com.norrino.pros.utilities.kotlinextensions

import java.time.Instant
import java.util.concurrent.TimeUnit

fun nowMillis(): Long = Instant.now().toEpochMilli()

/**
 * A null lastModified always counts as older. A known value with a null daysAgo always returns
 * false.
 */
fun isOlderThanDays(lastModified: Long?, daysAgo: Long? = null): Boolean {
    val lastModifiedMillis = lastModified ?: Long.MIN_VALUE
    return when {
        lastModifiedMillis == Long.MIN_VALUE -> true
        // Strictly after: with daysAgo = 1, this is true only once now passes lastModified +
        // 86,400,000 ms.
        daysAgo != null -> Instant.now().isAfter(Instant.ofEpochMilli(lastModifiedMillis).plusMillis(TimeUnit.DAYS.toMillis(daysAgo)))
        else -> false
    }
}

fun isOlderThanSeconds(lastModified: Long?, seconds: Long? = null): Boolean {
    val lastModifiedMillis = lastModified ?: Long.MIN_VALUE
    return when {
        lastModifiedMillis == Long.MIN_VALUE -> true
        // With seconds = 30, this is true only once now passes lastModified + 30,000 ms.
        seconds != null -> Instant.now().isAfter(Instant.ofEpochMilli(lastModifiedMillis).plusMillis(TimeUnit.SECONDS.toMillis(seconds)))
        else -> false
    }
}
