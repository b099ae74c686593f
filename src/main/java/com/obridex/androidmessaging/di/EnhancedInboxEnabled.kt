package com.obridex.androidmessaging.di

import javax.inject.Qualifier

/**
 * Dependency Injection Qualifier annotation used to indicate whether the Enhanced Inbox
 * feature flag is Enabled.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EnhancedInboxEnabled
