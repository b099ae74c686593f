/*
 * Declares typed lookups of a message's keyed values and a check for whether a key exists.
 */
package com.norrino.pros.notification.model

interface HaProMessage {
    fun getStringExtra(key: String): String
    fun containsKey(key: String): Boolean
    fun getIntExtra(key: String): Int
    fun getLongExtra(key: String): Long
    fun getBooleanExtra(key: String): Boolean
    fun getAnyExtra(key: String): Any?
}
