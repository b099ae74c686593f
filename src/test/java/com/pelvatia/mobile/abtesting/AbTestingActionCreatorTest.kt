/*
 * Tests the A/B test flow through an RxStore that holds a single AbTestState and uses
 * reduceAbTestState as its reducer, with async middleware in front. The first two tests dispatch
 * what AbTestingActionCreator returns, so the result depends on the repository that the creator
 * wraps. The conversion test then reads the last display and parameters recorded on the Target
 * class. The third test calls the reducer directly, to show that a failure only changes the test
 * whose name it carries.
 */
package com.pelvatia.mobile.abtesting

import com.adobe.marketing.mobile.Target
import com.pelvatia.mobile.abtesting.adobetarget.AbTestEnv
import com.pelvatia.mobile.abtesting.adobetarget.TargetAbTestingRepository
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.mobile.rxredux.middleware.async.createAsyncMiddleware
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class AbTestingActionCreatorTest {

    data class Banner(val title: String)

    /**
     * The name "home-banner" is what FetchContentRequest and FetchContentFailed are matched
     * against in the failure test.
     */
    private val bannerTest = AbTestState("home-banner", Banner::class.java, Banner("Welcome"))

    /**
     * Each call builds a fresh store, so state from one test never reaches another.
     */
    private fun store() = RxStore(
        createAsyncMiddleware<AbTestState<Banner>>(),
        initialState = bannerTest,
        reducer = { state: AbTestState<Banner>, action: Any -> reduceAbTestState(state, action) }
    )

    @Test
    fun fetchingATestsContentStoresItAsTheTestsState() {
        val store = store()
        val creator = AbTestingActionCreator<AbTestState<Banner>>(TargetAbTestingRepository(Gson(), store))

        store.dispatch(creator.fetchContentFor(bannerTest))

        assertEquals(AbTestLoadingState.SUCCESS, store.currentState().loadingState)
        assertEquals(Banner("Welcome"), store.currentState().testContent)
    }

    @Test
    fun displaysAreTrackedWithTheTestEnvironment() {
        val store = store()
        val creator = AbTestingActionCreator<AbTestState<Banner>>(TargetAbTestingRepository(Gson(), store, AbTestEnv.QA))

        store.dispatch(creator.trackConversion(mapOf("step" to "signed-up")))

        assertEquals("analytics", Target.displayed.last())
        // The repository was built with AbTestEnv.QA, and "qa" is added as nmEnvironment next to
        // the caller's own parameter.
        assertEquals(mapOf("step" to "signed-up", "nmEnvironment" to "qa"), Target.displayedParameters.last())
    }

    @Test
    fun aFailedFetchMarksOnlyItsOwnTest() {
        val state = reduceAbTestState(bannerTest, FetchContentRequest("home-banner"))

        assertEquals(AbTestLoadingState.ERROR, reduceAbTestState(state, FetchContentFailed("home-banner")).loadingState)
        // The request moved the state to LOADING, and a failure for another test name leaves it
        // there.
        assertEquals(AbTestLoadingState.LOADING, reduceAbTestState(state, FetchContentFailed("other-test")).loadingState)
    }
}
