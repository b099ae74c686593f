package com.norrino.pros.opportunityleads.redesign

// Loading states for different actions
enum class LoadingState {
    /**
     * Declaration order fixes each ordinal and compareTo, so reordering changes both.
     */
    IDLE,                   // Nothing loading
    FULL_SCREEN_LOADING,
    ACTION_IDLE,
    ACTION_LOADING
}
