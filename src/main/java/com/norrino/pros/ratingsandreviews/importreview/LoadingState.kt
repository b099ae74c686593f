/*
 * Enumerates the loading states: shimmer placeholder, plain loading, and idle.
 */
package com.norrino.pros.ratingsandreviews.importreview

enum class LoadingState {
    SHIMMER_LOADING,
    LOADING,
    IDLE,
}
