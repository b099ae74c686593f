/*
 * Runs the login carousel's auto-advance: a repeating flow moves selectedPage forward each
 * interval and wraps to the first page, while play, pause, resume and swipe calls cancel or
 * restart that one job. The view observes pages, selectedPage, playing and eventFlow, and
 * eventFlow carries button presses out.
 */
package com.belnomex.unified.ui.login.valueproposition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginValuePropositionViewModel @Inject constructor(): ViewModel() {

    /**
     * Holds the current ticker so each restart or pause can cancel it, keeping at most one ticker
     * running.
     */
    private var job: Job? = null

    val eventFlow = MutableStateFlow(EventFlow.NONE)

    val pages = MutableStateFlow(
        listOf(
            ValuePropositionPage.GetLeadsPage,
            ValuePropositionPage.GetOrganizedPage,
            ValuePropositionPage.GetReviewsPage
        )
    )

    val selectedPage = MutableStateFlow(0)
    val playing = MutableStateFlow(true)
    private val isAutoScrolling = MutableStateFlow(true)

    init {
        kickOffJob()
    }

    enum class EventFlow {
        NONE,
        LOGIN_PRESSED,
        CREATE_ACCOUNT_PRESSED,
    }

    private fun kickOffJob() {
        job?.cancel()
        // The first delay before the loop means the first advance comes a full interval after a
        // (re)start, not at once.
        job = flow {
            delay(PAGE_INTERVAL_MILLISECONDS)

            while(true) {
                emit(0)
                delay(PAGE_INTERVAL_MILLISECONDS)
            }
        }.onEach {
            isAutoScrolling.value = true

            val nextPage = selectedPage.value + 1

            // Example with three pages: from page 2, nextPage is 3, 3 > 3 fails, so selection
            // wraps to 0.
            if (pages.value.count() > nextPage) {
                selectedPage.value = nextPage
            } else {
                selectedPage.value = 0
            }

            isAutoScrolling.value = false
        }.launchIn(viewModelScope)

        playing.value = true
    }

    /**
     * Restarting the job here gives a manually chosen page a full interval before the next
     * auto-advance.
     */
    fun onPageSelected(position: Int) {
        isAutoScrolling.value

        selectedPage.value = position

        kickOffJob()
    }

    fun playButtonClicked() {
        kickOffJob()
    }

    fun pauseButtonClicked() {
        job?.cancel()

        playing.value = false
    }

    fun signInClicked() {
        eventFlow.value = EventFlow.LOGIN_PRESSED
    }

    fun createAccountClicked() {
        eventFlow.value = EventFlow.CREATE_ACCOUNT_PRESSED

        eventFlow.value = EventFlow.NONE
    }

    override fun onCleared() {
        job?.cancel()

        super.onCleared()
    }

    fun viewResumed() {
        kickOffJob()
    }

    /**
     * Stops the ticker but leaves playing unchanged, unlike pauseButtonClicked.
     */
    fun viewPaused() {
        job?.cancel()
    }

    companion object {
        @JvmField
        internal val PAGE_INTERVAL_MILLISECONDS = TimeUnit.SECONDS.toMillis(5) + 400L
    }
}
