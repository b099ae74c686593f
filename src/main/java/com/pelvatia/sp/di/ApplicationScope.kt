package com.pelvatia.sp.di

import javax.inject.Scope

/** One instance per SP graph (SPComponent). */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
