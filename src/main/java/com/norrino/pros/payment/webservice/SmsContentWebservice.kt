/*
 * Retrofit interface that POSTs an SmsContentRequestBody as JSON and returns the parsed
 * SmsContentResponse as an RxJava Single.
 */
package com.norrino.pros.payment.webservice

import android.content.Context
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface SmsContentWebservice {
    /**
     * The path starts with a slash, so Retrofit resolves it from the host and drops any path in
     * the base URL.
     */
    @POST("/resource/consumer-mobile-bff/payments/link")
    fun postForSmsContent(@Body body: SmsContentRequestBody): Single<SmsContentResponse>

    companion object {
        // Each call constructs a new factory and Retrofit client, so callers should reuse the
        // returned instance.
        fun create(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): SmsContentWebservice =
            MoshiRetrofitFactory()
                .create(context, 1, null, false, unifiedOkhttp3Framework, false)
                .create(SmsContentWebservice::class.java)
    }
}
