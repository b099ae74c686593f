/*
 * Wraps a single task id string in a data class compared by value.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

data class UserProfileNavigationArgs(
    val taskId: String
)
