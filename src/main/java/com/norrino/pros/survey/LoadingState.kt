/*
 * Two-value flag for whether survey content is loading or idle.
 */
package com.norrino.pros.survey

enum class LoadingState {
    IDLE,
    LOADING
}
