/*
 * Logs a conversation fetch failure via Timber; the receiver collector never emits anything.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

private suspend fun FlowCollector<String>.logConversationSidError(throwable: Throwable) {
    Timber.e(throwable, "Error fetching conversation")
}
