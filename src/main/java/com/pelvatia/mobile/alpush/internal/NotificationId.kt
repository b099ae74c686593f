package com.pelvatia.mobile.alpush.internal

/** Hands out the ids that posted notifications take, a new one each time. */
internal interface NotificationId {
    fun next(): Int
}
