package com.pelvatia.sp.util

/**
 * The initials shown in a message's avatar: the first letters of the first and the last word of
 * the name, upper case ("jane q public" gives "JP", "Cher" gives "C", a blank name "").
 */
fun spInitialsFromName(name: String): String {
    val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    val first = words.firstOrNull()?.first()?.toString() ?: ""
    val last = if (words.size > 1) words.last().first().toString() else ""
    return (first + last).uppercase()
}
