package com.norrino.pros.leaddetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.karumi.dexter.PermissionToken
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.contactsmanager.LeadContactExporter
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsUiState
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.utilities.kotlinextensions.ifNullOrEmpty
import com.norrino.sharedcomponents.QuickMessageUseCase
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
@Instrumented
class LeadDetailsViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val spInfoManager: SpInfoManager,
    private val reviewsManager: ReviewsManager,
    private val contactsManager: LeadContactExporter,
    private val staticMapBuilder: MapboxStaticMap.Builder,
    private val shouldShowSendQuickMessageView: QuickMessageUseCase,
    private val analyticsInterface: AnalyticsInterface,
    private val proLeadQualitySurveyManager: ProLeadQualitySurveyTracker,
    private val autoDismissNotificationUseCase: AutoDismissNotificationUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.MoreActionsListener {

    // save for use later
    private var leadData: LeadData? = null

    private var showMenuItemAddToContacts = false

    private var showNextStepsBottomSheet = false

    private val _uiState = MutableStateFlow(LeadDetailsUiState())

    /**
     * There is no replay, so events sent while nothing collects are dropped; up to five more are
     * buffered for a slow collector.
     */
    private val _events = MutableSharedFlow<LeadDetailsAction>(extraBufferCapacity = 5)

    /**
     * A missing "templateId" argument defaults to 0L.
     */
    private val pushTemplateId: Long = savedStateHandle.get<Long>("templateId") ?: 0L

    private val _asyncInfoSection = MutableStateFlow(LeadDetailsAdapterItem.InfoSection())

    private fun trackInsightView() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description)
        analyticsInterface.trackScreenEnd(AnalyticsScreenLocation.LEAD_DETAILS_INSIGHT.description)
    }

    /**
     * The dialog callbacks resume or cancel the pending permission request once the user answers.
     */
    private fun emitPermissionEvent(permissionToken : PermissionToken) =
        sendEvent(LeadDetailsAction.ShowContactsPermissionRequest(
            onContinue = { permissionToken.continuePermissionRequest() },
            onCancel = { permissionToken.cancelPermissionRequest() }
        ))

    /**
     * Only a permanent denial shows the rationale pointing to settings; any other denial sends no
     * event.
     */
    private fun showPermissionDeniedDialog(permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            sendEvent(
                LeadDetailsAction.ShowContactsPermissionRationale(
                    onOpenSettings = { sendEvent(LeadDetailsAction.NavigateToContactsPermissionSettings) },
                    onCancel = { }
                )
            )
        }
    }

    private fun contactPermissionGranted() {
        // Takes only the first emitted value; any error is logged by catch and never reaches
        // viewModelScope.
        flow<Unit> {
            val contactExists = getContactPermissionFlow()
                .first()
            // An existing contact informs the user instead of opening the insert screen, so a
            // duplicate is not created.
            if (contactExists) {
                sendEvent(LeadDetailsAction.InformContactAlreadyExists)
                onContactAlreadyExists()
            } else {
                emitContactsEvent()
            }
        }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    private fun loadLeadData(): Flow<LeadData> = flow {
        // Blocks the io thread until the Single resolves; a null lead throws NullPointerException
        // out of the flow.
        val lead = leadDetailsManager.getLeadById(leadId).blockingGet()!!

        val leadData = LeadData(lead, Companion.LeadData.LoadedFrom.API)
        emit(leadData)
    }.flowOn(dispatcherProvider.io)

    private fun determineWhichMenuItemsToShow() {
        // Set before the permission result is known, so the menu item shows however the check
        // ends.
        showMenuItemAddToContacts = true
        sendEvent(LeadDetailsAction.CheckPermissionToReadContacts(::contactPermissionGranted))
    }

    /**
     * Credits can be requested unless the BlockCreditsForSP attribute is set.
     */
    private fun canRequestCredits(): Boolean = !spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)

    private fun buildStaticMap(
        locationResult: LocationResult
    ): Result<LeadDetailsAdapterItem.InfoSection.MapImage, Throwable> {
        // Fixed style, retina scale and zoom 10.7, centred on the lead location; the result is
        // always Ok.
        val mapBuilder = staticMapBuilder
            .styleId("light-v10")
            .cameraPoint(locationResult.point)
            .retina(true)
            .cameraZoom(10.7)
        return Result.Ok(LeadDetailsAdapterItem.InfoSection.MapImage(mapBuilder, true))
    }

    private fun onAutoStatusBannerClicked() {
        sendEvent(LeadDetailsAction.ShowAutoStatusUpdatesInfo)
    }

    private fun onAutoStatusBannerDismissed() {
        // Hides the banner in UI state first, then records the dismissal, then tracks it as both
        // an action and a component dismiss.
        _asyncInfoSection.update { it.copy(showAutoStatusBanner = false) }
        autoDismissNotificationUseCase.dismiss()
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            AnalyticsScreenLocation.LEADS_DETAILS_AUTO_STATUS_DISMISSAL.description
        )
        analyticsInterface.trackComponentEvent(
            ComponentDismiss(),
            listOf(
                ComponentAttributes(
                    componentName = AnalyticsUserAction.AUTOMATED_STATUS_UPDATES_BANNER.description
                )
            )
        )
    }

    private fun callFromLeadDetails() {
        callConsumer("Lead Details: Call")
    }

    private fun messageFromLeadDetails() {
        messageConsumer("Lead Details: Message button")
    }

    private fun textFromLeadDetails() {
        textConsumer("Lead Details: Text")
    }

    private fun emailFromLeadDetails() {
        emailConsumer("Lead Details: Email")
    }

    // Falls back to a generic "homeowner" label when the consumer's first name is missing
    private fun newPhotoMessage(): String =
        resourceProvider.getString(
            R.string.pipeline_new_photo_message,
            leadData?.spLead?.consumerFirstName.ifNullOrEmpty { resourceProvider.getString(R.string.homeowner) }
        )

    private fun findContactIdForLead(): Single<String> {
        // Missing names become empty strings. No match and any lookup error both map to "", so the
        // Single never errors.
        val firstName = leadData?.spLead?.consumerFirstName ?: ""
        val lastName = leadData?.spLead?.consumerLastName ?: ""
        return contactsManager.findContactId(firstName, lastName)
            .toSingle("")
            .onErrorReturnItem("")
    }

    private fun emitContactsEvent() {
        // Copied to a local so the null check holds for the mutable property.
        val currentLeadData = leadData
        if (currentLeadData != null) {
            this.sendEvent(LeadDetailsAction.NavigateToAddContact(contactsManager.buildInsertContactIntent(currentLeadData.spLead)))
        } else Timber.d("no lead data")
    }

    private fun emitLeadDataEvent() {
        val currentLeadData = leadData
        if (currentLeadData != null) {
            sendEvent(LeadDetailsAction.NavigateToCreditTicketRequest(currentLeadData.spLead))
        } else Timber.d("no lead data")
    }
}
