/*
 * Backs the lead details screen by loading one lead and turning it into a single UI state. The
 * lead id and screen flags come from the SavedStateHandle. loadLeadData fetches the lead on the IO
 * dispatcher. loadData caches it in leadData and combines the header, contact, details, notes and
 * history section flows into one LeadDetailsItem exposed as a StateFlow. One-shot navigation,
 * dialogs and permission requests go out as LeadDetailsAction2 values through sendEvent and the
 * events SharedFlow. Menu actions such as contacts, calendar, credit and review requests read the
 * cached leadData, so they only act after a load has emitted. Notes refresh and status changes
 * reload the lead and patch only their own section of the state.
 */
package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.karumi.dexter.PermissionToken
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.connectednumbers.repo.LeadCallTrackingType
import com.norrino.pros.connectednumbers.repo.LeadsConnectedNumbersRepo
import com.norrino.pros.contactsmanager.LeadContactExporter
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.CallTrackingState
import com.norrino.pros.data.callTrackingState
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.leaddetails.AutoDismissNotificationUseCase
import com.norrino.pros.leaddetails.data.ContactInfoSection
import com.norrino.pros.leaddetails.data.HeaderSection
import com.norrino.pros.leaddetails.data.HistoryItem
import com.norrino.pros.leaddetails.data.LeadDetailsAction2
import com.norrino.pros.leaddetails.data.LeadDetailsItem
import com.norrino.pros.leaddetails.data.MapData
import com.norrino.pros.leaddetails.data.MoreOptionsItem
import com.norrino.pros.leaddetails.data.NoteItem
import com.norrino.pros.leaddetails.data.NoteSection
import com.norrino.pros.leaddetails.data.StatusInfo
import com.norrino.pros.leaddetails.data.Tag
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.utilities.kotlinextensions.orZero
import com.norrino.pros.utilities.kotlinextensions.formatCurrency
import com.norrino.pros.utilities.kotlinextensions.prependText
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected view model. Its property initializers run in textual order, and loadData in the
 * init block runs at that point, so leadId, the state flows and the dispatcher must be declared
 * above it.
 */
