package com.norrino.pros.profile.projects.projectlist

/**
 * Only two states exist: a load is either running or not.
 */
internal enum class LoadingState {
    IDLE, LOADING
}
