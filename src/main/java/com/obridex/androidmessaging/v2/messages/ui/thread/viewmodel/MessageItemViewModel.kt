/*
 * Defines what a message item needs: sending actions, loading a media URL as an asynchronous flow
 * whose value may be null, and turning dates into status and day-stamp text.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Date

import kotlinx.coroutines.flow.Flow

@Instrumented
interface MessageItemViewModel {

    fun processAction(action: MessageItemAction)

    fun fetchMediaUrl(messageIndex: Long):  Flow<AsyncUiState<String?>>

    fun formatStatusText(date: Date, format: String): String

    fun dayStampInString(date: Date): String
}
