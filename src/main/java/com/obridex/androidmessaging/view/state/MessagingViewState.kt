/*
 * Holds one snapshot of the messaging screen; a rating value or taskId of -1 marks it as absent.
 */
package com.obridex.androidmessaging.view.state

import com.obridex.androidmessaging.domain.pros.model.Pro

data class MessagingViewState(
    val chatTitle: String? = null,
    val isLoading: Boolean = false,
    val isTyping: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasErrors: Boolean = false,
    val rating: Pro.Rating? = Pro.Rating(-1.0f),
    val taskId: Long = -1
)
