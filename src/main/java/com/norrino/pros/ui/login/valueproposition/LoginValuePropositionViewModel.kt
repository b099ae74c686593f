/*
 * Runs the welcome carousel screen's state: a timer coroutine advances `selectedPage` through
 * `pages` and wraps back to the first page, while the CTA handlers log analytics and set
 * `eventFlow` for the UI to act on. Only one timer runs at a time. `kickOffJob` cancels the
 * previous timer before starting a new one, and every resume, restart or user page change goes
 * through it, so the countdown starts fresh each time.
 */
package com.norrino.pros.ui.login.valueproposition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.concurrent.TimeUnit

@HiltViewModel
class LoginValuePropositionViewModel @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    companion object {
        private const val SNOWPLOW_APP_WELCOME_CAROUSEL_SCREEN_NAME = "app welcome carousel"
        private const val SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_TAPPED = "app welcome carousel screen CTA tapped"
        private const val SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_SIGN_IN = "Sign in"
        private const val SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_CREATE_ACCOUNT = "Create account"

        /**
         * 5000 ms plus 400 ms gives 5400 ms, used both before the first advance and between later
         * ones.
         */
        private val PAGE_INTERVAL_MILLISECONDS = TimeUnit.SECONDS.toMillis(5) + 400
    }

    private var job: Job? = null

    enum class EventFlow {
        NONE,
        LOGIN_PRESSED,
        CREATE_ACCOUNT_PRESSED,
    }

    /**
     * `NONE` means no CTA tap is pending.
     */
    val eventFlow = MutableStateFlow(EventFlow.NONE)

    val pages = MutableStateFlow(
        listOf(
            ValuePropositionPage.GetLeadsPage,
            ValuePropositionPage.GetOrganizedPage,
            ValuePropositionPage.GetReviewsPage
        )
    )
    /**
     * Index into `pages`, starting at the first page.
     */
    val selectedPage = MutableStateFlow(0)
    val playing = MutableStateFlow(true) // is the value prop page scrolling on its own

    /**
     * Set to true only for the moment the timer changes `selectedPage`, so observers can tell a
     * timer advance from a user selection.
     */
    val isAutoScrolling = MutableStateFlow(true)

    init {
        kickOffJob()
    }

    fun kickOffJob() {
        job?.cancel()
        job = flow {
            delay(PAGE_INTERVAL_MILLISECONDS)
            while (true) {
                emit(0) // trigger time to move to next page
                delay(PAGE_INTERVAL_MILLISECONDS)
            }
        }.onEach {
            isAutoScrolling.value = true
            // With three pages, index 2 gives 3, which is not below the size, so the page wraps to
            // 0.
            val newIndex = selectedPage.value + 1
            if (pages.value.size > newIndex) {
                selectedPage.value = newIndex
            } else {
                selectedPage.value = 0
            }
            isAutoScrolling.value = false
        }.launchIn(viewModelScope)
        // Set even when called from `selectPage` or the resume methods, so any restart turns
        // `playing` back on.
        playing.value = true
    }

    fun logScreen() {
        // A page view is tracked for each emitted entity id equal to -1. An error is logged and
        // ends the collection.
        spInfoRepository.getEntityIdFlow()
            .onEach {
                if (it == -1L) {
                    analyticsInterface.trackPageView(SNOWPLOW_APP_WELCOME_CAROUSEL_SCREEN_NAME)
                }
            }
            .catch {
                Timber.e(it)
            }
            .launchIn(viewModelScope)
    }

    fun onSignInClicked() {
        analyticsInterface.trackDescribed(
            description = SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_TAPPED,
            entities = listOf(ComponentAttributes(SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_SIGN_IN))
        )
        eventFlow.value = EventFlow.LOGIN_PRESSED
    }

    fun onCreateAccountClicked() {
        analyticsInterface.trackDescribed(
            description = SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_TAPPED,
            entities = listOf(ComponentAttributes(SNOWPLOW_APP_WELCOME_CAROUSEL_CTA_CREATE_ACCOUNT))
        )
        eventFlow.value = EventFlow.CREATE_ACCOUNT_PRESSED
        // The value is reset to `NONE` right after `CREATE_ACCOUNT_PRESSED` is set.
        eventFlow.value = EventFlow.NONE
    }

    /**
     * Restarting the timer here means the next automatic advance comes a full interval after the
     * user's choice.
     */
    fun selectPage(position: Int) {
        selectedPage.value = position
        kickOffJob()
    }

    fun pauseAutoScroll() {
        // Unlike `stopAutoScroll`, this also clears `playing`.
        job?.cancel()
        playing.value = false
    }

    fun restartAutoScroll() {
        kickOffJob()
    }

    // Stops the auto scroll without changing the playing state
    fun stopAutoScroll() {
        job?.cancel()
    }

    fun resumeAutoScroll() {
        kickOffJob()
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
}
