/*
 * Resolves a tracking URL through the injected Retrofit service and emits the returned webLinkUrl
 * as a single flow value.
 */
package com.norrino.pros.deeplink.tracking

import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
@Instrumented
class TrackingUrlManager @Inject constructor(
    private val webservice: TrackingUrlService,
) {

    /**
     * The flow is cold, so each collection sends a new request, and a request failure reaches the
     * collector as an exception.
     */
    fun resolveUrl(url: String): Flow<String> = flow {
        webservice.resolveUrl(url).run {
            emit(webLinkUrl)
        }
    }

}
