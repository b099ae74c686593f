/*
 * Plugs into the REST client factory's default strategy. Building the OkHttp builder passes both
 * timeouts straight to the parent and returns its builder unchanged.
 */
package com.norrino.pros.utilities

import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import okhttp3.OkHttpClient

class RandomIdHttpClientStrategy : RestOk2ClientFactory.DefaultStrategy() {

    private fun generateRandomId() = (Long.MIN_VALUE..Long.MAX_VALUE).random().toString()

    override fun buildHttpClient(
        readTimeOutSeconds: Int,
        connectionTimeoutSeconds: Int
    ): OkHttpClient.Builder {
        return super.buildHttpClient(readTimeOutSeconds, connectionTimeoutSeconds)
    }
}
