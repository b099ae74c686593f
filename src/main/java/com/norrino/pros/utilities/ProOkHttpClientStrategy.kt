/*
 * Builds the OkHttp client by passing both timeouts unchanged to the default strategy, adding no
 * settings of its own.
 */
package com.norrino.pros.utilities

import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import okhttp3.OkHttpClient

/**
 * OkHttp client strategy built on [RestOk2ClientFactory.DefaultStrategy].
 */
class ProOkHttpClientStrategy : RestOk2ClientFactory.DefaultStrategy(){
    override fun buildHttpClient(
        readTimeOutSeconds: Int,
        connectionTimeoutSeconds: Int
    ): OkHttpClient.Builder {
        return super.buildHttpClient(readTimeOutSeconds, connectionTimeoutSeconds)
    }

    /**
     * Picks a random Long over the full signed range and returns its decimal text, which may start
     * with a minus sign.
     */
    private fun createId() : String {
        return (Long.MIN_VALUE..Long.MAX_VALUE).random().toString()
    }
}
