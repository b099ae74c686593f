/*
 * Defines a closed set of payload-free singleton events covering a call's start, success and
 * failure, an add-more-zips prompt, a subtitle tap and zips added.
 */
package com.norrino.pros.home.recommendations.zips

sealed class RecommendedZipsEvent {
    data object CallStarted : RecommendedZipsEvent()
    data object CallSucceeded : RecommendedZipsEvent()
    data object CallFailed : RecommendedZipsEvent()
    data object ShowAddMoreZips : RecommendedZipsEvent()
    data object SubtitleItemsTappedEvent : RecommendedZipsEvent()
    data object MoreZipsAddedSuccessfully: RecommendedZipsEvent()
}
