package com.obridex.androidmessaging.di

import javax.inject.Qualifier

/**
 * Dependency Injection Qualifier annotation used to indicate whether Enhanced Inbox
 * mocks are enabled.
 */
@Qualifier
@Deprecated("For testing purposes only. Remove flag once BE support is live.")
@Retention(AnnotationRetention.BINARY)
annotation class EnhancedInboxMocksEnabled
