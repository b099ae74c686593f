/*
 * The four stages of loading one A/B test's content.
 */
package com.pelvatia.mobile.abtesting

enum class AbTestLoadingState {
    NOT_STARTED,
    LOADING,
    SUCCESS,
    ERROR
}
