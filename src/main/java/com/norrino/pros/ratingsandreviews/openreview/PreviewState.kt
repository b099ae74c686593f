package com.norrino.pros.ratingsandreviews.openreview

/**
 * Whether the open review screen is waiting on a review request.
 */
sealed class PreviewState {
    data object None : PreviewState()
    data object Loading : PreviewState()
}
