package com.pelvatia.mobile.core.ui

/**
 * Constants follow lifecycle order, so reordering them changes ordinal and compareTo results;
 * UNKNOWN comes before CREATED.
 */
enum class CoreActivityStatus {
    UNKNOWN,

    /** [CoreActivity] has has initial callbacks set up but not been resumed. */
    CREATED,

    /** [CoreActivity] is started. */
    STARTED,

    /** [CoreActivity] is [AppContainer] now has @existing widget views attached. Normal app usage state. */
    ACTIVE,

    /** [CoreActivity] is paused. */
    PAUSED,

    /** [CoreActivity] is stopped. */
    STOPPED,

    /** [CoreActivity] is destroyed. */
    DESTROYED;

    val isUnknown get() = this == UNKNOWN
    val isCreated get() = this == CREATED
    val isStarted get() = this == STARTED
    val isActive get() = this == ACTIVE
    val isPaused get() = this == PAUSED
    val isStopped get() = this == STOPPED
    val isDestroyed get() = this == DESTROYED
}
