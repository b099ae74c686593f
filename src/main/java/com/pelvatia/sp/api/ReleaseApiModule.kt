package com.pelvatia.sp.api

import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the release build's APIs live. The host every gateway and the mobile API are reached at is
 * the environment setting [ENDPOINT_PROPERTY] (a system property, e.g. "http://127.0.0.1:8080"),
 * else the production host.
 */
@Module
class ReleaseApiModule {

    @ApplicationScope
    @Provides
    fun provideEndpoint(): HttpUrl = System.getProperty(ENDPOINT_PROPERTY, PRODUCTION_ENDPOINT).toHttpUrl()

    /**
     * The web office that some screens open in the browser.
     */
    @ApplicationScope
    @Provides
    @ApiModule.OfficeURL
    fun provideOfficeURL(): String = OFFICE_URL

    companion object {
        const val ENDPOINT_PROPERTY = "com.pelvatia.sp.endpoint"
        const val PRODUCTION_ENDPOINT = "https://api.sample-host.example/"
        const val OFFICE_URL = "https://office.provider-portal.example"
    }
}
