package com.pelvatia.mobile.core.util

object Preconditions {

    /** Returns value, or throws NullPointerException naming it when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?, name: String): T = value ?: throw NullPointerException("$name == null")
}
