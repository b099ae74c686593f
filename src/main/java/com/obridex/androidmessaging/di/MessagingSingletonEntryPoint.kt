/*
 * Exposes the ConversationRepository from the Hilt application component to code that cannot use
 * constructor injection, reachable from any Context.
 */
package com.obridex.androidmessaging.di

import com.obridex.androidmessaging.data.conversation.ConversationRepository
import android.content.Context
import dagger.hilt.android.EntryPointAccessors

interface MessagingSingletonEntryPoint {

    fun getConversationRepository(): ConversationRepository
}

/**
 * Resolves through applicationContext, so an Activity or Service context reaches the same
 * application-level component.
 */
val Context.messagingSingletonEntryPoint: MessagingSingletonEntryPoint
    get() = EntryPointAccessors.fromApplication(
        applicationContext,
        MessagingSingletonEntryPoint::class.java
    )
