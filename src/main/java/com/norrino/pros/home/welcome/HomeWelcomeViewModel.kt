/*
 * Backs the home welcome card. load() fetches representative info, picks visibility and contact
 * fields by support level, and publishes them through a StateFlow. The click handlers log
 * analytics and send one-off events through a SharedFlow. Steps before flowOn run on the IO
 * dispatcher, while postEvent emits from viewModelScope. load() should run before the click
 * handlers, since they read contact details from the current state.
 */
package com.norrino.pros.home.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.home.welcome.data.HomeWelcomeEvent
import com.norrino.pros.home.welcome.data.HomeWelcomeUiState
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.model.SupportLevel
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
internal class HomeWelcomeViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoRepository: SpInfoRepository,
    private val representativeManager: RepresentativeManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts hidden with no contact data, so the card stays off until load() succeeds; update()
     * swaps values atomically, so the IO-side chains can write it.
     */
    private val mutableHomeWelcomeUiState = MutableStateFlow(HomeWelcomeUiState())
    val homeWelcomeUiState = mutableHomeWelcomeUiState.asStateFlow()

    /**
     * Has no replay and no buffer, so an event posted while nothing collects is not kept, and emit
     * waits for the current collectors.
     */
    private val mutableEvent = MutableSharedFlow<HomeWelcomeEvent>()
    val event = mutableEvent.asSharedFlow()

    fun onCallClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.HOME.description,
            "Onboarding Rep Card Call CTA".lowercase()
        )
        // Until load() has filled the state, the phone number sent here is null.
        postEvent(HomeWelcomeEvent.CallButtonClicked(mutableHomeWelcomeUiState.value.phoneNumber))
    }

    fun onEmailClicked() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.HOME.description,
            "Onboarding Rep Card Email CTA".lowercase()
        )
        // Each call starts a new collection, and every value the entity-id flow emits posts
        // another EmailButtonClicked; a null email is sent as an empty string.
        spInfoRepository.entityIdFlow
            .map { entityId ->
                postEvent(
                    HomeWelcomeEvent.EmailButtonClicked(
                        mutableHomeWelcomeUiState.value.emailAddress ?: "",
                        entityId
                    )
                )
            }
            .catch { throwable ->
                Timber.e(throwable)
                // Reports failures from the entity-id flow or the map step with a toast that has
                // no message.
                postEvent(HomeWelcomeEvent.ShowErrorToast())
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun load() {
        // runCatching turns a failed fetch into a Result, so getOrThrow below rethrows it inside
        // the chain, where catch hides the card.
        flow { emit(runCatching { representativeManager.getRepresentativeInfoSuspending() }) }
            .onEach { result ->
                result.getOrThrow().run {
                    // Both F28 levels show the card with the same fields and differ only in the
                    // analytics label; phoneNumber, emailAddress and message come from the fetched
                    // info, the receiver of run.
                    when (supportLevel) {
                        SupportLevel.F28_WITH_REP -> {
                            analyticsInterface.trackEvent(
                                AnalyticsScreenLocation.HOME.description,
                                "Onboarding Rep Card F28WithRep Displayed".lowercase()
                            )

                            mutableHomeWelcomeUiState.update {
                                it.copy(
                                    showRepCard = true,
                                    phoneNumber = phoneNumber,
                                    emailAddress = emailAddress,
                                    message = message
                                )
                            }
                        }

                        SupportLevel.F28_NO_REP -> {
                            analyticsInterface.trackEvent(
                                AnalyticsScreenLocation.HOME.description,
                                "Onboarding Rep Card F28NoRep Displayed".lowercase()
                            )

                            mutableHomeWelcomeUiState.update {
                                it.copy(
                                    showRepCard = true,
                                    phoneNumber = phoneNumber,
                                    emailAddress = emailAddress,
                                    message = message
                                )
                            }
                        }

                        // Hides the card but leaves any earlier contact fields in place.
                        SupportLevel.POST_28 -> {
                            mutableHomeWelcomeUiState.update {
                                it.copy(showRepCard = false)
                            }
                        }
                    }
                }
            }
            .catch {
                // Any failure, from the fetch or from the branches above, hides the card.
                mutableHomeWelcomeUiState.update {
                    it.copy(showRepCard = false)
                }
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    private fun postEvent(event: HomeWelcomeEvent) {
        // Launching here keeps callers from suspending, and pending emits are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            mutableEvent.emit(event)
        }
    }
}
