package com.norrino.library.webservice.retrofit

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp 3 client that the Retrofit 2 webservices share; an app can set the strategy
 * that makes it.
 */
class RestOk2ClientFactory private constructor() {

    private var strategy: Strategy = DefaultStrategy()
    private var client: OkHttpClient? = null

    interface Strategy {
        fun buildHttpClient(readTimeOutSeconds: Int, connectionTimeoutSeconds: Int): OkHttpClient.Builder
    }

    open class DefaultStrategy : Strategy {
        override fun buildHttpClient(readTimeOutSeconds: Int, connectionTimeoutSeconds: Int): OkHttpClient.Builder =
            OkHttpClient.Builder()
                .readTimeout(readTimeOutSeconds.toLong(), TimeUnit.SECONDS)
                .connectTimeout(connectionTimeoutSeconds.toLong(), TimeUnit.SECONDS)
    }

    @Synchronized
    fun setStrategy(strategy: Strategy) {
        this.strategy = strategy
        client = null
    }

    /** The one client of the current strategy, built on first use. */
    @Synchronized
    fun build(): OkHttpClient =
        client ?: strategy.buildHttpClient(READ_TIMEOUT_SECONDS, CONNECTION_TIMEOUT_SECONDS).build().also { client = it }

    companion object {
        private const val READ_TIMEOUT_SECONDS = 30
        private const val CONNECTION_TIMEOUT_SECONDS = 30
        private val instance = RestOk2ClientFactory()

        @JvmStatic
        fun getInstance(): RestOk2ClientFactory = instance
    }
}
