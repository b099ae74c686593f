/*
 * Wraps the screen's state as a single read-only PreviewState value.
 */
package com.norrino.pros.ratingsandreviews.openreview

class OpenReviewScreenState(val viewState: PreviewState)
