/*
 * Holds the screen's loaded messages, pagination, loading flags and member contact fields; they
 * default to empty, zero or false.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.sp.data.redux.api.gateway.PaginationState

data class MessageAlDetailsScreenState(
    val messages: List<MessageAlModel> = listOf(),
    val interactorId: Long = 0,
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val loadingFailed: Boolean = false,
    val pagi: PaginationState = PaginationState(),
    val memberName: String = "",
    val memberId: Long = 0L,
    val memberPhone: String = ""
)
