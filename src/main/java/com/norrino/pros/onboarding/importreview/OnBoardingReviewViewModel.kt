/*
 * Drives the onboarding screen for importing Google reviews and for requesting open reviews by
 * email, and publishes every outcome through one state flow. Each public action collects a
 * repository or manager flow in viewModelScope. It sets Loading when collection starts, maps each
 * emitted value to a screen state, and turns errors into an error state or a log entry. It sets
 * StopLoading when the flow ends. The status check and the auth-URL request keep their Job, so a
 * repeat call cancels the earlier run; parseAuthCode pulls the callback values out and hands them
 * to postAccessCode.
 */
package com.norrino.pros.onboarding.importreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.network.AlRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleCode
import com.norrino.pros.ratingsandreviews.importreview.repository.Origin
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.ratingsandreviews.requestreviewsummary.ImportGoogleReviews
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * All methods write to the same _viewState, so whichever action emits last decides what the screen
 * shows.
 */
@HiltViewModel
class OnBoardingReviewViewModel @Inject constructor(
    private var importGoogleReviewsRepository: GoogleReviewRepository,
    var analyticsInterface: AnalyticsInterface,
    val splitRepository: SplitRepository,
    val alRepositoryProvider: AlRepository,
    val spInfoManager: SpInfoManager,
    private val reviewsManager: ReviewsManager
) :
    ViewModel() {

    /**
     * Handle of the running status check; checkGoogleReviewStatus cancels it before starting a new
     * one.
     */
    private var getGoogleReviews: Job? = null
    /**
     * Handle of the running auth-URL request, replaced the same way by importGoogleReviewsClicked.
     */
    private var ssoWithGoogleJob: Job? = null

    /**
     * Starts as Loading before any action runs; only this class writes it, while the screen reads
     * viewState.
     */
    private val _viewState =
        MutableStateFlow<ImportReviewState>(ImportReviewState.Loading)
    val viewState: StateFlow<ImportReviewState> = _viewState

    /**
     * Gates the import option on two checks: a valid session and the OnTreatment split group.
     * Either failure throws, the catch only logs it at debug level, and the state goes from
     * Loading straight to StopLoading without showing any import option.
     */
    fun checkGoogleReviewStatus() {
        getGoogleReviews?.cancel()
        getGoogleReviews = flow {
            // Only the first value of the session stream is read; null counts as not valid.
            val sessionValid = alRepositoryProvider.observeSessionValid().first()

            if (sessionValid == true) {
                emit(true)
            } else {
                throw Exception("User is not authed with OIDC for Google reviews")
            }
        }

            .map {
                val treatment = splitRepository.getTestGroup(
                    splitTest = SplitTest.GOOGLE_REVIEWS
                )

                val isTestGroup = when (treatment) {
                    SplitTreatment.OnTreatment -> true
                    else -> false
                }
                // Any treatment other than OnTreatment throws, ending the flow before the
                // repository is asked for its code.
                return@map when {
                    isTestGroup -> {
                        true
                    }
                    else -> {
                        throw Exception("User is not in test group for Google reviews")
                    }
                }
            }

            .map {
                return@map when (!it) {
                    true -> ImportGoogleReviews.UNKNOWN
                    false -> {
                        // Only IMPORT offers importing; every other code shows the delete option.
                        when (importGoogleReviewsRepository.importGoogleCode()) {
                            ImportGoogleCode.IMPORT -> {
                                ImportGoogleReviews.SHOW_IMPORT
                            }

                            else -> {
                                ImportGoogleReviews.SHOW_DELETE
                            }
                        }
                    }
                }
            }

            .onStart {
                _viewState.value =
                    ImportReviewState.Loading
            }

            .onEach {
                // SHOW_IMPORT and UNKNOWN both map to ShowImportGoogleReviews(true); SHOW_DELETE
                // maps to false.
                _viewState.value = when (it) {
                    ImportGoogleReviews.SHOW_IMPORT -> {
                        ImportReviewState.ShowImportGoogleReviews(true)
                    }

                    ImportGoogleReviews.SHOW_DELETE -> {
                        ImportReviewState.ShowImportGoogleReviews(false)
                    }

                    ImportGoogleReviews.UNKNOWN -> {
                        ImportReviewState.ShowImportGoogleReviews(true)
                    }
                }
            }
            .catch { Timber.Forest.d(it) }
            .onCompletion {
                _viewState.value =
                    ImportReviewState.StopLoading
            }

            .launchIn(viewModelScope)
    }

    /**
     * Records the screen event first, then requests the auth URL for the onboarding origin; a null
     * URL is passed on as an empty string.
     */
    fun importGoogleReviewsClicked() {
        trackImportScreenView()
        ssoWithGoogleJob?.cancel()
        ssoWithGoogleJob = importGoogleReviewsRepository
            .getAuthUrl(Origin.ONBOARDING)

            .onStart {
                _viewState.value =
                    ImportReviewState.Loading
            }

            .onEach {
                _viewState.value = ImportReviewState.ShowExternalBrowser(it.orEmpty())
            }

            .catch {
                // Unlike the status check, failures here reach the user as a generic SSO error.
                Timber.Forest.e(it)
                _viewState.value = ImportReviewState.ShowSsoGenericError
            }

            .onCompletion {
                _viewState.value =
                    ImportReviewState.StopLoading
            }

            .launchIn(viewModelScope)
    }

    /**
     * Parses the auth code and the origin from the OAuth callback data.
     *
     * The code is the text between "code=" and the following "&". The origin is the
     * digit right before "&code=", or 0 when there is none.
     */
    fun parseAuthCode(data: String) {
        // The pattern is lazy, so the match stops at the first "&" after "code=". For
        // "3&code=abc&state=x&" the code becomes "abc". With no "&"
        // after "code=", the code is "".
        val pattern = Pattern.compile("code=.*?&")
        val matcher = pattern.matcher(data)
        val code = if (matcher.find()) {
            var stringToReturn = matcher.group()
            // Remove "code=" at the beginning
            stringToReturn = stringToReturn.drop(5)
            // Remove "&" at the end
            stringToReturn = stringToReturn.dropLast(1)
            stringToReturn
        } else {
            ""
        }

        // The origin is the last character before the first "&code=": "3&code=abc&" gives '3' and
        // so 3. If that character is not a digit the result is 0, and without "&code=" the last
        // character of the whole string is read instead.
        val currentOrigin = data.split("&code=").firstOrNull()?.last().toString().toIntOrNull() ?: 0

        postAccessCode(code, currentOrigin)
    }

    /**
     * Navigates with the given origin only when the submit flow emits exactly true; false or null
     * shows the generic error. This collection is not kept in a Job, so a later call does not
     * cancel it.
     */
    fun postAccessCode(authCode: String, originValue: Int) {
        importGoogleReviewsRepository
            .submitAuthCode(authCode)

            .onStart {
                _viewState.value =
                    ImportReviewState.Loading
            }

            .onEach {
                _viewState.value = if (it == true) {
                    ImportReviewState.NavigateToImportGoogleReviewsScreen(originValue)
                } else {
                    ImportReviewState.ShowSsoGenericError
                }
            }

            .catch {
                Timber.Forest.e(it)
                _viewState.value =
                    ImportReviewState.ShowSsoGenericError
            }

            .onCompletion {
                _viewState.value =
                    ImportReviewState.StopLoading
            }

            .launchIn(viewModelScope)
    }

    /**
     * Builds the request from the signed-in profile, using its entityId for both id fields and the
     * trimmed email, with the two middle fields left null.
     */
    fun requestOpenReviewByEmail(emailText: String) {
        val profile = spInfoManager.requireSpInfo()
        val body = OpenReviewPostBody(profile.entityId.toInt(), profile.entityId.toInt(), null, null, emailText.trim())
        reviewsManager.requestOpenReviewByEmail(body)
            .onStart {
                _viewState.value =
                    ImportReviewState.Loading
            }

            .onEach {
                // A response counts as failed when errorMessage has any non-blank text, even if
                // the call itself succeeded; its title and message are passed on.
                _viewState.value = if (it.errorMessage.isNullOrBlank().not()) {
                    ImportReviewState.RequestOpenReviewByEmailError(it.errorTitle, it.errorMessage)
                } else {
                    ImportReviewState.RequestOpenReviewByEmailSuccess
                }
            }

            .catch {
                Timber.Forest.e(it)
                // A thrown error uses the error state with no title or message.
                _viewState.value =
                    ImportReviewState.RequestOpenReviewByEmailError()
            }

            .onCompletion {
                _viewState.value =
                    ImportReviewState.StopLoading
            }

            .launchIn(viewModelScope)
    }

    /**
     * Also called by importGoogleReviewsClicked before each auth request.
     */
    fun trackImportScreenView() {
        analyticsInterface.trackScreenEvent(
            screenName = AnalyticsScreenLocation.REVIEWS.description,
            description = AnalyticsScreenLocation.IMPORT_GOOGLE_REVIEWS.description
        )
    }
}
