package com.obridex.androidmessaging.di

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

/**
 * Always resolves through the application context, so an Activity or any other Context works.
 */
val Context.messagingSingletonEntryPoint: MessagingSingletonEntryPoint
    get() = EntryPointAccessors.fromApplication(
        applicationContext,
        MessagingSingletonEntryPoint::class.java
    )
