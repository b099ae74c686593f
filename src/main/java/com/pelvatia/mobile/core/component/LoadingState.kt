/*
 * Three loading phases, each with a boolean property testing for it.
 */
package com.pelvatia.mobile.core.component

enum class LoadingState {
    IDLE,
    LOADING,
    ERROR;

    val isLoading get() = this == LOADING
    val isIdle get() = this == IDLE
    val isError get() = this == ERROR
}
