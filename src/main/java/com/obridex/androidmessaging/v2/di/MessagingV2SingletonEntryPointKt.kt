/*
 * Lets any Context fetch the messaging singleton entry point from the application component.
 */
@file:JvmName("MessagingV2SingletonEntryPointKt")

package com.obridex.androidmessaging.v2.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

fun Context.getMessagingV2SingletonEntryPoint(): MessagingV2SingletonEntryPoint {
    // Going through applicationContext means an Activity or Service context resolves the same way.
    return EntryPointAccessors.fromApplication(
        context = applicationContext,
        entryPoint = MessagingV2SingletonEntryPoint::class.java,
    )
}
