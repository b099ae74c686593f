/*
 * Injection qualifier, kept in compiled classes, that marks one binding apart from others of its
 * type.
 */
package com.obridex.androidmessaging.v2.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Deprecated(
    "Api layer will be replaced with a simple (no Retrofit/OkHttp dependencies) " +
        "interface in future releases"
)
annotation class MessagingAuthenticator
