/*
 * Registers one application-wide HttpClientConfig2 that joins the app's authenticator and auth
 * interceptor into a single AuthNetworkConfig. Anything that asks for HttpClientConfig2 gets both
 * pieces together.
 */
package com.norrino.pros.di.hiltmigration

import com.norrino.pros.network.authenticator.AlAuthenticator
import com.norrino.pros.network.inteceptors.AlAuthInterceptor
import com.norrino.pros.utility.unified.AuthNetworkConfig
import com.norrino.sharedcomponents.HttpClientConfig2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {
    @Provides
    @Singleton
    fun provideUnifiedAuth(
        authenticator: AlAuthenticator,
        interceptor: AlAuthInterceptor
    ): HttpClientConfig2 =
        AuthNetworkConfig(
            authenticator = authenticator,
            interceptor = interceptor
        )
}
