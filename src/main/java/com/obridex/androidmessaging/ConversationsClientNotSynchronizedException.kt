package com.obridex.androidmessaging

/**
 * A specific [IllegalStateException] which occurs when the conversations client is unable to
 * perform a requested action because it is not synchronized.
 */
internal class ConversationsClientNotSynchronizedException(cause: IllegalStateException) :
    IllegalStateException(cause)
