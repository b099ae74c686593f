/*
 * ViewModel for an edit screen holding a company website and five social-media usernames, seeded
 * from the Websites section in the saved state. Each username is kept in a private variable with
 * any URL prefix removed, while uiState mirrors them as a list for the UI. Saving runs in this
 * order: change check, validation of the rebuilt full URLs, then a ProfileManager update whose
 * outcome arrives as one-shot events. initUiState must run before edits are shown, because
 * updateUsername only rewrites entries already in the list.
 */
package com.norrino.pros.profile.websites

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.UrlValidator
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileWebsitesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val urlValidatorProvider: UrlValidator,
    private val profileManager: ProfileManager,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Stays null when the saved state has no "data" entry; then every field starts empty and
     * buildUpdatedWebsites yields null.
     */
    private val data: SectionData.Websites? = savedStateHandle["data"]

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<WebsitesEvent>()
    val event = _event.asSharedFlow()

    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()

    private val _companyWebSiteName = MutableStateFlow(data?.company ?: "")
    val companyWebSiteName = _companyWebSiteName.asStateFlow()

    /**
     * Empty until initUiState fills it.
     */
    private val _uiState = MutableStateFlow<List<SetUsername>>(mutableListOf())
    val uiState = _uiState.asStateFlow()

    private var facebookUsername = data?.facebook.takeUnless { it.isNullOrBlank() }.let { stripUrlPrefix(it) }
    private var linkedinUsername = data?.linkedIn.takeUnless { it.isNullOrBlank() }.let { stripUrlPrefix(it) }
    private var pinterestUsername = data?.pinterest.takeUnless { it.isNullOrBlank() }.let { stripUrlPrefix(it) }
    private var twitterUsername = data?.twitter.takeUnless { it.isNullOrBlank() }.let { stripUrlPrefix(it) }
    private var youtubeUsername = data?.youTube.takeUnless { it.isNullOrBlank() }.let { stripUrlPrefix(it) }

    fun setCompanyWebSiteName(text: String) {
        _companyWebSiteName.value = text
    }

    fun onSaveButtonClicked() {
        // Analytics:
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.WEBSITES.description,
            AnalyticsUserAction.SAVE.description,
        )
        // A second click event is sent with the item-click model, in addition to the screen/action
        // pair above.
        analyticsInterface.trackClick(
            MobileItemClick(
                AnalyticsUserAction.SAVE_WEBSITE_LINKS.description
            )
        )

        // With nothing changed, saving skips validation and the network call and just leaves.
        if (hasChanges()) {
            validateAndSaveWebsites()
        } else {
            postEvent(WebsitesEvent.DiscardChangesAndReturn)
        }
    }

    fun onUsernameChanged(site: SocialMediaSite, enteredText: String) {
        // Picks the setter for the matching variable, so updateUsername stays shared across all
        // five sites.
        val assign: (String) -> Unit = when (site) {
            SocialMediaSite.Facebook -> { username: String -> facebookUsername = username }
            SocialMediaSite.LinkedIn -> { username: String -> linkedinUsername = username }
            SocialMediaSite.Pinterest -> { username: String -> pinterestUsername = username }
            SocialMediaSite.Twitter -> { username: String -> twitterUsername = username }
            SocialMediaSite.YouTube -> { username: String -> youtubeUsername = username }
        }
        updateUsername(site, enteredText, assign)
    }

    // Strip any URL prefix that might have been pasted, so only the username remains.
    private inline fun updateUsername(site: SocialMediaSite, enteredText: String, assign: (String) -> Unit) {
        val cleanUsername = stripUrlPrefix(enteredText)
        assign(cleanUsername)
        // The list is rewritten only when a prefix was actually removed, so the field then shows
        // the cleaned name. Ordinary typing leaves the list as it is.
        if (cleanUsername != enteredText) {
            _uiState.update { setUsernames ->
                setUsernames.map { setUserName ->
                    if (setUserName.site == site) {
                        setUserName.copy(username = cleanUsername)
                    } else {
                        setUserName
                    }
                }
            }
        }
    }

    /**
     * The dialog callbacks are stored in AlertData and run later, when the user presses a button.
     */
    fun onSaveRequested() {
        if (hasChanges()) {
            // User is making changes. Make sure they intend to leave.
            val data = AlertData(
                title = resourceProvider.getString(R.string.save_changes),
                body = AnnotatedString(resourceProvider.getString(R.string.you_made_changes_profile)),
                positiveButtonText = resourceProvider.getString(R.string.save),
                negativeButtonText = resourceProvider.getString(R.string.discard),
                onPositive = { onSaveChangesConfirmed() },
                onNegative = { onDiscardChangesConfirmed() }
            )
            // Sent as an event rather than state, so the dialog is requested once per call.
            postEvent(WebsitesEvent.ShowSaveChangesDialog(data))
        } else {
            // User isn't making any changes. Can just go. No confirmation needed.
            postEvent(WebsitesEvent.DiscardChangesAndReturn)
        }
    }

    private fun onSaveChangesConfirmed() {
        // Analytics:
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.WEBSITES.description,
            AnalyticsUserAction.PROFILE_WEBSITES_SAVE_CHANGES_SAVE.description
        )
        // User has confirmed that they intend to save their changes. Validate entries and save:
        validateAndSaveWebsites()
    }

    private fun onDiscardChangesConfirmed() {
        // Analytics:
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.WEBSITES.description,
            AnalyticsUserAction.PROFILE_WEBSITES_SAVE_CHANGES_DISCARD.description
        )
        // User has confirmed that they intend to discard their changes. Leave without saving:
        postEvent(WebsitesEvent.DiscardChangesAndReturn)
    }

    /**
     * Validation must come first, because buildUpdatedWebsites produces the same URLs that are
     * checked here.
     */
    private fun validateAndSaveWebsites() {
        // Find a url that isn't valid (if any), and show the error modal to the user.
        val invalidUrl = findInvalidUrlMessage()

        // Only the first invalid entry is reported, and the early return keeps anything from being
        // saved.
        invalidUrl?.let { errorTargetName ->
            // Show validation error:
            val data = AlertData(
                title = resourceProvider.getString(R.string.error),
                body = AnnotatedString(
                    resourceProvider.getFormattedString(
                        R.string.profile_websites_error_validation_formatstr,
                        errorTargetName
                    )
                ),
                positiveButtonText = resourceProvider.getString(R.string.ok),
                onPositive = { /* Nothing needs to happen when the error is dismissed. */ }
            )
            postEvent(WebsitesEvent.ShowValidationError(data))
            return
        }

        // URLs are all valid. Update the profile:
        val updatedProfileData = buildUpdatedWebsites()
        // When there was no initial data, nothing is sent: no loading, no event.
        if (updatedProfileData != null) {
            // flowOn below moves updateSection and every operator above it onto the IO dispatcher,
            // while launchIn ties collection to viewModelScope, so clearing the ViewModel cancels
            // the save.
            this@ProfileWebsitesViewModel.profileManager.updateSection(updatedProfileData)
                .onStart {
                    _showLoading.update { true }
                }
                .onCompletion {
                    // Runs on success and on failure, so the spinner is always cleared once the
                    // flow ends.
                    _showLoading.update { false }
                }
                .onEach { updatedProfile ->
                    _event.emit(WebsitesEvent.FinishAndReturn(updatedProfile = updatedProfile))
                }
                .catch { ex ->
                    Timber.e(ex)
                    // Error!
                    val data = AlertData(
                        title = resourceProvider.getString(R.string.error),
                        body = AnnotatedString(resourceProvider.getString(R.string.profile_error_message)),
                        positiveButtonText = resourceProvider.getString(R.string.retry),
                        negativeButtonText = resourceProvider.getString(R.string.cancel),
                        onPositive = { validateAndSaveWebsites() },
                        onNegative = { },
                    )
                    // Retry calls validateAndSaveWebsites again, so it revalidates and sends
                    // whatever values are current at that moment.
                    _event.emit(WebsitesEvent.ShowUpdateError(data))
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(this@ProfileWebsitesViewModel.viewModelScope)
        }
    }

    fun trackScreenView() {
        // Analytics:
        AnalyticsScreenLocation.WEBSITES.run {
            // The screen's description doubles as the event name.
            analyticsInterface.trackEvent(eventName = description)
        }
    }

    fun initUiState() {
        val usernames = buildList {
            // mapOf keeps insertion order, so the list is always Facebook, LinkedIn, Pinterest,
            // Twitter, YouTube. It reads the current variables, so calling it again reflects any
            // edits.
            mapOf(
                SocialMediaSite.Facebook to facebookUsername,
                SocialMediaSite.LinkedIn to linkedinUsername,
                SocialMediaSite.Pinterest to pinterestUsername,
                SocialMediaSite.Twitter to twitterUsername,
                SocialMediaSite.YouTube to youtubeUsername,
            ).forEach { (website, username) ->
                add(SetUsername(website, username))
            }
        }
        _uiState.update { usernames.toMutableList() }
    }

    // Returns the display name of the first entry whose URL isn't valid, if any. Note that
    // the URLs have been constructed using the username on this sequence.
    private fun findInvalidUrlMessage(): String? {
        // Every pair is built up front, but the validator runs lazily and stops at the first
        // failure. The company entry is checked as typed, and the social entries are checked as
        // rebuilt URLs.
        val invalidUrl = sequenceOf(
            _companyWebSiteName.value to resourceProvider.getString(R.string.profile_websites_company),
            buildFullUrl(facebookUsername, SocialMediaSite.Facebook) to "Facebook",
            buildFullUrl(linkedinUsername, SocialMediaSite.LinkedIn) to "LinkedIn",
            buildFullUrl(pinterestUsername, SocialMediaSite.Pinterest) to "Pinterest",
            buildFullUrl(twitterUsername, SocialMediaSite.Twitter) to "Twitter",
            buildFullUrl(youtubeUsername, SocialMediaSite.YouTube) to "YouTube",
        ).firstOrNull { (url, _) ->
            url.isNotEmpty() && urlValidatorProvider.isValidUrl(url).not()
        }
        // Returns the label paired with the failing URL, for example "Twitter", or null when all
        // pass.
        return invalidUrl?.second
    }

    /**
     * Compares against stripped originals, so a missing original and an empty username count as
     * equal. A pasted full URL that strips to the saved name counts as no change.
     */
    private fun hasChanges(): Boolean =
        _companyWebSiteName.value != data?.company ||
                facebookUsername != stripUrlPrefix(data?.facebook) ||
                linkedinUsername != stripUrlPrefix(data?.linkedIn) ||
                pinterestUsername != stripUrlPrefix(data?.pinterest) ||
                twitterUsername != stripUrlPrefix(data?.twitter) ||
                youtubeUsername != stripUrlPrefix(data?.youTube)

    /**
     * emit suspends, so a coroutine lets plain callers send events.
     */
    private fun postEvent(event: WebsitesEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * copy keeps every other field of the original section. Empty usernames are saved as "".
     */
    private fun buildUpdatedWebsites(): SectionData.Websites? =
        data?.copy(
            company = _companyWebSiteName.value,
            facebook = buildFullUrl(facebookUsername, SocialMediaSite.Facebook),
            linkedIn = buildFullUrl(linkedinUsername, SocialMediaSite.LinkedIn),
            pinterest = buildFullUrl(pinterestUsername, SocialMediaSite.Pinterest),
            twitter = buildFullUrl(twitterUsername, SocialMediaSite.Twitter),
            youTube = buildFullUrl(youtubeUsername, SocialMediaSite.YouTube),
        )

    private fun buildFullUrl(username: String?, socialMedia: SocialMediaSite): String =
        username?.takeIf { it.isNotEmpty() }?.let { "https://www.${socialMedia.userPath}$it" } ?: ""

    private fun stripUrlPrefix(fullUrl: String?): String =
        fullUrl
            ?.removePrefix("http://")
            ?.removePrefix("https://")
            ?.removePrefix("www.")
            ?.removePrefix(SocialMediaSite.Facebook.userPath)
            ?.removePrefix(SocialMediaSite.LinkedIn.userPath)
            ?.removePrefix(SocialMediaSite.Pinterest.userPath)
            ?.removePrefix(SocialMediaSite.Twitter.userPath)
            ?.removePrefix(SocialMediaSite.YouTube.userPath)
            ?: ""
}