@HiltViewModel
class LeadDetailsNewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val spInfoRepository: SpInfoRepository,
    internal val leadDetailsManager: LeadDetailsManager,
    internal val oppLeadManager: OpportunityLeadManager,
    private val dateUtility: DateFormatter,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val staticMapBuilder: MapboxStaticMap.Builder,
    private val connectedNumbersRepo: LeadsConnectedNumbersRepo,
    internal val analyticsInterface: AnalyticsInterface,
    private val userPermissionManager: Provider<UserPermissionManager>,
    private val autoDismissNotificationUseCase: AutoDismissNotificationUseCase,
    private val spInfoManager: SpInfoManager,
    private val contactsManager: LeadContactExporter,
    private val eventCreator: CalendarEventCreator,
    private val reviewsManager: ReviewsManager
) : ViewModel() {

    // --- Caches of previously loaded models ---
    private var leadData: LeadData? = null

    // --- Menu visibility flag ---
    private var showMenuItemAddToContacts = false
    /**
     * No replay and no buffer, so emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<LeadDetailsAction2>()

    // --- Parsed EXTRA data ---
    private var leadId: Long = savedStateHandle.get<Long>("leadId") as Long

    // Push-notification metadata; -1 means not set
    internal val pushTemplateId: Long? = savedStateHandle.get<Long>("templateId").takeUnless { it == -1L }
    /**
     * A missing key also ends up null, because get returns null and null is never equal to -1.
     */
    internal val entryPointId: Long? = savedStateHandle.get<Long>("entryPointId").takeUnless { it == -1L }
    /**
     * Required navigation argument: casting an absent value with as Boolean throws, so the screen
     * cannot be created without it.
     */
    val isJobDetails: Boolean = savedStateHandle.get<Boolean>("isJobDetails") as Boolean

    // Renames analytics events for Win Jobs screens
    private var isWinJobs: Boolean = isJobDetails
    /**
     * These three keys are required in the same way as isJobDetails, since each value is cast with
     * as Boolean.
     */
    private val isChasePush: Boolean = savedStateHandle.get<Boolean>("isChasePush") as Boolean
    private val isStatusChange: Boolean = savedStateHandle.get<Boolean>("isStatusChange") as Boolean
    private val isChangedPro: Boolean = savedStateHandle.get<Boolean>("changedPro") as Boolean

    // --- Status options ---
    private val selectableStatuses = listOf(
        LeadStatus.Initial,
        LeadStatus.ContactAndQualify,
        LeadStatus.Selling,
        LeadStatus.Connected,
        LeadStatus.InProgressWon,
        LeadStatus.ClosedWon,
        LeadStatus.ClosedLost
    ).map { status ->
        StatusInfo(
            status,
            getStatusLabel(status),
            getStatusColor(status)
        )
    }

    private var logWinJobs = true

    // --- Lead details UI model ---
    private val _leadDetailsItem = MutableStateFlow(
        LeadDetailsItem(
            noteSection = NoteSection(
                title = resourceProvider.getString(R.string.lead_details_note_title),
            )
        )
    )
    /**
     * Until the first load finishes, the UI sees only this placeholder, whose note section carries
     * just its title.
     */
    val leadDetailsItem = _leadDetailsItem.asStateFlow()

    // --- Loading / error indicators ---
    private val _isLoading = MutableStateFlow(false)
    /**
     * Set true when loadData starts collecting and false when that flow completes or is cancelled.
     */
    val isLoading = _isLoading.asStateFlow()

    private val _isError = MutableStateFlow(false)
    /**
     * Only the catch in loadData writes this flag, and it only sets it to true.
     */
    val isError = _isError.asStateFlow()

    /**
     * Exposed as the read-only SharedFlow type, so the UI can collect events but not emit them.
     */
    val events: SharedFlow<LeadDetailsAction2>
        get() = _events

    /**
     * Starts the first load as soon as the view model is built; leadData stays null until that
     * load emits.
     */
    init {
        loadData()
    }

    @VisibleForTesting
    fun trackAnalyticsEvent(event: String, vararg parameters: Any) {
        // When isWinJobs is set, "Lead Details More: Request Review" is sent as "Job Details More:
        // Request Review". "Mobile Payments" must be replaced before "Mobile Payment"; in the
        // other order it would become "Win Jobs Paymentss".
        val trackableEvent =
            if (isWinJobs) event.replace("Lead Details", "Job Details")
                .replace("Mobile Payments", "Win Jobs Payments")
                .replace("Mobile Payment", "Win Jobs Payments")
            else event
        // Parameters arrive as alternating name and value arguments, for example "SP ID", id,
        // "Lead ID", id.
        val paramMap = buildParamMap(*parameters)
        analyticsInterface.trackClick(AnalyticsScreenLocation.LEAD_DETAILS.description, trackableEvent, paramMap)
    }

    /**
     * Sends one Win Jobs event for each SP id the repository emits, collected on IO in
     * viewModelScope. Errors are logged and end the collection.
     */
    fun logWinJobsEvent(leadData: LeadData) {
        spInfoRepository.getSpId()
            .map { spId ->
                trackAnalyticsEvent("Lead Details: Win Jobs", "SP ID", spId, "Lead ID", leadData.lead.serviceRequestId)
            }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Needs a loaded lead; before the first load only logs. The insert-contact intent is built
     * from the cached lead and handed to the UI as a navigation event.
     */
    fun addToContacts() {
        val leadData = leadData
        leadData?.let {
            sendEvent(LeadDetailsAction2.NavigateToAddContact(contactsManager.buildInsertContactIntent(it.lead)))
        } ?: Timber.d("no lead data")
    }

    /**
     * Same guard as addToContacts: without a cached lead nothing is sent.
     */
    fun navigateToCreditTicketRequest() {
        val leadData = leadData
        leadData?.let {
            sendEvent(LeadDetailsAction2.NavigateToCreditTicketRequest(it.lead))
        } ?: Timber.d("no lead data")
    }

    /**
     * Used as the address click callback of the contact section.
     */
    fun sendAddressEvent(fullAddress: String) {
        sendEvent(LeadDetailsAction2.NavigateToMapDetails(fullAddress))
    }

    // Turns alternating key/value arguments into a map; an odd count yields an empty map
    private fun buildParamMap(vararg args: Any): Map<String, Any> {
        // A LinkedHashMap, so parameters keep their argument order in the tracked map.
        val map = mutableMapOf<String, Any>()
        // ("SP ID", 42, "Lead ID", 7) gives {SP ID=42, Lead ID=7}. A repeated key keeps its last
        // value. No arguments give an empty map.
        if (args.isNotEmpty() && (args.size % 2 == 0))
            for (i in 0 until args.size step 2) {
                // Keys are stringified, so a non-String name still works through toString.
                map[args[i].toString()] = args[i + 1]
            }

        return map
    }

    /**
     * A null note opens the editor for a new note, and a given note opens it for editing.
     */
    fun sendNoteEvent(leadData: LeadData, note: LeadActivity? = null) {
        sendEvent(LeadDetailsAction2.NavigateToEditNote(leadData.lead, note))
    }

    /**
     * Emits true when a matching device contact has a non-blank lookup key.
     */
    fun contactExists(): Flow<Boolean> {
        return flow {
            // blockingGet waits on the Rx Single, so collectors run this with flowOn(IO). If the
            // flow fails, catch ends it without a value, and a caller's first() then throws into
            // that caller's own catch.
            emit(findExistingContact().blockingGet().isNotBlank())
        }.catch {
            Timber.e(it)
        }
    }

    /**
     * Looks up by the cached lead's first and last name, using empty strings before a load. An
     * empty Maybe, a null key or an error all turn into "", so the Single always yields a String
     * and a blank one means no match.
     */
    private fun findExistingContact() =
        contactsManager.findContactLookupKeyAsync(
            leadData?.lead?.consumerFirstName ?: "",
            leadData?.lead?.consumerLastName ?: ""
        ).map { it.orEmpty() }.toSingle("").onErrorReturnItem("")

    /**
     * Geocodes the full address first. It then maps each emission of the call-tracking type to a
     * phone number, so a later type change re-emits the whole section with the same map result.
     */
    fun contactInfoSection(leadData: LeadData): Flow<ContactInfoSection> {
        return getMapResult(leadData.lead.formatFullAddress())
            .flatMapConcat { mapResult ->
                connectedNumbersRepo.leadCallTrackingType().map { callTrackingType ->
                    // No number to show while the connected number is missing; otherwise the first
                    // listed consumer number.
                    val phoneNumber = if (callTrackingType == LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER) ""
                    else leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).firstOrNull()?.number.orEmpty()
                    // Paired so that the next step has both the phone number and the map result
                    // without nesting.
                    phoneNumber to mapResult
                }
            }
            .map { (phoneNumber, mapResult) ->
                val lead = leadData.lead
                // addressLine is the street line and the city/state/zip joined by one space.
                // fullAddress is the form passed back to sendAddressEvent on tap.
                ContactInfoSection(
                    leadName = "${lead.consumerFirstName} ${lead.consumerLastName}",
                    isPhoneNumberExpired = lead.callTrackingState == CallTrackingState.MaskedInactive,
                    leadEmail = lead.consumerEmail.orEmpty(),
                    leadPhoneNumber = phoneNumber,
                    addressLine = "${lead.formatAddressLine()} ${lead.formatCityStateZip()}",
                    fullAddress = lead.formatFullAddress(),
                    mapResult = mapResult,
                    customerComments = lead.consumerComment.orEmpty(),
                    onAddressClick = ::sendAddressEvent
                )
            }
    }

    /**
     * Builds the note section from the lead's notes. Each item's edit click sends that note to the
     * editor.
     */
    fun noteSection(leadData: LeadData): Flow<NoteSection> {
        return flow {
            // The blocking call relies on the caller's IO dispatcher. For example, with 5 notes
            // only the first 3 start visible.
            // Newest notes first.
            val notes = leadData.lead.notes.sortedByDescending { it.modifyDate ?: it.createDate }
                .map { note ->
                    NoteItem(note.activityId, formatActivityDate(note), note.message.orEmpty(), editNoteClick = { sendNoteEvent(leadData, note) })
                }
            // isShowMore needs more than DEFAULT_MAX_NOTES_ITEMS notes, so exactly 3 notes show no
            // toggle. Each item's edit click and the add click send a NavigateToEditNote event.
            emit(
                NoteSection(
                    title = resourceProvider.getString(R.string.lead_details_note_title),
                    notes = notes.mapIndexed { index, note -> note.copy(isVisible = index < DEFAULT_MAX_NOTES_ITEMS) },
                    showMoreText = resourceProvider.getString(R.string.lead_details_note_show_more),
                    isShowMore = notes.size > DEFAULT_MAX_NOTES_ITEMS,
                    showMoreClick = ::toggleNotesExpanded,
                    addNoteClick = { sendNoteEvent(leadData) }
                )
            )
        }.catch {
            // Logging swallows the error, so the flow completes without emitting a section.
            Timber.e(it)
        }
    }

    /**
     * Dexter waits for one of the two token calls. The positive button continues the system prompt
     * and the negative one cancels the request.
     */
    fun showContactsPermissionRationale(token: PermissionToken) {
        // Uses the same title and message as the permanently-denied dialog, with Continue instead
        // of Settings.
        val uiModel = AlertData(
            title = resourceProvider.getString(R.string.contacts_permission_title),
            body = AnnotatedString(resourceProvider.getString(R.string.contacts_permission_message)),
            positiveButtonText = resourceProvider.getString(R.string.continue_string),
            negativeButtonText = resourceProvider.getString(R.string.cancel),
            onPositive = { token.continuePermissionRequest() },
            onNegative = {
                token.cancelPermissionRequest()
            }
        )
        // Shown by the UI through the events flow; the dialog itself holds the token callbacks.
        sendEvent(
            LeadDetailsAction2.ShowAlertData(uiModel)
        )

    }

    /**
     * Hides the banner in local state first, so the UI updates without waiting for the use case,
     * then records the dismissal and tracks it.
     */
    fun dismissAutoStatusNotification() {
        _leadDetailsItem.update { item ->
            item.copy(headerSection = item.headerSection.copy(isShowAutoStatusBanner = false))
        }
        // Any persisted dismissal is left to the use case, which decides based on its split
        // setting.
        autoDismissNotificationUseCase.dismissBannerIfSplitEnabled()
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEADS_DETAILS.description,
            AnalyticsScreenLocation.LEADS_DETAILS_AUTO_STATUS_DISMISSAL.description
        )
    }

    fun removeStatusOption(currentStatus: StatusInfo) {
        // remove relies on StatusInfo equality. A status outside the seven selectable ones
        // leaves the list unchanged.
        val updatedList = selectableStatuses.toMutableList().apply {
            remove(currentStatus)
        }
        // The modal receives the remaining options, for example six of the seven when the current
        // status is Connected.
        sendEvent(
            LeadDetailsAction2.ShowLeadsStatusesModal(updatedList)
        )
    }

    /**
     * With permission already granted, the contact is added at once, with no existence check.
     * Otherwise the UI is asked to request the permission, with the grant, permanent-deny and
     * rationale outcomes wired back here.
     */
    fun onMoreActionsAddToContactsPermissionResponse(allowed: Boolean) {
        if (allowed) {
            addToContacts()
        } else {
            sendEvent(
                LeadDetailsAction2.RequestPermissionToReadContacts(
                    granted = ::contactPermissionGranted,
                    denied = ::showPermanentlyDeniedDialog,
                    shouldShowRationale = ::showContactsPermissionRationale
                )
            )
        }
    }

    /**
     * Only a permanent denial shows a dialog, offering a path to the app's permission settings. A
     * plain denial does nothing.
     */
    fun showPermanentlyDeniedDialog(permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            sendEvent(
                LeadDetailsAction2.ShowAlertData(
                    AlertData(
                        title = resourceProvider.getString(R.string.contacts_permission_title),
                        body = AnnotatedString(resourceProvider.getString(R.string.contacts_permission_message)),
                        positiveButtonText = resourceProvider.getString(R.string.permission_settings_button),
                        negativeButtonText = resourceProvider.getString(R.string.cancel),
                        onPositive = {
                            sendEvent(LeadDetailsAction2.NavigateToContactsPermissionSettings)
                        },
                        onNegative = {
                        }
                    )
                )
            )
        }
    }

    /**
     * The list is rebuilt on every call, so it reflects the current showMenuItemAddToContacts and
     * credit permission.
     */
    fun showMoreOptions() {
        sendEvent(
            LeadDetailsAction2.NavigateToMoreOptions(getMoreOptions())
        )
    }

    /**
     * Runs on IO because contactExists blocks. An existing contact produces an alert and a fresh
     * menu check, which can hide the Add to Contacts item. Otherwise the contact insert is
     * started.
     */
    fun contactPermissionGranted() {
        flow<Unit> {
            val contactExists = contactExists().first()
            if (contactExists) {
                val uiModel = AlertData(
                    title = resourceProvider.getString(R.string.contact_already_exists),
                    positiveButtonText = resourceProvider.getString(R.string.ok),
                    onPositive = {
                    }
                )
                sendEvent(LeadDetailsAction2.ShowAlertData(uiModel))
                determineWhichMenuItemsToShow()
            } else {
                addToContacts()
            }
        }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    // Collapses the notes to the first few when all are shown, otherwise expands them all
    fun toggleNotesExpanded() {
        val noteSection = _leadDetailsItem.value.noteSection

        // all is true for an empty list, so with no notes the collapse branch runs. With five
        // notes all shown, items 0 to 2 stay visible and the text returns to show more. With fewer
        // than five hidden, every note is shown and the text switches to show less.
        val updatedNoteSection = if (noteSection.notes.all { it.isVisible }) {
            noteSection.copy(
                notes = noteSection.notes.mapIndexed { index, note ->
                    note.copy(isVisible = index < DEFAULT_MAX_NOTES_ITEMS)
                },
                showMoreText = resourceProvider.getString(R.string.lead_details_note_show_more)
            )
        } else {
            noteSection.copy(
                notes = noteSection.notes.map { note -> note.copy(isVisible = true) },
                showMoreText = resourceProvider.getString(R.string.lead_details_note_show_less)
            )
        }

        // Only the note section changes, so other sections keep their current state.
        _leadDetailsItem.update { it.copy(noteSection = updatedNoteSection) }
    }

    /**
     * Wraps detailTags so that it joins the other sections in loadData's combine; an exception
     * ends it without a value.
     */
    fun detailsSection(leadData: LeadData): Flow<List<Triple<String, String, Tag?>>> {
        return flow {
            emit(detailTags(leadData))
        }.catch {
            Timber.e(it)
        }
    }

    /**
     * Only the NOTES key triggers work here; any other section name is ignored.
     */
    fun onSectionRefresh(section: String) {
        when (section) {
            NOTES -> {
                refreshNotes()
            }
        }
    }

    /**
     * Shows Add to Contacts by default, then lets updateMenuItems hide it once the UI reports
     * whether read-contacts permission is granted.
     */
    fun determineWhichMenuItemsToShow() {
        showMenuItemAddToContacts = true
        sendEvent(LeadDetailsAction2.CheckPermissionToReadContacts(::updateMenuItems))
    }

    /**
     * Fetches the lead again and rebuilds only the note section. The cached leadData is left as it
     * was.
     */
    fun refreshNotes() {
        loadLeadData()
            .onStart {
                // onStart runs before the fetch starts. It marks the section as refreshing and
                // puts in one visible blank note when the list is empty, so the section has
                // something to render meanwhile.
                _leadDetailsItem.update { currentItem ->
                    val updatedNoteSection = currentItem.noteSection.copy(
                        notes = currentItem.noteSection.notes.ifEmpty {
                            listOf(NoteItem(isVisible = true))
                        },
                        isNoteSectionRefreshing = true
                    )
                    currentItem.copy(noteSection = updatedNoteSection)
                }

                // This wait happens inside onStart, so the lead request only begins about four
                // seconds after the refresh is triggered.
                delay(4000)
            }
            .flatMapLatest { leadData -> noteSection(leadData) }
            .onEach { noteSection ->
                _leadDetailsItem.update { currentItem -> currentItem.copy(noteSection = noteSection) }
            }
            .catch { exception ->
                Timber.e(exception)

                // On failure only the refreshing flag is cleared; the notes shown before the
                // refresh stay in place.
                _leadDetailsItem.update { currentItem ->
                    val updatedNoteSection = currentItem.noteSection.copy(
                        isNoteSectionRefreshing = false
                    )
                    currentItem.copy(noteSection = updatedNoteSection)
                }

                // The message is taken from resources and sent as a one-shot error event.
                sendEvent(LeadDetailsAction2.GenericError(resourceProvider.getString(R.string.something_went_wrong)))
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * A new SimpleDateFormat per call, in the device locale, avoids sharing one formatter across
     * threads. The pattern ends with the time-zone name.
     */
    fun formatDate(date: Date): String {
        return SimpleDateFormat("MMM dd, yyyy, h:mm a z", Locale.getDefault()).format(date)
    }

    /**
     * Launching a coroutine lets non-suspending callers, including UI callbacks, emit into the
     * SharedFlow.
     */
    fun sendEvent(event: LeadDetailsAction2) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The title joins both names, with missing names left empty. A null duration counts as 0,
     * which formatDuration shows as its 1-second minimum.
     */
    fun buildConnectedCallItem(item: LeadActivity, formattedDate: String, leadData: LeadData): HistoryItem {
        // The modify date wins over the create date, and the current time is used when both are
        // missing.
        val date = item.modifyDate ?: item.createDate ?: Date()
        val title = "Called ${leadData.lead.consumerFirstName.orEmpty()} ${leadData.lead.consumerLastName.orEmpty()}"
        val talkTime = formatDuration(item.duration?.toLong().orZero())
        return HistoryItem(date, formattedDate, title, talkTime)
    }

    /**
     * Credits are allowed unless the SP's user attribute blocks them; this gates the credit menu
     * entry.
     */
    fun canUseCredits(): Boolean = !spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)

    /**
     * Reconfigures the injected builder instance itself, so every MapData built here refers to
     * that one builder with its latest camera point. Building the map cannot fail here, so the
     * result is always Ok.
     */
    fun buildMapResult(locationResult: LocationResult): Result<MapData, Throwable> {
        val mapBoxBuilder = staticMapBuilder
            .styleId("light-v10")
            .cameraPoint(locationResult.point)
            .retina(true)
            .cameraZoom(10.7)
        val mapData = MapData(
            mapBoxBuilder,
            true,
            locationResult
        )
        return Result.Ok(mapData)
    }

    fun buildCreditRequestItem(item: LeadActivity, formattedDate: String): HistoryItem? {
        // Lowercased with a fixed US locale, so matching is case-insensitive and unaffected by the
        // device language.
        val activityText = item.activity.orEmpty().lowercase(Locale.US)
        return when {
            // Checked first, so text containing both "status" and "request reason" takes this
            // branch.
            activityText.contains("status") -> {
                val date = item.modifyDate ?: item.createDate ?: Date()
                HistoryItem(date, formattedDate, item.activity.orEmpty(), item.subject.orEmpty())
            }

            // "Credit Request Reason" lowercases to "credit request reason" and matches here, with
            // an empty detail line.
            activityText.contains("request reason") -> {
                val date = item.modifyDate ?: item.createDate ?: Date()
                HistoryItem(date, formattedDate, item.activity.orEmpty(), "")
            }

            else -> {
                Timber.w("Unknown credit request item: \"$activityText\"")
                // A null result lets the caller drop activities it does not recognise.
                null
            }
        }
    }

    /**
     * Reloads the lead, then sets the new status and refetches it, blocking on IO. The header
     * shows a refreshing state for the whole round trip.
     */
    fun updateLeadStatus(newStatus: LeadStatus) {
        loadLeadData()
            .onStart {
                // onStart runs before the first fetch, so the spinner flag is set even if loading
                // fails immediately.
                _leadDetailsItem.update { currentItem ->
                    val updatedHeaderSection = currentItem.headerSection.copy(
                        isHeaderSectionRefreshing = true
                    )
                    currentItem.copy(headerSection = updatedHeaderSection)
                }
            }
            .flatMapLatest { leadData ->
                flow { emit(leadDetailsManager.setLeadStatusAndRefetch(leadData.lead, newStatus).blockingGet()) }
            }
            .onEach { lead ->
                _leadDetailsItem.update { currentItem ->
                    val updatedHeaderSection = currentItem.headerSection.copy(
                        status = findStatusOption(lead!!),
                        isHeaderSectionRefreshing = false
                    )
                    // The header takes the status of the refetched lead rather than newStatus, so
                    // it shows what the server stored. A null refetch throws at the !! and goes
                    // through the catch below.
                    currentItem.copy(headerSection = updatedHeaderSection)
                }
            }
            .catch { exception ->
                Timber.e(exception)

                // Clears the spinner; the header keeps its previous status.
                _leadDetailsItem.update { currentItem ->
                    val updatedHeaderSection = currentItem.headerSection.copy(
                        isHeaderSectionRefreshing = false
                    )
                    currentItem.copy(headerSection = updatedHeaderSection)
                }

                sendEvent(LeadDetailsAction2.GenericError(resourceProvider.getString(R.string.something_went_wrong)))
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * historySection uses this builder for every activity: the activity text is the title and the
     * subject is the detail.
     */
    fun buildActivityItem(item: LeadActivity, formattedDate: String): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.activity.orEmpty(), item.subject.orEmpty())
    }

    /**
     * Only a granted permission can hide the item. A found contact clears the flag, and the next
     * getMoreOptions call picks that up.
     */
    fun updateMenuItems(allowed: Boolean) {
        if (allowed)
            flow<Unit> {
                if (contactExists().first()) {
                    showMenuItemAddToContacts = false
                }
            }
                .catch { Timber.e(it) }
                .flowOn(dispatcherProvider.IO)
                .launchIn(viewModelScope)
    }

    /**
     * 3725 s gives 1 hr, 2 min, 5 sec: "1 hr 2 min 5 sec". 120 s gives "2 min 0 sec". 0 s is shown
     * as "1 sec".
     */
    fun formatDuration(durationSeconds: Long): String {
        // Hours are taken modulo 24, so 90000 s (25 h) counts as 1 hr.
        val hours = TimeUnit.SECONDS.toHours(durationSeconds) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(durationSeconds) % 60

        val hDisplay = if (hours > 0) "$hours hr " else ""
        val mDisplay = if (minutes > 0) "$minutes min " else ""
        // The seconds part is always present. When every unit is zero it is forced to 1, so a talk
        // time never reads as zero.
        val sDisplay = "${if (hours <= 0 && minutes <= 0 && seconds <= 0) 1L else seconds} sec"
        // The "Talk Time: " label is added through prependText.
        return "$hDisplay$mDisplay$sDisplay".prependText("Talk Time: ")
    }

    /**
     * Uses the subject as the title and the details as the body.
     */
    fun buildDetailsItem(item: LeadActivity, formattedDate: String): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.subject.orEmpty(), item.details.orEmpty())
    }

    /**
     * Prefers the modify date and returns "" when neither date is set. This pattern has no time
     * zone and uses a two-digit hour, unlike formatDate.
     */
    fun formatActivityDate(leadActivity: LeadActivity): String {
        val activityDate = leadActivity.modifyDate ?: leadActivity.createDate
        return activityDate?.let { dateUtility.formatWithPattern(it, "MMM d, yyyy, hh:mm a") } ?: ""
    }

    /**
     * Subscription pros get no fee row. Others see a positive fee formatted as currency, and 0.0
     * or below shows the localized "free" text.
     */
    fun buildLeadFeeMap(leadFee: Double): Map<String, String> {
        return if (getProType() != ProTypeManager.ProType.SUBSCRIPTION) {
            val leadFeeString = if (leadFee > 0.0) {
                leadFee.toBigDecimal().formatCurrency()
            } else {
                resourceProvider.getString(R.string.free)
            }

            // The key is the same lead_fee string that detailTags compares against to tag the row
            // as Tag.Lead_Fee.
            mapOf(resourceProvider.getString(R.string.lead_fee) to leadFeeString!!)
        } else {
            emptyMap()
        }
    }

    /**
     * Same mapping as buildDetailsItem: the subject is the title and the details are the body.
     */
    fun buildInfoItem(item: LeadActivity, formattedDate: String): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.subject.orEmpty(), item.details.orEmpty())
    }

    fun getMapResult(addressData: String): Flow<Result<MapData, Throwable>> {
        return flow {
            // A geolocation failure is logged and answered as an error result, so the contact
            // section still loads, without a map.
            val loadedMap = buildMapResult(geoLocatorHelper.geocodeAddress(addressData))
            emit(loadedMap)
        }.catch {
            Timber.e(it)
            emit(Result.Error(it))
        }.flowOn(dispatcherProvider.IO)
    }

    /**
     * The trailing lambda given to HistoryItem tracks a view-email event when it is invoked.
     */
    fun buildEmailItem(item: LeadActivity, formattedDate: String, leadData: LeadData): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.subject.orEmpty(), item.message.orEmpty()) {
            trackAnalyticsEvent("Lead History: View Email")
        }
    }

    // User interactions

    fun requestReview() {
        // Sends two analytics events (the renamed legacy name and the user-action constant), then
        // shows a confirmation dialog and records the modal's screen view.
        trackAnalyticsEvent("Lead Details More: Request Review")
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS.description,
            AnalyticsUserAction.REQUEST_REVIEWS_CLICKED.description
        )
        // Only the positive button sends the request, through handleRequestClosedReview; cancel
        // does nothing.
        val uiModel = AlertData(
            title = resourceProvider.getString(R.string.request_review),
            body = AnnotatedString(resourceProvider.getString(R.string.request_review_confirm)),
            positiveButtonText = resourceProvider.getString(R.string.send_request),
            negativeButtonText = resourceProvider.getString(R.string.cancel),
            onPositive = { handleRequestClosedReview() },
            onNegative = { }
        )
        sendEvent(LeadDetailsAction2.ShowAlertData(uiModel))
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description)
    }

    /**
     * Order: calendar, contacts when flagged, review request, credit when allowed. The list
     * therefore has two to four entries.
     */
    fun getMoreOptions(): List<MoreOptionsItem> {
        return buildList {
            add(
                MoreOptionsItem(
                    title = resourceProvider.getString(R.string.add_to_calendar),
                    icon = R.drawable.ic_settings_appointment_calendar
                ) {
                    addToCalendar()
                }
            )
            // Controlled by determineWhichMenuItemsToShow and updateMenuItems.
            if (showMenuItemAddToContacts) {
                add(
                    MoreOptionsItem(
                        title = resourceProvider.getString(R.string.add_to_contacts),
                        icon = R.drawable.ic_settings_manage_team,
                    ) {
                        onMoreActionsAddToContactsClicked()
                    }
                )
            }
            add(
                MoreOptionsItem(
                    title = resourceProvider.getString(R.string.send_review_request),
                    icon = R.drawable.ic_rating_star_on,
                ) {
                    requestReview()
                }
            )

            // Evaluated on each build, so a change to the SP attribute shows up the next time the
            // menu opens.
            if (canUseCredits()) {
                add(
                    MoreOptionsItem(
                        title = resourceProvider.getString(R.string.request_credit_link),
                        icon = R.drawable.ic_coin,
                    ) {
                        requestCredit()
                    })
            }
        }
    }

    /**
     * Subjects containing "called", in any case, are dropped for extension-mapped leads. Any other
     * subject is always kept as a title-only item.
     */
    fun buildPhoneCallItem(item: LeadActivity, formattedDate: String, leadData: LeadData): HistoryItem? {
        if (item.subject.orEmpty().contains("called", true)) {
            if (!leadData.lead.isExtensionMapped) {
                val date = item.modifyDate ?: item.createDate ?: Date()
                return HistoryItem(date, formattedDate, item.subject.orEmpty())
            }
            Timber.w("Ignoring call record for extension-mapped lead")
            return null
        }
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.subject.orEmpty())
    }

    /**
     * Analytics parameters for the cached lead, or an empty map before the first load.
     */
    fun getLeadData(): Map<String, Any> {
        val leadData = leadData
        return if (leadData != null) LeadData.toAnalyticsMap(leadData.lead) else mutableMapOf()
    }

    // Data transformation
    fun detailTags(leadData: LeadData): List<Triple<String, String, Tag?>> {
        // Leads with no questions list still get the fixed rows.
        val questions = leadData.lead.questions ?: emptyList()
        // Questions are ordered by displaySequence. associate keeps the last value for a repeated
        // title, so the higher-sequence answer wins.
        val rawValuesMap = questions.asSequence()
            .sortedBy { question -> question.displaySequence }
            .associate { question ->
                val questionTitle = question.displayText.orEmpty()
                // A multi-answer question shows one answer per line.
                val questionAnswer = question.answers.joinToString("\n") { a -> a.screenText }
                questionTitle to questionAnswer
            }

        // The lead number row is always filled; a null lead type becomes "" and is filtered out
        // below.
        val fixedValuesMap = mapOf(
            resourceProvider.getString(R.string.lead_number) to leadData.lead.serviceRequestId.toString(),
            resourceProvider.getString(R.string.lead_type) to (leadData.lead.leadTypeDisplayName ?: "")
        )

        val feeMap = buildLeadFeeMap(leadData.lead.leadFee)

        // Later maps override earlier ones, so a fixed or fee entry replaces a question with the
        // same title. Entries with a blank key or value are dropped, for example an unanswered
        // question.
        val combinedMap = (rawValuesMap + fixedValuesMap + feeMap).filterKeys { it.isNotBlank() }
            .filterValues { it.isNotBlank() }

        // Each row is tagged by comparing its key with the same resource strings used to build the
        // fixed rows. Every other row, including all questions, gets a null tag.
        return combinedMap.map { (key, value) ->
            val tag = when (key) {
                resourceProvider.getString(R.string.lead_number) -> Tag.Lead_Number
                resourceProvider.getString(R.string.lead_type) -> Tag.Lead_Type
                resourceProvider.getString(R.string.lead_fee) -> Tag.Lead_Fee
                else -> null
            }
            Triple(key, value, tag)
        }.toList()
    }

    /**
     * Same mapping as buildActivityItem: the activity is the title and the subject is the detail.
     */
    fun buildActivitySubjectItem(item: LeadActivity, formattedDate: String): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.activity.orEmpty(), item.subject.orEmpty())
    }

    /**
     * Tracks the tap with the lead's analytics map and the renamed legacy event, then asks the UI
     * to check the read-contacts permission.
     */
    fun onMoreActionsAddToContactsClicked() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_CONTACTS.description,
            getLeadData()
        )
        trackAnalyticsEvent("Lead Details More: Add to Contacts")
        sendEvent(LeadDetailsAction2.CheckPermissionToReadContacts(::onMoreActionsAddToContactsPermissionResponse))
    }

    /**
     * The same list removeStatusOption sends, returned instead of shown.
     */
    fun getSelectableStatusesExcept(currentStatus: StatusInfo): List<StatusInfo> =
        selectableStatuses.toMutableList().apply { remove(currentStatus) }

    @ColorRes
    fun getStatusColor(status: LeadStatus?): Int = when (status) {
        LeadStatus.Initial -> R.color.status_initial
        LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
        LeadStatus.Connected -> R.color.status_connected
        LeadStatus.Selling -> R.color.status_selling
        LeadStatus.InProgressWon -> R.color.haOrange
        LeadStatus.InvoiceSent -> R.color.status_invoice_sent
        LeadStatus.PaymentReceived -> R.color.status_payment_received
        LeadStatus.EstimateSent -> R.color.status_estimate_sent
        LeadStatus.ClosedWon -> R.color.status_closed_won_job
        LeadStatus.ClosedLost -> R.color.statusUnassignedStroke
        else -> -1
    }

    /**
     * null asks the user to set a status. Any status not listed falls back to the generic closed
     * label.
     */
    fun getStatusLabel(status: LeadStatus?): String =
        resourceProvider.getString(
            when (status) {
                null -> R.string.set_status
                LeadStatus.Initial -> R.string.lead_status_initial
                LeadStatus.ContactAndQualify -> R.string.lead_status_contact
                LeadStatus.Connected -> R.string.lead_status_connected
                LeadStatus.Selling -> R.string.lead_status_selling
                LeadStatus.InProgressWon -> R.string.lead_status_in_progress
                LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
                LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
                LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
                LeadStatus.ClosedWon -> R.string.lead_status_closed_won
                LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
                LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
                else -> R.string.closed
            }
        )

    /**
     * Returns the shared instance when the status is selectable, so a later remove in
     * removeStatusOption matches it. A status such as InvoiceSent gets a new StatusInfo, and
     * removing that leaves all seven options.
     */
    fun findStatusOption(lead: SpLead): StatusInfo {
        val status = LeadStatus.findByLeadMgmtStatus(lead)
        return selectableStatuses.firstOrNull { it.status == status }
            ?: StatusInfo(
                status,
                getStatusLabel(status),
                getStatusColor(status)
            )
    }

    fun buildGenericItem(item: LeadActivity, formattedDate: String): HistoryItem {
        val date = item.modifyDate ?: item.createDate ?: Date()
        return HistoryItem(date, formattedDate, item.activity.orEmpty(), item.subject.orEmpty())
    }

    /**
     * Requires a cached lead and blocks on the review call on IO. A null response or any success
     * value other than false counts as sent, and OK then reloads the screen. success == false
     * shows the server message.
     */
    fun handleRequestClosedReview() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.REQUEST_REVIEW_MODAL.description,
            AnalyticsUserAction.SEND_REQUEST_REVIEW.description
        )
        flow<Unit> {
            // Throwing here sends the flow to its catch, which handles it like any other failure.
            val data = leadData ?: throw Exception("no lead data")
            val response = reviewsManager.requestClosedReview(data.lead.serviceRequestId, data.lead.consumerId)
                .blockingGet()
            if (response?.success != false) {
                analyticsInterface.trackScreenView(AnalyticsScreenLocation.REVIEW_REQUEST_SENT_MODAL.description)
                sendEvent(
                    LeadDetailsAction2.ShowAlertData(
                        AlertData(
                            title = resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
                            positiveButtonText = resourceProvider.getString(R.string.ok),
                            onPositive = { loadData() }
                        )
                    )
                )
            } else {
                sendEvent(
                    LeadDetailsAction2.ShowAlertData(
                        AlertData(
                            title = response?.message ?: "",
                            positiveButtonText = resourceProvider.getString(R.string.ok),
                            onPositive = { }
                        )
                    )
                )
            }
        }
            .catch { exception ->
                Timber.e(exception)
                sendEvent(
                    LeadDetailsAction2.ShowAlertData(
                        AlertData(
                            title = resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1),
                            positiveButtonText = resourceProvider.getString(R.string.ok),
                            onPositive = { sendEvent(LeadDetailsAction2.Finish()) }
                        )
                    )
                )
            }
            .onStart { sendEvent(LeadDetailsAction2.ShowLoadingDialog(R.string.rating_request_send_dialog)) }
            .onCompletion { sendEvent(LeadDetailsAction2.DismissLoadingDialog) }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Emits one header once the banner-visibility check returns. A missing create date is shown as
     * the current time. Tapping the status opens the other options, and closing the banner
     * dismisses it.
     */
    fun headerSection(leadData: LeadData): Flow<HeaderSection> {
        return flow {
            emit(autoDismissNotificationUseCase.isBannerVisible())
        }.map { showAutoStatusBanner ->
            HeaderSection(
                dateReceived = formatDate(leadData.lead.leadCreateDateTime ?: Date()),
                projectTitle = leadData.lead.taskDescription.orEmpty(),
                status = findStatusOption(leadData.lead),
                isShowAutoStatusBanner = showAutoStatusBanner,
                onStatusClick = ::removeStatusOption,
                onAutoDismissCloseClick = ::dismissAutoStatusNotification
            )
        }.catch {
            Timber.e(it)
        }
    }

    /**
     * Keeps the lead's activity order and maps every entry with buildActivityItem; the more
     * specific builders are not applied here.
     */
    fun historySection(leadData: LeadData): Flow<List<HistoryItem>> {
        return flow {
            val activities = leadData.lead.activities
            emit(activities.map { activity -> buildActivityItem(activity, formatActivityDate(activity)) })
        }.catch {
            Timber.e(it)
        }
    }

    /**
     * Tracks both analytics events even when no lead is cached. Only the calendar intent depends
     * on the cache.
     */
    fun addToCalendar() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.LEAD_DETAILS_MENU.description,
            AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR.description,
            getLeadData()
        )
        trackAnalyticsEvent("Lead Details More: Add to Calendar")
        val leadData = leadData
        leadData?.let {
            sendEvent(LeadDetailsAction2.NavigateToAddToCalendar(eventCreator.buildInsertIntent(it.lead)))
        } ?: Timber.d("no lead data")
    }

    /**
     * Stored -1 values are already null, so only positive ids count as a template.
     */
    fun hasPushTemplate(): Boolean = ((pushTemplateId != null) && (pushTemplateId > 0))

    /**
     * Tracks the tap, then delegates to navigateToCreditTicketRequest, which needs a cached lead.
     */
    fun requestCredit() {
        trackAnalyticsEvent("Lead Details More: Request Credit")
        navigateToCreditTicketRequest()
    }

    fun loadData() {
        // Caches each loaded lead, then maps it to the combined section flow. flatMapLatest
        // cancels an older combination when a newer lead arrives.
        loadLeadData()
            .map { leadData ->
                this@LeadDetailsNewViewModel.leadData = leadData
                // combine waits until all five sections have emitted once. A section whose catch
                // swallowed an error never emits, so no item is published for that load.
                combine(
                    headerSection(leadData),
                    contactInfoSection(leadData),
                    detailsSection(leadData),
                    noteSection(leadData),
                    historySection(leadData)
                ) { header, contactInfo, details, notes, history ->
                    LeadDetailsItem(
                        contactInfoSection = contactInfo,
                        questionsAndAnswers = details,
                        noteSection = notes,
                        headerSection = header,
                        records = history
                    )
                }
            }
            .flatMapLatest { it }
            .onEach { leadDetailsItem ->
                delay(500)
                // Replaces the whole item, so local changes such as expanded notes or a hidden
                // banner are reset on every publish.
                _leadDetailsItem.update { leadDetailsItem }
            }
            .onStart { _isLoading.update { true } }
            .onCompletion { _isLoading.update { false } }
            .catch { _isError.update { true } }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    // Flow and coroutine helpers
    fun loadLeadData(): Flow<LeadData> = flow {
        // Blocks on the Rx call on IO through flowOn. A null lead fails at the !!, and each
        // caller's catch handles that.
        val lead = leadDetailsManager.getLead(leadId).blockingGet()!!
        emit(LeadData(lead, LeadData.LoadedFrom.API))
    }.flowOn(dispatcherProvider.IO)

    // Dependency access
    private fun getProType(): ProTypeManager.ProType = userPermissionManager.get().proType

    /**
     * DEFAULT_MAX_NOTES_ITEMS sets how many notes start visible. NOTES is the section key that
     * onSectionRefresh reacts to.
     */
    companion object {
        private const val DEFAULT_MAX_NOTES_ITEMS = 3

        const val LEAD_DETAILS_REFRESH_KEY = "LEAD_DETAILS_REFRESH_KEY"
        const val LEAD_DETAILS_REFRESH_SECTION = "LEAD_DETAILS_REFRESH_SECTION"
        const val NOTES = "NOTES"
        const val TRUNCATED_MAX_LINES = 3
    }

}
