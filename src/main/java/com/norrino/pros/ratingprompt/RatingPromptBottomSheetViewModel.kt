package com.norrino.pros.ratingprompt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.apprating.RateThisAppRepository
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The app rating sheet: a thumbs up sends the pro to the store, a thumbs down offers a feedback
 * email or support. Either thumb counts as this version rated, so the sheet is not shown again
 * for this version or within the repository's waiting time.
 */
@HiltViewModel
class RatingPromptBottomSheetViewModel @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val rateThisAppRepository: RateThisAppRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _actions = MutableSharedFlow<RatingPromptAction>()

    /**
     * What the sheet does next: open the store, open the feedback email, open support, show an
     * error or close.
     */
    val actions: SharedFlow<RatingPromptAction> = _actions.asSharedFlow()

    fun onAction(action: RatingPromptAction) {
        analyticsInterface.trackClick(SCREEN, action.toString())
        when (action) {
            RatingPromptAction.ThumbsUpTapped -> {
                saveRated()
                post(action)
            }
            RatingPromptAction.SendFeedBackTapped -> viewModelScope.launch {
                // The entity id goes into the feedback email so support can find the account.
                try {
                    val entityId = withContext(dispatcherProvider.IO) { spInfoRepository.getEntityIdFlow().first() }
                    _actions.emit(RatingPromptAction.SendFeedBackEmailTapped(entityId))
                } catch (e: Exception) {
                    Timber.e(e)
                    _actions.emit(RatingPromptAction.ShowErrorToast())
                }
            }
            RatingPromptAction.CloseTapped, RatingPromptAction.GetSupportTapped -> post(action)
            is RatingPromptAction.SendFeedBackEmailTapped, is RatingPromptAction.ShowErrorToast -> Unit
        }
    }

    /**
     * The thumbs down shows the feedback choices; the rating is saved as for a thumbs up.
     */
    fun onThumbsDownTapped() {
        analyticsInterface.trackClick(SCREEN, "ThumbsDownTapped")
        saveRated()
    }

    private fun saveRated() {
        rateThisAppRepository.saveRatedVersion()
        rateThisAppRepository.saveRatingTimestamp()
    }

    private fun post(action: RatingPromptAction) {
        viewModelScope.launch { _actions.emit(action) }
    }

    private companion object {
        const val SCREEN = "Rating Prompt"
    }
}
