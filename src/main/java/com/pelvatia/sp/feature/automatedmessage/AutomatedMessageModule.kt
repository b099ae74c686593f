/*
 * A Dagger module provides two application-scoped objects: a Retrofit message-center service on
 * its own derived HTTP client, and an AutomatedMessageLogger built from analytics and the store.
 */
package com.pelvatia.sp.feature.automatedmessage

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageInterceptor
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageService
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class AutomatedMessageModule {

    /**
     * The base URL appends gateway/message-center/ to the endpoint's string form, so the endpoint
     * must end with a slash for the path to join.
     */
    @Provides
    @ApplicationScope
    fun provideAutomatedMessageService(
        endpoint: HttpUrl,
        okHttpClient: OkHttpClient,
        automatedMessageInterceptor: AutomatedMessageInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        converterFactory: Converter.Factory
    ): AutomatedMessageService {

        // newBuilder copies the shared client's settings, so these two interceptors apply only to
        // this service. automatedMessageInterceptor is added first, so the logging interceptor
        // sees the request after it has been changed.
        return Retrofit.Builder()
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(automatedMessageInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
            )
            .baseUrl("${endpoint}gateway/message-center/")
            .addConverterFactory(converterFactory)
            .build()
            .create(AutomatedMessageService::class.java)
    }

    @Provides
    @ApplicationScope
    fun provideAutomatedMessageLogger(
        analytics: ALAnalytics,
        store: Store<AppState, Any>
    ): AutomatedMessageLogger {
        return AutomatedMessageLogger(analytics, store)
    }

}
