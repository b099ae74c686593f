/*
 * Names the halves of a pair: first is spId, second is consumerId.
 */
@file:JvmName("MessagingManagerKt")

package com.obridex.androidmessaging.manager

internal val Pair<String, String>.spId: String
    get() = first

internal val Pair<String, String>.consumerId: String
    get() = second
