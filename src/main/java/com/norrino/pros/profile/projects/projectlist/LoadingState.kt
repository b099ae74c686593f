/*
 * Two-value flag telling whether a load is running or idle.
 */
package com.norrino.pros.profile.projects.projectlist

enum class LoadingState {
    IDLE, LOADING
}
