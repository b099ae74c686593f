package com.snowplowanalytics.snowplow.network

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SendResult(val statusCode: Int, val oversize: Boolean, val eventIds: List<Long>) {

    /**
     * Any 2xx code counts as success, so 204 succeeds while 302 does not.
     */
    val isSuccess: Boolean
        get() = statusCode in 200..299

    fun shouldRetry(customRetryForStatusCodes: Map<Int, Boolean>?, retryAllowed: Boolean): Boolean {
        // success: no retry
        if (isSuccess) return false

        // retry disabled in config
        if (!retryAllowed) return false

        // no point to retry payload that was too big to be sent
        if (oversize) return false

        // if retry has custom configuration for given status code, use it
        if (customRetryForStatusCodes != null && customRetryForStatusCodes.containsKey(statusCode)) {
            // The map holds non-null Booleans and the key was just checked, so this value is
            // present.
            return customRetryForStatusCodes[statusCode]!!
        }

        // check default list of status codes which should not be retried
        val nonRetryable = HashSet(listOf(400,
                401,
                403,
                410,
                422))
        // Codes outside this list are retried, including 3xx and 5xx.
        return !nonRetryable.contains(statusCode)
    }
}
