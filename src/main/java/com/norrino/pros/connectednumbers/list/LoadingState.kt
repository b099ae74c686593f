/*
 * Load phases of the list screen; REFRESHING marks reloads.
 */
package com.norrino.pros.connectednumbers.list

enum class LoadingState {
    LOADING, ERROR, REFRESHING, SUCCESS
}
