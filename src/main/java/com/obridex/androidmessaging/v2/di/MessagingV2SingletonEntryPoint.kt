/*
 * Declares a Hilt entry point in the singleton component, so code that Hilt does not inject can
 * still pull the messaging login and conversations objects from the application's dependency
 * graph.
 */
package com.obridex.androidmessaging.v2.di

import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Instrumented
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MessagingV2SingletonEntryPoint {
    /**
     * Hilt generates the getters, and each one resolves its binding from the application-level
     * component.
     */
    val conversationsClientManager: ConversationsClientManager
    val messagingLoginManager: MessagingLoginManager
    val conversationsRepository: ConversationsRepository
}
