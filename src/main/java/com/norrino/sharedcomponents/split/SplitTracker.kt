/*
 * Defines how Split treatment lookups are reported. Callers use track, which hands the same key
 * and group to two send methods that subclasses must implement. Subclasses also supply the user
 * id.
 */
package com.norrino.sharedcomponents.split

/**
 * Base class for a tracker that reports Split treatment calls and experiment results.
 */
abstract class SplitTracker {
    companion object {
        const val GET_EXPERIMENT = "Split - Get Treatment Called"
        const val EXPERIMENT_RESULTS = "experimentResults"

        const val SOURCE = "source"
        const val SPLIT_USER_ID = "splitUserId"
    }

    abstract fun getUserId(): String

    /**
     * Always sends the get-treatment event first and the experiment-results event second.
     */
    fun track(testKey: String, testGroup: String) {
        sendGetTreatment(testKey = testKey, testGroup = testGroup)
        sendExperimentResults(testKey = testKey, testGroup = testGroup)
    }

    abstract fun sendGetTreatment(testKey: String, testGroup: String)
    abstract fun sendExperimentResults(testKey: String, testGroup: String)
}
