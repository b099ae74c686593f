/*
 * Success handler for the conversation lookup: a non-null result has its sid stored as
 * conversationSid before establishClient is called, and a null result sets _hasErrors instead.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.model.WebserviceConversationDto

internal class GetConversationForUsersSuccess(private val viewModel: MessagingViewModel) : (WebserviceConversationDto?) -> Unit {
    override fun invoke(dto: WebserviceConversationDto?) {
        dto?.let {
            viewModel.conversationSid = it.sid
            viewModel.establishClient()
        } ?: run {
            viewModel._hasErrors.value = true
        }
    }
}
