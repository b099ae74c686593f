// Part of the Intercom SDK stand-in (see Intercom.kt).
package io.intercom.android.sdk

fun interface UnreadConversationCountListener {
    fun onCountUpdate(count: Int)
}
