/*
 * Holds the display text, loading and hidden flags and the click callback for project details; the
 * defaults give blank text and a no-op click.
 */
package com.obridex.androidmessaging.v2.core.ui.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MessagingProjectDetailsUiState(
    val taskName: String = "",
    val srOid: String = "",
    val appointmentTime: String = "",
    val isLoading: Boolean = false,
    val isGone: Boolean = false,
    val onClick: () -> Unit = {},
) {
    companion object {
        /**
         * Unlike the defaults, this sets isGone to true, so the entry starts hidden.
         */
        val EMPTY =
            MessagingProjectDetailsUiState(
                isLoading = false,
                isGone = true,
            )
    }
}
