/*
 * Declares a Dagger qualifier annotation that tags one specific injected binding.
 */
package com.obridex.androidmessaging.v2.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MessagingPrefsDataStoreQualifier
