/*
 * Applies each MessagingViewState snapshot to the MessagingView, calling view methods for the
 * title, spinner, typing, refresh, errors, rating and task id in that order on every change.
 */
package com.obridex.androidmessaging.view.state

import androidx.lifecycle.Observer

import com.obridex.androidmessaging.view.MessagingView

class MessagingViewStateObserver(private val messagingView: MessagingView) :
    Observer<MessagingViewState> {
    override fun onChanged(state: MessagingViewState) {
        // A null title leaves the name as it is; an empty title calls onNoName.
        state.chatTitle?.let {
            if (it.isEmpty()) {
                messagingView.onNoName()
            } else {
                messagingView.onNameFound(it)
            }
        }

        if (state.isLoading) {
            messagingView.showLoadingSpinner()
        } else {
            messagingView.hideLoadingSpinner()
        }

        // When isTyping is false nothing is called, so the typing indicator is not cleared here.
        if (state.isTyping) {
            messagingView.onOtherUserTyping()
        }

        messagingView.setRefreshing(state.isRefreshing)

        if (state.hasErrors) {
            messagingView.updateToErrorLayout()
        }

        state.rating?.let {
            // The default Rating(-1.0f) fails this check and calls noProRating; a null rating
            // calls neither.
            if (state.rating.value > -1) {
                messagingView.proRatingFound(state.rating)
            } else {
                messagingView.noProRating()
            }
        }

        // The default taskId of -1 calls noTaskIdFound, so every state reports one of the two.
        if (state.taskId > -1) {
            messagingView.taskIdFound(state.taskId)
        } else {
            messagingView.noTaskIdFound()
        }
    }
}
