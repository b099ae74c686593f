/*
 * Turns a Boolean into the English word Yes or No.
 */
package com.pelvatia.sp.util

fun Boolean.asYesOrNo() = when (this) {
    true -> "Yes"
    false -> "No"
}
