package com.obridex.androidmessaging.di

import javax.inject.Qualifier

/**
 * Dependency Injection Qualifier annotation used to indicate that Pros data is coming from
 * a Local data source.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LocalProsData
