/*
 * Builds the two bridges that the shared components use to reach this app. One is a connection
 * framework that wraps the session, the repository and the business-switching state. The other is
 * an OkHttp framework that carries the app's auth interceptor and authenticator. Both are
 * singletons, so each is created once and then reused.
 */
package com.belnomex.unified.di.hiltmigration

import android.content.Context
import com.belnomex.unified.network.AlRepository
import com.belnomex.unified.network.authenticator.AlAuthenticator
import com.belnomex.unified.network.inteceptors.AlAuthInterceptor
import com.belnomex.unified.utility.BusinessSelectorState
import com.belnomex.unified.utility.business.BusinessSwitcher
import com.belnomex.unified.utility.unified.UnifiedConnectionFrameworkImpl
import com.belnomex.unified.utility.unified.UnifiedOkhttp3FrameworkImpl
import com.norrino.library.session.SessionManager
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Provider
import javax.inject.Singleton

@Module
class UnifiedModule {

    /**
     * SessionManager, AlRepository and BusinessSwitcher come in as Providers, so they are resolved
     * only when the framework calls get(). This lets the framework be built before those objects
     * exist, and can break dependency cycles between them. BusinessSelectorState is resolved right
     * away.
     */
    @Provides
    @Singleton
    fun bindUnifiedConnectionFramework(
        @ApplicationContext context: Context,
        businessSelectorState: BusinessSelectorState,
        sessionManager: Provider<SessionManager>,
        alRepository: Provider<AlRepository>,
        businessSwitcher: Provider<BusinessSwitcher>
    ): UnifiedConnectionFramework {
        return UnifiedConnectionFrameworkImpl(
            context = context,
            sessionManager = sessionManager,
            alRepository = alRepository,
            businessSelectorState = businessSelectorState,
            businessSwitcher = businessSwitcher,
        )
    }

    /**
     * Takes the concrete AlAuthenticator and AlAuthInterceptor types, not the Authenticator and
     * Interceptor types bound in MessagingModule. Whether both places share one instance depends
     * on how those classes are scoped.
     */
    @Provides
    @Singleton
    fun provideUnifiedOkhttp3Framework(
        authenticator: AlAuthenticator,
        interceptor: AlAuthInterceptor
    ): UnifiedOkhttp3Framework {
        return UnifiedOkhttp3FrameworkImpl(
            authenticator = authenticator,
            interceptor = interceptor
        )
    }
}
