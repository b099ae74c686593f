/*
 * Wraps A/B testing requests in async actions for a store whose state type is S. Each method makes
 * one call on the repository it is given. The repository callbacks keep their defaults, so no
 * result comes back through these actions.
 */
package com.pelvatia.mobile.abtesting

import com.pelvatia.mobile.core.middleware.asyncAction

class AbTestingActionCreator<S : Any>(
    private val abTestingRepository: AbTestingRepository
) {

    /**
     * The vararg names are passed on as a list backed by the array.
     */
    fun prefetchContent(vararg testNames: String) = asyncAction<S> {
        abTestingRepository.prefetchContent(testNames.asList())
    }

    fun <T> fetchContentFor(testState: AbTestState<T>) = asyncAction<S> {
        abTestingRepository.fetchContent(testState)
    }

    fun <T> trackAbTestDisplayed(testState: AbTestState<T>, params: Map<String, String> = mapOf()) = asyncAction<S> {
        abTestingRepository.trackAbTestDisplayed(testState, params)
    }

    fun trackConversion(params: Map<String, String>) = asyncAction<S> {
        abTestingRepository.trackConversion(params)
    }
}
