/*
 * Implements the A/B testing repository on Adobe Target. Each request and its outcome are
 * dispatched to the Redux store as actions before results reach the caller. Prefetch and fetch
 * also request an extra "analytics" location. Display and conversion tracking share one helper
 * that appends the environment parameter.
 */
package com.pelvatia.mobile.abtesting.adobetarget

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetParameters
import com.adobe.marketing.mobile.TargetPrefetch
import com.adobe.marketing.mobile.TargetRequest
import com.pelvatia.mobile.abtesting.AbTestState
import com.pelvatia.mobile.abtesting.AbTestingRepository
import com.pelvatia.mobile.abtesting.FetchContentFailed
import com.pelvatia.mobile.abtesting.FetchContentRequest
import com.pelvatia.mobile.abtesting.FetchContentSuccess
import com.pelvatia.mobile.abtesting.PrefetchContentFailed
import com.pelvatia.mobile.abtesting.PrefetchContentRepoResult
import com.pelvatia.mobile.abtesting.PrefetchContentRequest
import com.pelvatia.mobile.abtesting.PrefetchContentSuccess
import com.pelvatia.mobile.rxredux.Store
import com.google.gson.Gson

class TargetAbTestingRepository<S : Any>(private val gson: Gson,
                                   private val store: Store<S, Any>,
                                   private val abTestEnv: AbTestEnv = AbTestEnv.PROD) : AbTestingRepository {

    private val environmentParam: Pair<String, String>

    init {
        // For example, QA gives the pair nmEnvironment to qa; as the right-hand operand of the map
        // plus below, it overrides any caller param with the same key.
        environmentParam = Pair("nmEnvironment", abTestEnv.envName)
    }

    override fun prefetchContent(testNames: List<String>, result: (PrefetchContentRepoResult) -> Unit) {

        // Appends the analytics location, so an empty list still prefetches one name, and a caller
        // passing analytics itself gets it twice.
        val namesToPrefetch = testNames + "analytics"

        store.dispatch(PrefetchContentRequest(namesToPrefetch))
        val prefetchList = namesToPrefetch.map { TargetPrefetch(it, null) }
        Target.prefetchContent(prefetchList, null) { throwable ->
            val prefetchResult = PrefetchContentRepoResult(
                throwable == null, if (throwable != null) RuntimeException("Unable to prefetch $namesToPrefetch: $throwable") else null
            )
            // Success means the SDK callback gave a null throwable; the store sees the outcome
            // before the caller's result runs.
            store.dispatch(
                if (prefetchResult.success) PrefetchContentSuccess(namesToPrefetch)
                else PrefetchContentFailed(namesToPrefetch, prefetchResult.throwable)
            )
            result(prefetchResult)
        }
    }

    override fun <T> fetchContent(testState: AbTestState<T>, result: (T?) -> Unit) {
        val testName = testState.testName
        val callback = AdobeCallback<String> {
            var contentObj: T? = null
            try {
                // Any parse failure leaves contentObj null, which the when below treats the same
                // as a JSON null and dispatches as a failure.
                contentObj = gson.fromJson(it, testState.clazz)
            } catch (e: Throwable) {
                // do nothing
            }
            val resultAction = when (contentObj) {
                null -> FetchContentFailed(testName)
                else -> FetchContentSuccess(testName, contentObj)
            }
            store.dispatch(resultAction)
            result(contentObj)
        }
        val analyticsCallback = AdobeCallback<String> {}
        // The test's default content goes to Target as JSON; the analytics request has a no-op
        // callback, so only the first request reports a result.
        val requests = listOf(
            TargetRequest(testName, null, gson.toJson(testState.defaultContent), callback),
            TargetRequest("analytics", null, null, analyticsCallback)
        )
        store.dispatch(FetchContentRequest(testName))
        Target.retrieveLocationContent(requests, null)
    }

    override fun <T> trackAbTestDisplayed(testState: AbTestState<T>, params: Map<String, String>) {
        sendLocationDisplayed(testState.testName, params)
    }

    override fun trackConversion(params: Map<String, String>) {
        sendLocationDisplayed("analytics", params)
    }

    private fun sendLocationDisplayed(name: String, params: Map<String, String>) {
        Target.locationsDisplayed(
            listOf(name),
            TargetParameters.Builder().parameters(params + environmentParam).build()
        )
    }
}
