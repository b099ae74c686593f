/*
 * Drives the lead details screen. Default loads one lead by id, builds the screen as a list of
 * AdapterItem sections, and picks at most one BottomSheet of contact, appointment or next-step
 * actions, plus ModalSheet reminder pickers. refreshAllData is the central path: it loads the lead
 * into leadData, updates the title, menu and bottom sheet, then combines ten section streams with
 * Observable.combineLatest, filters them by shouldShow and hands the converted rows to the view.
 * leadData, payments, items and the two BehaviorRelays are shared state that the handlers read, so
 * leadData must be loaded or restored before any click handler runs. User actions log events and
 * call managers, then usually end in refreshAllData or a relay update, which re-renders through
 * the same combined stream.
 */
package com.norrino.pros.leaddetails

import android.os.Bundle
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsButtonsItem
import java.util.Date
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem.InfoSection.StatusInfo
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.Result
import com.norrino.sharedcomponents.PhoneCallLog
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.PhoneProvider
import com.norrino.sharedcomponents.QuickMessageUseCase
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.tint
import android.os.Parcelable
import com.norrino.pros.postcall.Reminder
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.leaddetails.LeadDetailsContactNowAction
import com.norrino.pros.analytics.leaddetails.LeadDetailsAction
import com.norrino.pros.analytics.leaddetails.LeadsDetailScreen
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.data.isAngi
import com.norrino.pros.data.isWinJobs
import com.norrino.pros.utilities.LeadCallerViewDelegate
import com.norrino.pros.utilities.abtest.UserAttribute
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import java.util.LinkedHashMap
import android.view.View
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.reviews.ReviewsAction
import com.norrino.pros.analytics.reviews.ReviewsScreen
import com.norrino.pros.data.formatFullAddress
import com.norrino.pros.utilities.kotlinextensions.orFalse
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import retrofit2.HttpException
import com.norrino.pros.data.LeadCreditRequest.CreditRequestStatus
import com.norrino.pros.data.formatAddressLine
import com.norrino.pros.data.formatCityStateZip
import com.norrino.pros.leaddetails.LeadDetailsPresenter2.AdapterItem.InfoSection
import com.norrino.pros.utilities.SimpleDateUtilities
import io.reactivex.Observable
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.geolocator.LocationResult
import com.norrino.pros.utilities.kotlinextensions.defaultIfNullOrEmpty
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.kotlinextensions.orZero
import com.norrino.pros.utilities.kotlinextensions.prepend
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.norrino.pros.data.isCalled
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.data.isEmailed
import com.norrino.pros.data.isUncalled
import com.norrino.pros.data.isClosed
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.utilities.kotlinextensions.format
import kotlin.math.max
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import com.norrino.pros.analytics.leaddetails.LeadDetailsNextSteps
import com.norrino.pros.data.getConsumerFullName
import com.norrino.pros.leaddetails.LeadDetailsPresenter2.BottomSheet.NextSteps
import com.norrino.pros.utilities.kotlinextensions.toHeadlineCase
import com.norrino.pros.utilities.kotlinextensions.toTitleCase
import org.joda.time.Hours
import com.norrino.pros.calendar.webservice.CalendarApiModel
import com.norrino.pros.calendar.webservice.SyncedCalendarApiModel
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.utilities.kotlinextensions.centsToDollars
import java.text.DecimalFormat


/**
 * The contract the lead details view talks to. It joins the bottom-nav presenter with the adapter
 * listener, the more-actions menu and the two reminder-sheet presenter interfaces. It adds
 * lifecycle, refresh, status and call hooks on top.
 */
interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    /**
     * Lets each section decide whether it is rendered; refreshAllData drops any section whose
     * shouldShow returns false. Sections that do not override it are always kept, for example
     * NotesSection and HistorySection even when their lists are empty.
     */
    interface Showable {
        fun shouldShow(): Boolean = true
}

    /**
     * Presenter-side section models. toViewItems turns the ones the adapter can render into
     * LeadDetailsAdapterItem rows, so a new section also needs a case there before it appears on
     * screen.
     */
    sealed class AdapterItem : Showable {

        /**
         * Shown only for a non-win-jobs lead whose appointment exists, has an eventStartDate and
         * is not expired for this lead. For example, an appointment with a null eventStartDate
         * hides the section.
         */
        data class Banner1Section(val appointment: Appointment?, val lead: SpLead, val isWinJobs: Boolean) : AdapterItem() {
            override fun shouldShow(): Boolean =
                appointment != null && !appointment.isExpired(lead) && appointment.eventStartDate != null && !isWinJobs
        }

        /**
         * A spacer of sizeDp, 96 by default. refreshAllData appends one to the end of every
         * rendered list.
         */
        data class EmptySpace(val sizeDp: Int = 96) : AdapterItem() {
            override fun shouldShow(): Boolean = true
        }

        /**
         * -1 marks an unset resource id. shouldShow needs both icon and message set and a
         * non-win-jobs lead, so the all-default instance is never rendered. icon, iconTint and
         * message hold drawable, color and string resource ids.
         */
        data class Banner2Section(
            val icon: Int = -1,
            val iconTint: Int = -1,
            val message: Int = -1,
            val action: Action? = null,
            val isWinJobs: Boolean = false
        ) : AdapterItem() {
            /**
             * An optional tappable text, given as a string resource id, with its callback;
             * toViewItems copies it into the adapter's own Action type.
             */
            data class Action(val text: Int, val onClick: () -> Unit)

            override fun shouldShow(): Boolean = icon != -1 && message != -1 && !isWinJobs
        }

        /**
         * timestamp is the formatted future call-reminder time; a null or empty value hides the
         * section.
         */
        data class FollowUpReminder(val timestamp: String? = null) : AdapterItem() {
            override fun shouldShow(): Boolean = timestamp.isNullOrEmpty().not()
        }

        /**
         * getAppointmentReminderSection sets timestamp only for a future appointment on a day
         * after today; otherwise it is null and the section is hidden.
         */
        data class AppointmentReminder(val timestamp: String? = null) : AdapterItem() {
            override fun shouldShow(): Boolean = timestamp.isNullOrEmpty().not()
        }

        /**
         * The main lead card. refreshLeadInfoSection fills it from the lead. It is emitted again
         * through asyncInfoSection when the map geocode finishes or when displayUpdatedStatus
         * swaps in a new status. The defaults describe an empty card with no map.
         */
        data class InfoSection(
            val status: StatusInfo = StatusInfo(null, "", -1),
            val isAngi: Boolean = false,
            val title: String = "",
            val addressLine1: String = "",
            val addressLine2: String = "",
            val projectDetails: String = "",
            val questionsAndAnswers: List<Triple<String, String, Tag?>> = listOf(),
            val showRequestCredit: Boolean = false,
            val mapResult: Result<MapData, Throwable>? = null,
            val hideStatusBar: Boolean = false,
            val leadDetailsButtons: LeadDetailsButtons = LeadDetailsButtons(),
            val isProApproved: Boolean = false
        ) : AdapterItem() {
            /**
             * getQuestionsAndAnswers sets this only on the consumer email row; toViewItems maps it
             * to the adapter's Tag by constant name.
             */
            enum class Tag {
                Email
}


            /**
             * Carries the static-map builder configured in successfulMapResult and whether a home
             * icon is drawn. This presenter only builds it with showHomeIcon true.
             */
            data class MapData(
                val mapImageBuilder: MapboxStaticMap.Builder,
                val showHomeIcon: Boolean
            )

}

        /**
         * Built by getHistorySection from the lead's activities. It has no shouldShow override, so
         * it is kept even with no records.
         */
        data class HistorySection(val records: List<HistoryItem>) : AdapterItem() {
            /**
             * onDetailClicked is set only for message activities. getHistorySection sets date on
             * every item it keeps, falling back to the current time.
             */
            data class HistoryItem(val timestamp: String, val title: String = "", val message: String = "", val onDetailClicked: (() -> Unit)? = null, val date: Date? = null)
        }

        /**
         * Holds the unread message preview; a blank or null preview hides it. getChatSection
         * passes "" when the lead has no new messages.
         */
        data class ChatSection(val latestMessage: String? = null) : AdapterItem() {
            override fun shouldShow(): Boolean = latestMessage.isNullOrBlank().not()
        }

        /**
         * enabled is true only for a win-jobs lead in InProgressWon or ClosedWon status;
         * toViewItems produces no adapter row for it.
         */
        data class JobRequestPaymentSection(
            val enabled: Boolean = false
        ) : AdapterItem() {
            override fun shouldShow(): Boolean = enabled
        }

        /**
         * Notes in newest-first order from getNotesSection. The section is kept even when empty,
         * because it does not override shouldShow.
         */
        data class NotesSection(
            val notes: List<NoteItem>
        ) : AdapterItem() {

            /**
             * id is the activityId; onEditNoteClicked uses it to find the matching lead activity
             * again.
             */
            data class NoteItem(
                val id: Long,
                val timestamp: String,
                val displayText: String
            )
        }


        /**
         * Emitted through asyncPaymentsSection in stages: first enabled without loading, then
         * loading true, then the rows or a disabled copy on error. Only enabled decides
         * visibility; showRequestPayment also drives the more-actions request-payment item in
         * refreshAllData.
         */
        data class PaymentsSection(
            val enabled: Boolean = false,
            val loading: Boolean = false,
            val showRequestPayment: Boolean = false,
            val items: List<Item> = listOf()
        ) : AdapterItem() {

            override fun shouldShow(): Boolean {
                return enabled
            }

            /**
             * One payment row: statusText, amountColor as a color resource id, the formatted
             * amount, and an optional click handler chosen in refreshPaymentsSectionAsync.
             */
            data class Item(
                val statusText: String,
                val amountColor: Int,
                val amountText: String,
                val onClick: (() -> Unit)?
            )
        }
}


    fun onSwipeRefresh()
    fun onStatusSelected(status: StatusInfo)
    fun onCallStarted()
    /**
     * The finished call's log is handed to the quick-message check.
     */
    fun onCallEnded(phoneCallLog: PhoneCallLog)
    fun saveState(state: Bundle)
    fun restoreState(state: Bundle)
    fun onVideoCallEnded(srOid: Long)
    fun onRetryLoad()
    fun onStart()
    /**
     * Switches the screen to another lead: resets per-lead state, then reloads.
     */
    fun onNewLead(leadId: Long)
    fun onResume()

    /**
     * A null log still runs the check; the use case decides from the lead id and the log.
     */
    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog? = null)

    /**
     * Sheets that can collapse: they carry titles for both states and callbacks fired on each
     * transition. tryToShowBottomSheet reads isExpandedByDefault to pick the initial state, and
     * sheets outside this interface are shown with false.
     */
    interface ExpandCollapseBottomSheet {
        val collapsedTitle: String
        val expandedTitle: String
        val onExpand: () -> Unit
        val onCollapse: () -> Unit

        /**
         * Implementers start expanded unless they override this. Defaults to true via an
         * interface getter; NextSteps and Contact do not override it, so they open expanded.
         */
        val isExpandedByDefault: Boolean
            get() = true
}

    /**
     * Only one bottom sheet shows at a time; _bottomSheet holds it. tryToShowBottomSheet ranks
     * NextSteps and AppointmentReminder above Contact, and Contact above Actions, while None
     * replaces any other sheet.
     */
    sealed class BottomSheet {
        /**
         * No sheet; also the initial value of _bottomSheet.
         */
        object None : BottomSheet()
        /**
         * Built by tryToShowNextStepsBottomSheet. actions maps button labels to handlers in
         * display order, and showRequestPayment is true only for the FinalUpdate variant when
         * payment is allowed.
         */
        data class NextSteps(
            val variant: Variant,
            override val collapsedTitle: String,
            override val expandedTitle: String,
            val actions: Map<String, () -> Unit>,
            override val onExpand: () -> Unit,
            override val onCollapse: () -> Unit,
            val showMessage: Boolean,
            val showRequestPayment: Boolean,
            val onMarkAsCalled: () -> Unit,
            val onMessage: () -> Unit,
            val onCall: () -> Unit,
            val onRequestPayment: () -> Unit,
            val hasConsumerPhoneNumber: Boolean
        ) : BottomSheet(), ExpandCollapseBottomSheet {
            /**
             * FinalUpdate is chosen when the appointment is at least an hour past its reminder or
             * the lead is seven or more days old. Otherwise an uncalled lead gets PostMessage and
             * the rest get PostCall.
             */
            enum class Variant {
                PostCall,
                PostMessage,
                FinalUpdate
            }
        }


        /**
         * The action bar sheet; each Boolean enables one button. tryToShowActionsBottomSheet
         * passes iconizeNonPayButtons the same value as pay.
         */
        data class Actions(
            val call: Boolean,
            val text: Boolean,
            val message: Boolean,
            val email: Boolean,
            val pay: Boolean,
            val iconizeNonPayButtons: Boolean,
            val onCall: () -> Unit,
            val onMessage: () -> Unit,
            val onText: () -> Unit,
            val onEmail: () -> Unit,
            val onPay: () -> Unit
        ) : BottomSheet()

        /**
         * Shown on the appointment day until one hour after the appointment. timestamp is the
         * formatted appointment time, or empty when no reminder exists.
         */
        data class AppointmentReminder(override val collapsedTitle: String,
                                       override val expandedTitle: String,
                                       val timestamp: String,
                                       val showMessage: Boolean,
                                       val onMessage: () -> Unit,
                                       val showText: Boolean,
                                       val onText: () -> Unit,
                                       val showEmail: Boolean,
                                       val onEmail: () -> Unit,
                                       val onCall: () -> Unit,
                                       val onRequestPayment: () -> Unit,
                                       val onEditReminder: () -> Unit,
                                       val hasConsumerPhoneNumber: Boolean,
                                       override val onExpand: () -> Unit,
                                       override val onCollapse: () -> Unit) : BottomSheet(), ExpandCollapseBottomSheet


        /**
         * The contact-now sheet. The same lead-creation timestamp text is used collapsed and
         * expanded. showReminder and timeSinceReminderText matter only in the guided follow-up
         * form.
         */
        data class Contact(
            val collapsedTimestamp: String,
            override val collapsedTitle: String,
            val expandedTimestamp: String,
            override val expandedTitle: String,
            val showMessage: Boolean,
            val onMessage: () -> Unit,
            val showText: Boolean,
            val onText: () -> Unit,
            val showEmail: Boolean,
            val onEmail: () -> Unit,
            val onMarkAsCalled: () -> Unit,
            val onCall: () -> Unit,
            val showReminder: Boolean,
            val onEditReminder: () -> Unit,
            val timeSinceReminderText: String,
            val hasConsumerPhoneNumber: Boolean,

            override val onExpand: () -> Unit,
            override val onCollapse: () -> Unit,

            ) : BottomSheet(), ExpandCollapseBottomSheet
}

    /**
     * leadId and isWinJobs are var because onNewLead and each load can change them. The push
     * context values pushTemplateId, entryPointId, isChasePush, isStatusChange and isChangedPro
     * feed the analytics in attachView, refreshAllData and logWinJobsEvent.
     */
    class Default(
            dependencies: ManagerFactory,
            schedulers: SchedulerProvider,
            coroutines: CoroutineProvider,
            private var leadId: Long,
            private val pushTemplateId: Long?,
            private val entryPointId: Long?,
            internal val resourceProvider: ResourceProvider,
            private val phoneProvider: PhoneProvider,
            private val eventLogger: EventLogger,
            private val leadDetailsManager: LeadDetailsManager,
            private val appPropertyManager: AppPropertyManager,
            private val oppLeadManager: OpportunityLeadManager,
            private val abTestManager: ABTestManager,
            private val paymentManager: PaymentManager,
            private val contactsManager: ContactsManager,
            private val kvStore: KeyValueStore,
            private val dateUtility: DateUtility,
            private val geoLocatorHelper: GeoLocatorHelper,
            private val staticMapBuilder: MapboxStaticMap.Builder,
            private val eventCreator: CalendarEventCreator,
            private val leadCaller: LeadCaller,
            private val calendarManager: CalendarManager,
            private var isWinJobs: Boolean,
            private val localPushNotificationManager: LocalPushNotificationManager,
            private val isChasePush: Boolean,
            private val isStatusChange: Boolean,
            private val isChangedPro: Boolean,
            private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
            private val shouldShowSendQuickMessageView: QuickMessageUseCase
    ) : BaseBottomNavPresenter<LeadDetailsView2>(dependencies, schedulers, coroutines), LeadDetailsPresenter2 {
        companion object {
            private const val LEAD_DATA = "LEAD"
            private const val ON_CALL = "ON_CALL"
            const val STATUS_PROMPT_DAYS_SINCE_LAST_UPDATE = 5

            private const val LEAD = "LEAD"

            /**
             * Pairs the lead with its source so saveState can put it in a Bundle. loadLeadData
             * always tags it API, while restoreState and setLeadForTesting can carry either value.
             */
            @Parcelize
            data class LeadData(val lead: SpLead, val loadedFrom: LoadedFrom) : Parcelable {
                enum class LoadedFrom {API, Persistence}
                fun loadedFromApi(): Boolean = loadedFrom == LoadedFrom.API
            }
}

        // init recreates both relays, so each lead starts with no cached sections. As
        // BehaviorRelays they replay their latest value to the combineLatest subscription made in
        // refreshAllData, so values accepted before it subscribes are not lost.
        private lateinit var asyncInfoSection: BehaviorRelay<AdapterItem.InfoSection>
        private lateinit var asyncPaymentsSection: BehaviorRelay<AdapterItem.PaymentsSection>
        // The last list rendered by refreshAllData; displayUpdatedStatus reads the InfoSection
        // back from it.
        private lateinit var items: List<AdapterItem>
        internal lateinit var leadData: LeadData
        // Set by onCallStarted, cleared in onStart and init, and kept across recreation by
        // saveState and restoreState.
        private var onCall: Boolean = false
        // Loaded in refreshPaymentsSectionAsync and read later by handleRequestPayment and the
        // pending-payment click. It stays empty until the first load finishes, or when payments
        // are disabled.
        private lateinit var payments: List<PaymentV3>
        // Set after a text or email action so the next sheet decision offers next steps; cleared
        // whenever tryToShowNextStepsBottomSheet runs.
        private var shouldShowNextStepsBottomSheet: Boolean = false

        // Statuses the pro can pick from, in display order
        private val selectableStatuses: List<StatusInfo> = listOf(
            LeadStatus.Initial,
            LeadStatus.ContactAndQualify,
            LeadStatus.Selling,
            LeadStatus.InProgressWon,
            LeadStatus.ClosedWon,
            LeadStatus.ClosedLost
        ).map { status ->
            StatusInfo(
                status,
                getStatusDisplayText(status),
                getStatusColor(status)
            )
        }

        // One-shot guard. refreshAllData posts the win-jobs open event only on the first load that
        // finds a win-jobs lead with a pushTemplateId, then clears this. init does not reset it.
        private var logWinJobs: Boolean = true

        // The sheet currently on screen, compared by equality in tryToShowBottomSheet. Calling
        // init with a lead resets it to None through that method.
        private var _bottomSheet: LeadDetailsPresenter2.BottomSheet = LeadDetailsPresenter2.BottomSheet.None

        // Built once from the constructor leadId and sent with the screen metric in attachView;
        // onNewLead does not update it.
        private var initialAdditionalProperties: Map<String, Any> = mutableMapOf("leadId" to leadId)

        // Runs after the property initializers above, so _bottomSheet is already None and the
        // tryToShowBottomSheet(None) call inside init returns at once.
        init {
            init(leadId)
        }

        // True for an approved or on-hold pro whose online booking is active.
        // onViewInCalendarClicked passes it to the device calendar screen.
        private val isCalendarSyncAvailable: Boolean
            get() {
                return (spInfoManager.requireSpInfo().isApproved || spInfoManager.requireSpInfo().isOnHold) &&
                    spInfoManager.requireSpInfo().isOnlineBookingActive
            }

        // Picks the manager check by lead type. Reading this before leadData is set throws
        // UninitializedPropertyAccessException.
        private val canRequestPaymentForThisLead: Boolean
            get() = if (leadData.lead.isAngi) paymentManager.getCanRequestAngiPayment() else paymentManager.getCanRequestPayment()

        // True when the manager finds at least one phone number for the lead.
        private val hasConsumerPhoneNumber: Boolean
            get() = leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isNotEmpty()

        // Recomputed on every read from the SP info and the lead. Example: with
        // showTwilioMessaging false and a nonblank mobile number, text is true and message and
        // email are false. With Twilio messaging on, message is true and text and email are false.
        private val leadDetailsButtons: LeadDetailsButtons
            get() {
                val showTwilioMessaging = spInfoManager.showTwilioMessaging
                // Texting is offered only without Twilio messaging; e-mail only when neither is available
                val canSendText = !showTwilioMessaging &&
                    leadData.lead.unformattedConsumerMobileNumber.orEmpty().isNotBlank()
                val hasPhoneNumber = hasConsumerPhoneNumber
                val canSendEmail = !showTwilioMessaging && !canSendText &&
                    leadData.lead.consumerEmail.orEmpty().isNotBlank()
                // The positional order matches LeadDetailsButtons: call, message, text, email,
                // pay, winJobs. message is simply the Twilio messaging flag.
                return LeadDetailsButtons(
                    hasPhoneNumber,
                    showTwilioMessaging,
                    canSendText,
                    canSendEmail,
                    canRequestPaymentForThisLead,
                    isWinJobs
                )
            }

        // A fresh map on each read, holding the current leadId and the lead's type id; most
        // analytics action and screen metrics attach it.
        private val postGatherInfoProperties: MutableMap<String, Any>
            get() = mutableMapOf(
                Pair("leadId", leadId),
                Pair("leadTypeId", leadData.lead.leadTypeId)
            )

        // The signed-in SP's entity id; requireSpInfo is read on each access.
        private val spId: Long
            get() = spInfoManager.requireSpInfo().entityId

        override val bottomNavItemId: Int = R.id.action_leads

        // Logs the page view on each attach. The page name switches to Job Details for win-jobs
        // leads, experiment properties come from user attributes, and push-open events depend on
        // the three push flags. isWinJobs here is the constructor value until a load updates it.
        override fun attachView(mvpView: LeadDetailsView2) {
            super.attachView(mvpView)

            // Each of the two experiment pairs adds at most one key, with "test" taking precedence
            // over "control". With no attribute set the map stays empty.
            val angiIndicatorProperties = LinkedHashMap<String, Any>()
            if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorTenuredTest)) {
                angiIndicatorProperties["Tenured SP Angies List Indicator"] = "test"
            } else if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorTenuredControl)) {
                angiIndicatorProperties["Tenured SP Angies List Indicator"] = "control"
            }
            if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorUntenuredTest)) {
                angiIndicatorProperties["New SP Angies List Indicator"] = "test"
            } else if (spInfoManager.userAttribute(UserAttribute.SPAngiIndicatorUntenuredControl)) {
                angiIndicatorProperties["New SP Angies List Indicator"] = "control"
            }

            if (isWinJobs) {
                eventLogger.onPageView("Job Details", angiIndicatorProperties)
            } else {
                eventLogger.onPageView("Lead Details", angiIndicatorProperties)
            }

            // Push-open events are logged only for a status-change push, which picks one of four
            // names from isChangedPro and isChasePush. For example, isChangedPro false with
            // isChasePush true logs the status-job chase event.
            if (isStatusChange) {
                if (isChangedPro) {
                    if (isChasePush) {
                        eventLogger.event("Win Jobs Changed Pro Chase Push Opened")
                    } else {
                        eventLogger.event("Win Jobs Changed Pro Push Opened")
                    }
                } else {
                    if (isChasePush) {
                        eventLogger.event("Win Jobs Status Job Chase Push Opened")
                    } else {
                        eventLogger.event("Win Jobs Status Job Push Opened")
                    }
                }
            }

            // The screen metric carries the leadId captured at construction.
            segmentAnalyticsLogger.log(
                LeadsDetailScreen().getScreenMetric(
                    spInfoManager.requireSpInfo().entityId,
                    initialAdditionalProperties
                )
            )
        }

        // init must run first, so the old lead's relays, payments and sheet are dropped before the
        // reload reads the new leadId.
        override fun onNewLead(leadId: Long) {
            init(leadId)
            refreshAllData()
        }

        // Every resume reloads the lead and rebuilds all sections.
        override fun onResume() {
            refreshAllData()
        }

        // Clears the call flag set by onCallStarted; nothing else here reacts to it.
        override fun onStart() {
            if (onCall) {
                onCall = false
            }
        }

        // leadData is written only once it is loaded; the isInitialized check avoids the lateinit
        // exception when saving before the first load.
        override fun saveState(state: Bundle) {
            state.putBoolean(ON_CALL, onCall)

            if (::leadData.isInitialized) {
                state.putParcelable(LEAD, leadData)
            }
        }

        // onCall falls back to its current value when the key is missing. A present LEAD key is
        // expected to hold a LeadData; the !! throws if getParcelable returns null.
        override fun restoreState(state: Bundle) {
            onCall = state.getBoolean(ON_CALL, onCall)

            if (state.containsKey(LEAD)) {
                leadData = state.getParcelable(LEAD)!!
            }
        }

        override fun onSwipeRefresh() {
            refreshAllData()
        }

        override fun onRetryLoad() {
            view?.hideOutdatedInfoMessage()
            refreshAllData()
        }

        // Logs one event for each status listed below, and nothing for other statuses, then sends
        // the update. logEvent rewrites Lead Details to Job Details for win-jobs leads.
        override fun onStatusSelected(status: StatusInfo) {
            when (status.status) {
                LeadStatus.Initial -> logEvent("Lead Details Status: Initial")
                LeadStatus.Selling -> logEvent("Lead Details Status: Selling")
                LeadStatus.ContactAndQualify -> logEvent("Lead Details Status: Contact & Qualify")
                LeadStatus.InProgressWon -> logEvent("Lead Details Status: In Progress - Won Job")
                LeadStatus.InvoiceSent -> logEvent("Lead Details Status: Invoice Sent")
                LeadStatus.PaymentReceived -> logEvent("Lead Details Status: Payment Received")
                LeadStatus.ClosedWon -> logEvent("Lead Details Status: Closed - Won Job")
                LeadStatus.ClosedLost -> {
                    logEvent("Lead Details Status: Closed - Did Not Win Job")
                }
                else -> {}
            }

            handleStatusUpdateFromOverlay(status)
        }

        // The list call entry: it starts the call flow with the standard event name, then logs the
        // analytics action.
        override fun onCallClicked() {
            onCallClicked("Lead Details: Call")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.CALL).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        // Posts the win-jobs open event in a coroutine. The blocking call runs inside io, and any
        // failure is only logged. toString sends a null entryPointId as the string "null".
        private fun logWinJobsEvent() {
            launch {
                try {
                    io {
                        oppLeadManager.postWinJobsEvent(
                            spInfoManager.requireSpInfo().entityId,
                            leadData.lead.serviceRequestId,
                            18,
                            pushTemplateId.toString(),
                            entryPointId.toString()
                        ).blockingAwait()
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable, "Error logging Win Jobs Comm Opening")
                }
            }
        }

        // Shared by every call button, each with its own event name. It removes the pending guided
        // call reminder first. The view must be attached and implement LeadCallerViewDelegate, or
        // the !! and the cast throw.
        fun onCallClicked(event: String) {
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            logEvent(event)
            leadCaller.startCallLeadFlow(leadData.lead, view!! as LeadCallerViewDelegate, disposables, schedulerProvider)
        }

        // Opens chat with the default event name, then logs the message action.
        fun onSendMessageClicked() {
            onSendMessageClicked("Lead Details: Message button")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.MESSAGE).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        // Shared by the message buttons: it removes the guided call reminder, then opens chat for
        // the lead.
        fun onSendMessageClicked(event: String) {
            logEvent(event)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            view?.navigateToChat(leadData.lead)
        }

        fun onSendTextClicked() {
            onSendTextClicked("Lead Details: Text")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.TEXT).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        // Only the digits of the mobile number reach the view, so spaces, dashes and parentheses
        // are stripped. The flag is set after tryToShowNextStepsBottomSheet, which clears it, so
        // it stays true for the next sheet decision.
        fun onSendTextClicked(event: String) {
            logEvent(event, "leadId", leadId)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)

            view?.sendText(leadData.lead.unformattedConsumerMobileNumber.orEmpty().filter { it.isDigit() })

            tryToShowNextStepsBottomSheet()
            shouldShowNextStepsBottomSheet = true
        }

        fun onSendEmailClicked() {
            onSendEmailClicked("Lead Details: Email")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.EMAIL).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        // Same flow as the text handler: the reminder is removed, email opens, and the next-steps
        // flag is set after the call that clears it.
        fun onSendEmailClicked(event: String) {
            logEvent(event)
            localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
            view?.navigateToEmail(leadData.lead)

            tryToShowNextStepsBottomSheet()
            shouldShowNextStepsBottomSheet = true
        }

        // The win-jobs request payment button; it takes the same path as the other request-payment
        // entries under its own event name.
        fun onJobRequestPaymentButtonClicked() {
            onRequestPaymentClicked("Lead Details: Win Jobs Request Payment")
        }

        fun onPayClicked() {
            onRequestPaymentClicked("Lead Details: Payment Button")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.PAYMENT).getActionMetric(
                    spId,
                    postGatherInfoProperties
                )
            )
        }

        // Only records that a call is active; onStart clears it.
        override fun onCallStarted() {
            onCall = true
        }

        // A finished call may lead to the quick message view; sendQuickMessageViewBlock decides.
        override fun onCallEnded(phoneCallLog: PhoneCallLog) {
            showSendQuickMessageView(phoneCallLog)
        }

        // Runs in the coroutine started by showSendQuickMessageView. It leaves early when leadData
        // or the view is missing; otherwise it asks the use case whether to offer a quick message
        // for this lead and call log. Null names and task fall back to empty strings in the
        // placeholders.
        private suspend fun sendQuickMessageViewBlock(phoneCallLog: PhoneCallLog?) {
            // leadData is lateinit; an uninitialized value counts as missing
            val leadData = try {
                this.leadData
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (leadData == null) {
                Timber.w("Lead data not initialized, leaving automated message flow")
                return
            }

            val lead = leadData.lead
            // The suspend use case decides; a false answer ends the flow without logging.
            if (shouldShowSendQuickMessageView
                    .shouldSendQuickMessage(lead.leadId, callLog = phoneCallLog)
            ) {
                val spInfo = spInfoManager.requireSpInfo()

                val view = this.view
                if (view != null) {
                    view.showSendQuickMessageView(
                        QuickMessagePlaceholders(
                            consumerName = lead.consumerFirstName ?: "",
                            taskName = lead.taskDescription ?: "",
                            companyName = spInfo.companyName
                        ), lead = lead
                    )
                } else {
                    Timber.w("Lead details view not initialized, leaving automated message flow")
                }
            }
        }

        // Only logs; srOid is passed as an event parameter.
        override fun onVideoCallEnded(srOid: Long) {
            logEvent("Video Call Ended", "srOid", srOid)
        }

        // Launches a coroutine so that callers outside coroutines can start the suspend check.
        override fun showSendQuickMessageView(phoneCallLog: PhoneCallLog?) {
            launch {
                sendQuickMessageViewBlock(phoneCallLog)
            }
        }

        // Reads the current call reminder time and opens the follow-up picker with it; a null time
        // opens the picker with no existing reminder.
        fun onEditFollowUpReminderClicked() {
            launch { addOrEditFollowupReminder(callReminderTriggerTime(leadData.lead.leadId)) }
        }

        // The sheet and the top-card edit buttons log different event names; both open the
        // appointment picker with the current trigger time.
        fun onEditAppointmentReminderClicked() {
            eventLogger.event("Guided Appointment Edit Reminder")
            launch { addOrEditApptReminder(appointmentReminderTriggerTime(leadData.lead.leadId)) }
        }

        fun onEditTopCardAppointmentReminderClicked() {
            eventLogger.event("Guided Appointment Reminder Set Top Card: Edit")
            launch { addOrEditApptReminder(appointmentReminderTriggerTime(leadData.lead.leadId)) }
        }

        // Builds a calendar insert intent from the lead and hands it to the view; nothing is
        // stored here.
        fun onAddAppointmentToCalendarClicked() {
            eventLogger.event("Guided Appointment Reminder Set Top Card: Add to Calendar")
            view?.navigateToAddToCalendar(eventCreator.buildInsertIntent(leadData.lead))
        }

        // The popup lists every selectable status except the current one. remove uses equality, so
        // a currentStatus outside the list leaves all six. For example, a lead in Selling sees
        // five options.
        override fun onStatusClicked(statusView: View, currentStatus: StatusInfo) {
            logEvent("Lead Details: Status")
            logPage("Lead Details Status")

            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.LEAD_DETAILS_SET_STATUS_DROP_DOWN).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            val statuses = selectableStatuses.toMutableList().apply { remove(currentStatus) }
            view?.showStatusPopup(statusView, currentStatus, statuses)
        }

        // LeadDetailsAdapter2.Listener: the adapter's NoteItem is handed on to the handler above
        // as this presenter's type.

        override fun onNoteClicked(note: LeadDetailsAdapterItem.NotesSection.NoteItem) {
            onEditNoteClicked(AdapterItem.NotesSection.NoteItem(note.id, note.timestamp, note.displayText))
        }

        override fun onChatClicked() {
            onChatSectionClicked()
        }

        override fun onMessageClicked() {
            onSendMessageClicked()
        }

        override fun onTextClicked() {
            onSendTextClicked()
        }

        // A tap on an email answer in the Q&A rows.
        override fun onQaAnswerClicked() {
            onEmailClicked()
        }

        // The link of the "encourage outreach" nudge under the contact buttons.
        override fun onEncourageOutreachClicked() {
            onMessageClicked()
        }

        // Address and map taps both use openExternalMapWithHistoryRecord, which also writes a
        // history record.
        override fun onAddressClicked() {
            logEvent("Lead Details: Address")
            openExternalMapWithHistoryRecord()
        }

        // Copies the full formatted address under the "Address" label.
        override fun onAddressLongClicked() {
            view?.copyToClipboard("Address", leadData.lead.formatFullAddress())
        }

        override fun onMapClicked() {
            logEvent("Lead Details: Map")
            openExternalMapWithHistoryRecord()
        }

        fun onSeeMoreClicked() {
            logEvent("Lead Details: See more")
        }

        fun onSeeLessClicked() {
            logEvent("Lead Details: See less")
        }

        // Unlike onSendEmailClicked, this path neither removes the call reminder nor sets the
        // next-steps flag.
        override fun onEmailClicked() {
            eventLogger.event("Lead Details: Email")
            view?.navigateToEmail(leadData.lead)

            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.EMAIL).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )
        }

        override fun onEmailLongClicked(email: String) {
            view?.copyToClipboard("Email", email)
        }

        // Opens the credit request screen for the current lead after logging.
        fun onRequestCreditClicked() {
            logEvent("Lead Details: Request Credit")
            view?.navigateToRequestCredit(leadData.lead)
        }

        fun onChatSectionClicked() {
            logEvent("Lead Details: Open New Message")
            view?.navigateToChat(leadData.lead)
        }

        override fun onAddNoteClicked() {
            logEvent("Lead Details: Add Note")
            view?.navigateToAddNote(leadData.lead)

            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.NOTES).getActionMetric(spId, postGatherInfoProperties)
            )
        }

        // Finds the activity by the note id; first throws NoSuchElementException if the lead no
        // longer has it. Nothing runs without an attached view.
        fun onEditNoteClicked(note: AdapterItem.NotesSection.NoteItem) {
            logEvent("Lead Details: Edit Note")
            view?.apply {
                val activity = leadData.lead.activities.first { it.activityId == note.id }
                navigateToEditNote(leadData.lead, activity)
            }
        }

        // Only approved pros reach the request flow; others see the not-approved message. The
        // analytics action is logged either way.
        fun onPaymentsRequestClicked() {
            if (spInfoManager.requireSpInfo().isApproved) {
                onRequestPaymentClicked("Lead Details: Request Payment")
            }
            else {
                view?.showNotApprovedMessage()
            }

            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.PAYMENTS).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )
        }

        // Schedules the reminder work only when the appointment has a start date; otherwise it
        // only logs an error.
        fun scheduleHAPayReminderNotification(appointment: Appointment) {
            if (appointment.eventStartDate != null) {
                paymentManager.startHaPayReminderNotificationWorkManager(appointment.leadId, appointment.eventStartDate!!)
            }
            else {
                Timber.e("Attempted to create a HA Pay reminder notification with no appointment eventStartTime")
            }
        }

        // Logs the event, page and metric, then opens the more-actions menu.
        override fun onMoreActionsClicked() {
            logEvent("Lead Details: More")
            logPage("Lead Details More")

            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.LEAD_DETAILS_MENU).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            view?.showMoreActions()
        }

        override fun onMoreActionsEmailClicked() {
            logEvent("Lead Details More: Send Email")

            segmentAnalyticsLogger.log(
                LeadDetailsAction(screen = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.SEND_EMAIL).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            view?.navigateToEmail(leadData.lead)
        }

        override fun onMoreActionsAddToCalendarClicked() {
            segmentAnalyticsLogger.log(
                LeadDetailsAction(screen = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_TO_CALENDAR).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            logEvent("Lead Details More: Add to Calendar")
            view?.navigateToAddToCalendar(eventCreator.buildInsertIntent(leadData.lead))
        }

        override fun onMoreActionsRequestCreditClicked() {
            logEvent("Lead Details More: Request Credit")
            view?.navigateToRequestCredit(leadData.lead)
        }

        // With read-contacts permission already granted, add-contact opens directly. Otherwise
        // permission is requested, and once granted an existing contact is checked first. A
        // permanent denial offers the settings screen; a non-permanent denial does nothing.
        override fun onMoreActionsAddToContactsClicked() {
            fun navigateToAddContact() = view?.navigateToAddContact(contactsManager.insertContact(leadData.lead))

            segmentAnalyticsLogger.log(
                LeadDetailsAction(screen = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_CONTACTS).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            logEvent("Lead Details More: Add to Contacts")
            if (view?.checkPermissionToReadContacts().orFalse())
                navigateToAddContact()
            else view?.requestPermissionToReadContacts(
                permissionGrantedAction = {
                    // An existing contact refreshes the menu items instead of opening add-contact.
                    launch {
                        if (contactExists()) {
                            view?.informContactAlreadyExists()
                            determineWhichMenuItemsToShow()
                        } else {
                            navigateToAddContact()
                        }
                    }
                },
                permissionDeniedAction = { isPermanent ->
                    if (isPermanent) {
                        view?.showContactsPermissionRationale(
                            goToSettingsAction = { view?.navigateToContactsPermissionSettings() },
                            cancelAction = {}
                        )
                    }
                },
                showRationaleAction = { token ->
                    view?.showContactsPermissionRationale(
                        proceedAction = { token.continuePermissionRequest() },
                        cancelAction = { token.cancelPermissionRequest() }
                    )
                }
            )
        }

        override fun onMoreActionsAddNoteClicked() {
            segmentAnalyticsLogger.log(
                LeadDetailsAction(screen = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_ADD_NOTE).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            logEvent("Lead Details More: Add Note")
            view?.navigateToAddNote(leadData.lead)
        }

        // Logs the click, asks the view for the confirmation, and logs the modal-displayed metric
        // right after that call. Only confirming sends the request.
        override fun onMoreActionsRequestReviewClicked() {
            logEvent("Lead Details More: Request Review")

            segmentAnalyticsLogger.log(
                ReviewsAction.RequestReviewsFromLeadDetailsClicked.getActionMetric(spInfoManager.requireSpInfo().entityId)
            )

            view?.confirmRequestReview(
                confirmedAction = { handleRequestClosedReview() },
                cancelledAction = { }
            )

            segmentAnalyticsLogger.log(
                ReviewsScreen.RequestReviewModalDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId)
            )
        }

        override fun onMoreActionsRequestPaymentClicked() {
            segmentAnalyticsLogger.log(
                LeadDetailsAction(screen = AnalyticsScreenLocation.LEAD_DETAILS_MENU, action = AnalyticsUserAction.LEADS_DETAILS_MENU_REQUEST_PAYMENT).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )

            onRequestPaymentClicked("Lead Details More: Request Payment")
        }

        // Resets per-lead state: the new leadId, empty items and payments, fresh relays so stale
        // sections are not replayed, and no sheet. It does not load; onNewLead follows it with
        // refreshAllData.
        private fun init(leadId: Long) {
            this.leadId = leadId
            this.items = emptyList()
            this.payments = emptyList()
            this.onCall = false
            this.asyncInfoSection = BehaviorRelay.create()
            this.asyncPaymentsSection = BehaviorRelay.create()
            tryToShowBottomSheet(BottomSheet.None)
        }

        // scrollToTop is forwarded to setItems on each emission. A failure while loading or
        // setting up the sections hides the spinner and offers a retry, which calls this again
        // without scrollToTop.
        private fun refreshAllData(scrollToTop: Boolean = false) {
            // Disposes the section stream of an earlier refresh, so an older emission can't
            // overwrite the items after a newer refresh starts.
            disposables.clear()

            this@Default.launch {
                runCatching {
                    view?.showLoading()
                    view?.disableToolbarItems()
                    // Blocks an io thread until the lead arrives; a failure throws here and lands
                    // in onFailure.
                    leadData = io { loadLeadData().blockingGet() }
                    // isWinJobs follows the loaded lead, so later event names and sections use the
                    // lead's own type instead of the constructor value.
                    isWinJobs = leadData.lead.isWinJobs
                    if (isWinJobs && pushTemplateId != null && logWinJobs) {
                        logWinJobsEvent()
                        logWinJobs = false
                    }
                    // Runs right after the load, using the freshly loaded viewed flag.
                    markLeadAsViewed()
                    // Each name is capitalized separately, and a missing name becomes an empty
                    // string.
                    view?.setTitle("${(leadData.lead.consumerFirstName.orEmpty()).capitalize()} ${(leadData.lead.consumerLastName.orEmpty()).capitalize()}")
                    // Only API-loaded data hides the outdated notice.
                    if (leadData.loadedFromApi()) {
                        view?.hideOutdatedInfoMessage()
                    } else {
                        view?.showOutdatedInfoMessage()
                    }
                    determineWhichMenuItemsToShow()
                    determineWhichBottomSheetToShow()
                    view?.enableToolbarItems()
                    // Both calls feed their relays before combineLatest subscribes. The
                    // BehaviorRelays replay their latest value, so the combined stream can start
                    // as soon as the other eight sources have emitted.
                    refreshLeadInfoSection()
                    refreshPaymentsSection()
                    // Each section stream subscribes on the IO scheduler. combineLatest emits only
                    // after all ten sources have emitted once, and each later emission re-renders.
                    dispose(Observable.combineLatest(
                        listOf(
                            getFirstBannerSection().subscribeOn(schedulerProvider.io()),
                            getSecondBannerSection().subscribeOn(schedulerProvider.io()),
                            getFollowUpReminderSection().subscribeOn(schedulerProvider.io()),
                            getAppointmentReminderSection().subscribeOn(schedulerProvider.io()),
                            getJobRequestPaymentSection().subscribeOn(schedulerProvider.io()),
                            getChatSection().subscribeOn(schedulerProvider.io()),
                            asyncInfoSection,
                            asyncPaymentsSection,
                            getNotesSection().subscribeOn(schedulerProvider.io()),
                            getHistorySection().subscribeOn(schedulerProvider.io())
                        )
                    ) { sections: Array<Any> ->
                        sections
                            .filterIsInstance<AdapterItem>()
                            .filter { it.shouldShow() }
                            .plus(AdapterItem.EmptySpace())
                    }
                        .observeOn(schedulerProvider.ui())
                        .subscribe { list ->
                            view?.hideLoading()
                            // Kept for displayUpdatedStatus, which reads the InfoSection back from
                            // it.
                            items = list
                            // Converted to adapter rows here; sections with no adapter row are
                            // dropped in toViewItems.
                            view?.setItems(list.toViewItems(), scrollToTop)
                            // The more-actions request-payment item follows the rendered payments
                            // section's showRequestPayment, and is hidden when that section was
                            // filtered out.
                            view?.setMoreActionsRequestPaymentVisible(list.any {
                                it is AdapterItem.PaymentsSection && it.showRequestPayment
                            })
                        }
                    )
                }.onFailure {
                    Timber.e(it, "Error loading lead")
                    view?.hideLoading()
                    // The retry dialog reruns the whole load.
                    view?.showRetryRefreshDialog { refreshAllData() }
                }
            }
        }

        // Wraps the manager's lead in a LeadData tagged API; an error from getLead reaches the
        // caller.
        private fun loadLeadData(): Single<LeadData> =
            leadDetailsManager.getLead(leadId)
                .flatMap { lead -> Single.just(LeadData(lead, LeadData.LoadedFrom.API)) }

        // Acts only on an unviewed lead: it marks the lead read in the background with errors
        // dropped, and lowers the unread count by one without waiting for the server.
        private fun markLeadAsViewed() {
            if (!leadData.lead.viewed) {
                leadDetailsManager.markLeadAsRead(leadData.lead).subscribeOn(schedulerProvider.io()).onErrorComplete().subscribe()
                leadDetailsManager.adjustLeadUnreadCount(-1)
            }
        }

        // Shows the menu at once with the second flag true. If read-contacts permission is granted
        // and a contact matching the consumer's name exists, it shows the menu again with that
        // flag false. hasMissingContactMethod is true when the email is null or empty.
        private fun determineWhichMenuItemsToShow() {
            val shouldShowRequestCredit = shouldShowRequestCredit()
            val hasMissingContactMethod = leadData.lead.consumerEmail.isNullOrEmpty()
            view?.showMenuItems(shouldShowRequestCredit, true, hasMissingContactMethod)
            if (view?.checkPermissionToReadContacts() == true) {
                launch {
                    if (contactExists()) {
                        view?.showMenuItems(shouldShowRequestCredit, false, hasMissingContactMethod)
                    }
                }
            }
        }

        // All three eligibility checks must pass, and the lead's credit status id must equal
        // Unknown's. For example, an eligible lead and pro with the BlockCreditsForSP attribute
        // set returns false.
        private fun shouldShowRequestCredit(): Boolean {
            val eligibleConsumerType = leadData.lead.isCreditTestEligible
            val eligibleProState = spInfoManager.requireSpInfo().isEligibleForCreditRequest
            val disabledCredits = spInfoManager.userAttribute(UserAttribute.BlockCreditsForSP)
            val statusAndCreditEligible = eligibleConsumerType && eligibleProState && !disabledCredits
            return statusAndCreditEligible &&
                leadData.lead.leadCreditStatus.toLong() == CreditRequestStatus.Unknown.id
        }

        // The contact key is looked up off the main thread; a blank key means no matching contact.
        private suspend fun contactExists(): Boolean {
            // Waits on the io thread until the key arrives; a failure throws here.
            val contactKey = io { getContactKeyForLead().blockingGet() }
            return contactKey.isNotBlank()
        }

        // Captures the lead and isWinJobs when called, in a single-value Observable; the section's
        // own shouldShow decides visibility.
        private fun getFirstBannerSection(): Observable<AdapterItem.Banner1Section> {
            val currentAppointment = leadData.lead.currentAppointment
            val lead = leadData.lead
            val isWinJobs = this.isWinJobs
            return Observable.just(AdapterItem.Banner1Section(currentAppointment, lead, isWinJobs))
        }

        // fromCallable defers reading leadData until subscription on the io scheduler. An
        // emergency lead gets the emergency banner when no credit banner state applies; other
        // leads then get an empty, hidden banner. A submitted, approved or ineligible credit
        // status gives the flag banner with a matching tint and text.
        private fun getSecondBannerSection(): Observable<AdapterItem.Banner2Section> =
            Observable.fromCallable {
                val lead = leadData.lead
                val creditStatus = CreditRequestStatus.fromId(lead.leadCreditStatus.toLong())
                when {
                    // All three checks false means no credit banner state applies.
                    !creditStatus.isSubmitted() && !creditStatus.isApproved() && !creditStatus.isIneligible() -> {
                        if (lead.emergency) {
                            // Only icon and message are set, so iconTint keeps -1.
                            AdapterItem.Banner2Section(
                                R.drawable.ic_emergency,
                                message = R.string.emergency,
                                isWinJobs = isWinJobs
                            )
                        } else {
                            AdapterItem.Banner2Section()
                        }
                    }
                    else -> AdapterItem.Banner2Section(
                        R.drawable.ic_flag_blue,
                        when {
                            creditStatus.isSubmitted() -> R.color.credit_request_under_review
                            creditStatus.isApproved() -> R.color.credit_request_approved
                            else -> R.color.credit_request_ineligible
                        },
                        when {
                            creditStatus.isSubmitted() -> R.string.credit_request_banner_pending
                            creditStatus.isApproved() -> R.string.credit_request_banner_approved
                            else -> R.string.credit_request_banner_ineligible
                        },
                        isWinJobs = isWinJobs
                    )
                }
            }

        // rxSingle runs the suspend lookup on subscription. A reminder at or before now, or no
        // reminder, yields null text and hides the section.
        private fun getFollowUpReminderSection(): Observable<AdapterItem.FollowUpReminder> = rxSingle {
            val time = callReminderTriggerTime(leadId)
            val text = if (time != null &&
                time.isAfterNow) formatTimestamp(time) else null
            AdapterItem.FollowUpReminder(text)
        }.toObservable()

        // Appointments today or in the past get no card here; shouldShowAppointmentBottomSheet
        // handles today's. Example: a trigger at 14:00 tomorrow gives an appointment time of 15:00
        // tomorrow, which formats as the tomorrow label followed by " @ 3:00 PM".
        private fun getAppointmentReminderSection(): Observable<AdapterItem.AppointmentReminder> = rxSingle {
            val endSite = getAppointmentTimeBasedOnReminderTime()
            val timestamp = if (endSite == null ||
                SimpleDateUtilities.isToday(endSite) ||
                endSite.isBeforeNow) null else formatTimestamp(endSite)
            AdapterItem.AppointmentReminder(timestamp)
        }.toObservable()

        // The reminder trigger times are kept as flows; these read their current value (null
        // when no reminder is set).
        private suspend fun callReminderTriggerTime(leadId: Long): DateTime? =
            localPushNotificationManager.getGuidedSuccessCallReminderTriggerTime(leadId)?.firstOrNull()

        // Same lookup as for the call reminder, but for the appointment reminder. It is null when
        // the manager has no flow or the flow completes without a value.
        private suspend fun appointmentReminderTriggerTime(leadId: Long): DateTime? =
            localPushNotificationManager.getGuidedSuccessAppointmentReminderTriggerTime(leadId)?.firstOrNull()

        // enabled needs a win-jobs lead whose status maps to ClosedWon or InProgressWon; for
        // example, a win-jobs lead in Selling stays hidden.
        private fun getJobRequestPaymentSection(): Observable<AdapterItem.JobRequestPaymentSection> {
            val applicableStatus = LeadStatus.findByLeadMgmtStatus(leadData.lead) in
                listOf(LeadStatus.ClosedWon, LeadStatus.InProgressWon)
            return Observable.just(AdapterItem.JobRequestPaymentSection(enabled = isWinJobs && applicableStatus))
        }

        // Starts from the relay's current section, or a default one, and overwrites every field
        // from the current lead.
        private fun refreshLeadInfoSection() {
            val lead = leadData.lead
            val asyncInfoSection = this.asyncInfoSection
            val infoSection = asyncInfoSection.value ?: AdapterItem.InfoSection()
            val updatedInfoSection = infoSection.copy(
                status = getStatusInfo(),
                isAngi = lead.isAngi,
                title = lead.taskDescription ?: "",
                addressLine1 = lead.formatAddressLine(),
                addressLine2 = lead.formatCityStateZip(),
                projectDetails = lead.consumerComment ?: "",
                questionsAndAnswers = getQuestionsAndAnswers(),
                showRequestCredit = shouldShowRequestCredit(),
                mapResult = null,
                hideStatusBar = isWinJobs,
                leadDetailsButtons = leadDetailsButtons,
                isProApproved = spInfoManager.requireSpInfo().isApproved
            )
            // The copy above clears mapResult, so this branch runs on every refresh. The card is
            // emitted first without a map, then again when geocoding finishes.
            if (updatedInfoSection.mapResult !is Result.Ok) {
                val indexedInfoSection = updatedInfoSection.copy(mapResult = null)
                this.asyncInfoSection.accept(indexedInfoSection)
                // A location failure becomes an Error map result instead of an error in the stream;
                // only mapResult changes, the rest of the section is copied as is.
                dispose(geoLocatorHelper.geocodeAddressSingle(leadData.lead.formatFullAddress())
                    .map { updatedInfoSection.copy(mapResult = successfulMapResult(it)) }
                    .onErrorReturn { updatedInfoSection.copy(mapResult = Result.Error(it)) }
                    .subscribeOn(schedulerProvider.io())
                    .subscribe { this.asyncInfoSection.accept(it) })
            }
        }

        /**
         * The view's adapter renders LeadDetailsAdapterItem rows. Sections with no row there
         * (Banner1Section, the reminders, JobRequestPaymentSection, PaymentsSection) are not
         * passed.
         */
        private fun List<AdapterItem>.toViewItems(): List<LeadDetailsAdapterItem> = mapNotNull { item ->
            when (item) {
                is AdapterItem.EmptySpace -> LeadDetailsAdapterItem.EmptySpace(item.sizeDp)
                is AdapterItem.Banner2Section -> LeadDetailsAdapterItem.Banner2Section(
                    item.icon,
                    item.iconTint,
                    item.message,
                    item.action?.let { LeadDetailsAdapterItem.Banner2Section.Action(it.text, it.onClick) },
                    item.isWinJobs
                )
                is AdapterItem.InfoSection -> LeadDetailsAdapterItem.InfoSection(
                    status = item.status,
                    isAngi = item.isAngi,
                    title = item.title,
                    addressLine1 = item.addressLine1,
                    addressLine2 = item.addressLine2,
                    projectDetails = item.projectDetails,
                    questionsAndAnswers = item.questionsAndAnswers.map { (question, answer, tag) ->
                        LeadDetailsAdapterItem.InfoSection.QuestionAnswerViewObject(
                            question,
                            answer,
                            tag?.let { LeadDetailsAdapterItem.InfoSection.Tag.valueOf(it.name) }
                        )
                    },
                    mapResult = when (val mapResult = item.mapResult) {
                        is Result.Ok -> Result.Ok(
                            LeadDetailsAdapterItem.InfoSection.MapData(mapResult.data.mapImageBuilder, mapResult.data.showHomeIcon)
                        )
                        is Result.Error -> mapResult
                        null -> null
                    },
                    hideStatusBar = item.hideStatusBar,
                    leadDetailsButtonsItem = with(item.leadDetailsButtons) {
                        LeadDetailsButtonsItem(call, message, text, email, pay, winJobs)
                    },
                    isProApproved = item.isProApproved
                )
                is AdapterItem.ChatSection -> LeadDetailsAdapterItem.ChatSection(item.latestMessage)
                is AdapterItem.NotesSection -> LeadDetailsAdapterItem.NotesSection(
                    item.notes.map { LeadDetailsAdapterItem.NotesSection.NoteItem(it.id, it.timestamp, it.displayText) }
                )
                is AdapterItem.HistorySection -> LeadDetailsAdapterItem.HistorySection(
                    item.records.map {
                        // A missing date becomes the current time.
                        LeadDetailsAdapterItem.HistorySection.HistoryItem(
                            it.date ?: Date(),
                            it.timestamp,
                            it.title,
                            it.message,
                            it.onDetailClicked
                        )
                    }
                )
                else -> null
            }
        }

        // Reuses the matching selectable entry; any other status, null included, gets a fresh
        // StatusInfo. For example, InvoiceSent is not selectable, so its text and color come from
        // the two lookups below.
        private fun getStatusInfo(): StatusInfo {
            val status = LeadStatus.findByLeadMgmtStatus(leadData.lead)
            return selectableStatuses
                .firstOrNull { it.status == status }
                ?: StatusInfo(status, getStatusDisplayText(status), getStatusColor(status))
        }

        // null means the lead has no status yet and shows the set-status text; statuses without a
        // case fall back to the closed text.
        private fun getStatusDisplayText(status: LeadStatus?): String =
            resourceProvider.getString(
                when (status) {
                    LeadStatus.Initial -> R.string.lead_status_initial
                    LeadStatus.Selling -> R.string.lead_status_selling
                    LeadStatus.ContactAndQualify -> R.string.lead_status_contact
                    LeadStatus.InProgressWon -> R.string.lead_status_in_progress
                    LeadStatus.ClosedLost -> R.string.lead_status_closed_lost
                    LeadStatus.InvoiceSent -> R.string.lead_status_invoice_sent
                    LeadStatus.PaymentReceived -> R.string.lead_status_payment_received
                    LeadStatus.ClosedWon -> R.string.lead_status_closed_won
                    LeadStatus.ClosedCancelled -> R.string.lead_status_closed_cancelled
                    LeadStatus.EstimateSent -> R.string.lead_status_estimate_sent
                    null -> R.string.set_status
                    else -> R.string.closed
                })

        // Returns color resource ids. null uses the unassigned stroke color, and unlisted statuses
        // use gray_6, the same as the closed ones.
        private fun getStatusColor(status: LeadStatus?): Int =
            when (status) {
                LeadStatus.Initial -> R.color.status_initial
                LeadStatus.Selling -> R.color.status_selling
                LeadStatus.ContactAndQualify -> R.color.status_contact_qualify
                LeadStatus.InProgressWon -> R.color.haOrange
                LeadStatus.InvoiceSent -> R.color.status_invoice_sent
                LeadStatus.PaymentReceived -> R.color.status_payment_received
                LeadStatus.ClosedWon -> R.color.status_closed_won_job
                LeadStatus.ClosedLost -> R.color.gray_6
                LeadStatus.ClosedCancelled -> R.color.gray_6
                LeadStatus.EstimateSent -> R.color.status_estimate_sent
                null -> R.color.statusUnassignedStroke
                else -> R.color.gray_6
            }

        // Takes the InfoSection from the last rendered list, swaps in the status from the current
        // leadData and pushes it to the relay, which re-renders through combineLatest. items must
        // already contain an InfoSection, so this runs after a render.
        private fun displayUpdatedStatus() {
            val statusItemIndex = items.indexOfFirst { it is AdapterItem.InfoSection }
            val statusInfo = getStatusInfo()
            val statusItem = (items[statusItemIndex] as AdapterItem.InfoSection)
                .copy(status = statusInfo)
            asyncInfoSection.accept(statusItem)
        }

        // Sets the injected builder to the "streets-v11" style, the geocoded point as camera,
        // retina, and zoom 10.7. The result is wrapped in Result.Ok with showHomeIcon true.
        private fun successfulMapResult(locationResult: LocationResult): Result<AdapterItem.InfoSection.MapData, Throwable> {
            val mapData = AdapterItem.InfoSection.MapData(
                staticMapBuilder
                    .styleId("streets-v11")
                    .cameraPoint(locationResult.point)
                    .retina(true)
                    .cameraZoom(10.7),
                true
            )
            return Result.Ok(mapData)
        }

        // Answered questions first, then the lead's own details; entries with a blank label or value are dropped.
        private fun getQuestionsAndAnswers(): List<Triple<String, String, AdapterItem.InfoSection.Tag?>> {
            // Inside with, unqualified names such as questions, leadFee and serviceRequestId are
            // the lead's properties.
            with(leadData.lead) {
                // The localized email label is kept so the email row can be tagged below.
                val email = resourceProvider.getString(R.string.email)
                val questionsMap = questions
                    .orEmpty()
                    .asSequence()
                    .sortedBy { it.displaySequence }
                    .associate {
                        // associate keeps the last entry for a repeated display text, so only the
                        // answers of the highest displaySequence question with that text survive. A
                        // null display text becomes "" and is removed later by filterKeys.
                        it.displayText.orEmpty() to it.answers.joinToString("\n") { answer ->
                            answer.screenText
                        }
                    }

                // Lead fee: a positive fee is formatted as a cost, and zero or less shows the free
                // text. Extras with blank values, such as a missing email, are removed by the
                // filter below.
                val extras = mapOf(
                    resourceProvider.getString(R.string.date_received) to dateUtility.formatLeadLongDateAndTime(
                        leadCreateDateTime
                    ),
                    email to consumerEmailForDisplay.orEmpty(),
                    resourceProvider.getString(R.string.lead_number) to serviceRequestId.toString(),
                    resourceProvider.getString(R.string.lead_type) to leadTypeDisplayName.orEmpty(),
                    resourceProvider.getString(R.string.lead_fee) to when {
                        leadFee > 0 -> Utility.getFormattedCost(leadFee)
                        else -> resourceProvider.getString(R.string.free)
                    }
                )

                // The map keeps insertion order, so questions stay in displaySequence order ahead of the
                // extras. Any question whose text equals one of the extras labels is replaced by
                // that extra's value.
                return questionsMap
                    .plus(extras)
                    .filterKeys { it.isNotBlank() }
                    .filterValues { it.isNotBlank() }
                    .map {
                        // Only the row whose label equals the email label gets Tag.Email.
                        Triple(
                            it.key,
                            it.value,
                            if (it.key == email) {
                                AdapterItem.InfoSection.Tag.Email
                            } else {
                                null
                            }
                        )
                    }
            }
        }

        // A preview appears only when the lead has new messages; an empty unread text falls back
        // to the default chat message.
        private fun getChatSection(): Observable<AdapterItem.ChatSection> =
            Observable.just(
                AdapterItem.ChatSection(
                    if (leadData.lead.hasNewMessages) {
                        leadData.lead.unreadMessageText.defaultIfNullOrEmpty { resourceProvider.getString(R.string.default_chat_message) }
                    } else {
                        ""
                    }
                )
            )

        // Keeps the relay's earlier rows and updates only enabled. When payments are off it emits
        // that section and stops; otherwise the coroutine loads the rows.
        private fun refreshPaymentsSection() {
            val paymentsSection = asyncPaymentsSection.value ?: AdapterItem.PaymentsSection()
            val isPaymentsEnabled = paymentManager.isFeatureEnabled() && paymentManager.isProActive()
            val currentSection = paymentsSection.copy(enabled = isPaymentsEnabled)
            if (!currentSection.enabled || !paymentManager.isProActive()) {
                asyncPaymentsSection.accept(currentSection)
                return
            }
            launch {
                refreshPaymentsSectionAsync(currentSection)
            }
        }

        // Emits in steps: first loading, then either a disabled section (when the server reports
        // payments off or any call fails) or the finished rows with showRequestPayment. payments
        // is assigned before the rows are built, so the row click handlers read the same list.
        private suspend fun refreshPaymentsSectionAsync(section: AdapterItem.PaymentsSection) {
            asyncPaymentsSection.accept(section.copy(loading = true))
            try {
                val areEnabled = io { paymentManager.arePaymentsEnabled().blockingGet() }
                if (!areEnabled) {
                    asyncPaymentsSection.accept(section.copy(enabled = false, loading = false))
                    return
                }

                payments = io {
                    paymentManager.getPaymentsForLead(leadData.lead.serviceRequestId).blockingGet()
                }

                // Check for available payment methods
                val hasPaymentMethods = io { !paymentManager.getPaymentMethods().blockingGet().isEmpty() }
                val noPaymentMethods = !hasPaymentMethods

                val showPayNow = canRequestPaymentForThisLead

                // US grouping with exactly two decimals: for example, 1234.5 formats as 1,234.50
                // and 7 as 7.00.
                val decimalFormat = DecimalFormat.getNumberInstance(Locale.US)
                decimalFormat.minimumFractionDigits = 2
                decimalFormat.maximumFractionDigits = 2

                // Each payment gets a status text and color. The first matching flag wins, in the
                // order requested, pending, received, cancelled, failed, in transit.
                val items = payments.map { payment: PaymentV3 ->
                    val statusTextColorResId =
                        when {
                            payment.isRequested -> {
                                // The requested text comes from a remote app property with a
                                // built-in default; the raw value is parsed below by the type of
                                // that default.
                                val prop: AppPropInterface<String> = AppProp.PaymentsProInitiatedRequestedStatusText
                                val propName = prop.propName
                                val defaultValue = prop.defaultValue
                                val firstValue = appPropertyManager.getAppProperty(prop.component, propName).firstValue
                                // Parse the raw property value by the type of its default
                                val parsed: Any? = when (defaultValue as Any?) {
                                    is Boolean -> firstValue?.toBoolean()
                                    is Double -> firstValue?.toDouble()
                                    is Long -> firstValue?.toLong()
                                    is Int -> firstValue?.toInt()
                                    is AppProp.DaysOfWeek -> firstValue?.let { value ->
                                        AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
                                    }
                                    else -> firstValue
                                }
                                // A non-String parse result or a missing value falls back to the
                                // default text.
                                val statusText = parsed as? String ?: defaultValue
                                Pair(statusText, R.color.gray_9)
                            }
                            payment.isPending -> Pair(resourceProvider.getString(R.string.payment_details_pending), R.color.gray_9)
                            payment.isReceived -> Pair(resourceProvider.getString(R.string.payment_details_received), R.color.bright_green)
                            payment.isCancelled -> Pair(resourceProvider.getString(R.string.payment_details_cancelled), R.color.red)
                            payment.isFailed -> Pair(resourceProvider.getString(R.string.payment_fail), R.color.red)
                            payment.inTransit -> Pair(resourceProvider.getString(R.string.payment_in_transit), R.color.gray_9)
                            else -> Pair(resourceProvider.getString(R.string.payment_details_other), R.color.gray_9)
                        }

                    // Only requested rows, failed rows and pending rows when the pro has no
                    // payment methods are tappable. For example, a pending payment gets no click
                    // handler once a method exists.
                    val onClick: (() -> Unit)? =
                        if (payment.isRequested) ({ onClickRequestedPayment(payment) })
                        else if (payment.isPending && noPaymentMethods) ({ onClickPendingPayment() })
                        else if (payment.isFailed) ({ onClickFailedPayment() })
                        else null


                    // The status color doubles as the amount color, and the amount gets a "$"
                    // prefix.
                    LeadDetailsPresenter2.AdapterItem.PaymentsSection.Item(
                        statusText = statusTextColorResId.first,
                        amountColor = statusTextColorResId.second,
                        amountText = "$" + decimalFormat.format(payment.totalCost.centsToDollars),
                        onClick = onClick
                    )
                }

                asyncPaymentsSection.accept(
                    section.copy(
                        loading = false,
                        showRequestPayment = showPayNow,
                        items = items
                    )
                )
            } catch (throwable: Throwable) {
                // Any failure in the steps above hides the section instead of showing partial
                // rows.
                Timber.e(throwable, "Error loading payments data")
                asyncPaymentsSection.accept(section.copy(enabled = false, loading = false))
            }
        }

        // Opens the details of an existing request with the consumer's names, the task, the total
        // cost and the message; null strings become empty.
        private fun onClickRequestedPayment(requestedPayment: PaymentV3) {
            logEvent("Lead Details: Payment Requested")
            view?.navigateToRequestedPaymentDetails(
                leadData.lead.consumerFirstName.orEmpty(),
                leadData.lead.consumerLastName.orEmpty(),
                leadData.lead.taskDescription.orEmpty(),
                requestedPayment.totalCost,
                requestedPayment.message.orEmpty()
            )
        }

        private fun onClickPendingPayment() {
            logEvent("Lead Details: Pending Payment Tapped")
            navigateBasedOnNumberOfPendingPayments()
        }

        // The dialog's yes action dials the customer care number from the string resources; both
        // choices are logged.
        private fun onClickFailedPayment() {
            logPage("Lead Details: Failed Payment")
            view?.showPaymentIssueDialog(
                onClickYes = {
                    logEvent("Lead Details: Payment Error Dialog: Call Angi Leads")
                    phoneProvider.startDialerActivity(resourceProvider.getString(R.string.customer_care_phone))
                },
                onCancel = { logEvent("Lead Details: Payment Error Dialog: Cancel") }
            )
        }

        // Exactly one pending payment opens single onboarding with its uuid, first name, last-name
        // initial and cost; a last name starting with K passes "K". Zero or several open multiple
        // onboarding with the summed cost: 1500 and 2500 give 4000, and none gives 0.
        private fun navigateBasedOnNumberOfPendingPayments() {
            val pendingPayments = payments.filter { it.isPending }
            if (pendingPayments.size == 1) {
                val singlePendingPayment = pendingPayments.first()
                view?.navigateToSinglePaymentOnboarding(
                    singlePendingPayment.paymentUuid,
                    pendingPayments.first().consumerFirstName,
                    pendingPayments.first().consumerLastName.firstOrNull()?.toString().orEmpty(),
                    singlePendingPayment.totalCost
                )
            } else {
                view?.navigateToMultiplePaymentsOnboarding(
                    pendingPayments.sumOf { payment ->
                        payment.totalCost
                    }
                )
            }
        }

        private fun onRequestPaymentClicked(event: String) {
            logEvent(event)
            handleRequestPayment()
        }

        // Only the first requested payment counts as existing. If there is one, the pro confirms
        // before editing it; otherwise a new request opens. Before payments load the list is
        // empty, so the new-request path is taken.
        internal fun handleRequestPayment() {
            val existingRequest = payments.firstOrNull { it.isRequested }
            existingRequest?.let {
                logPage("Lead Details: Payment Requested Existing Request Dialog")
                view?.confirmEditRequestedPayment(
                    confirmedAction = {
                        // isWinJobs picks which analytics flow is passed.
                        logEvent("Lead Details: Payment Requested Existing Request Dialog: Continue")
                        view?.navigateToEditRequestedPayment(
                            leadData.lead,
                            existingRequest,
                            if (isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.OGMobilePayments
                        )
                    },
                    cancelledAction = { logEvent("Lead Details: Payment Requested Existing Request Dialog: Cancel") }
                )
            } ?: view?.navigateToRequestPayment(
                this.leadData.lead,
                if (this.isWinJobs) AnalyticsFlow.WinJobs else AnalyticsFlow.OGMobilePayments
            )
        }

        // Newest first by modifyDate, else createDate; notes with neither date sort last, because
        // sortedByDescending puts nulls at the end. A note with no date gets an empty timestamp.
        private fun getNotesSection(): Observable<AdapterItem.NotesSection> =
            Observable.fromCallable {
                AdapterItem.NotesSection(
                    leadData.lead.notes
                        .sortedByDescending { it.modifyDate ?: it.createDate }
                        .map {
                            AdapterItem.NotesSection.NoteItem(
                                id = it.activityId,
                                timestamp = getLeadActivityTimestamp(it),
                                displayText = it.message.orEmpty()
                            )
                        }
                )
            }

        // Maps each activity to at most one HistoryItem by its appActivityType, keeps only items
        // with a title or message, and rewrites two known titles. Unknown types produce no row.
        private fun getHistorySection(): Observable<AdapterItem.HistorySection> = Observable.fromCallable {
            val lead = leadData.lead
            val historyList = mutableListOf<AdapterItem.HistorySection.HistoryItem>()
            lead.activities.forEach { historyItem ->
                val timestamp = dateUtility.formatLeadLongDateAndTime(historyItem.modifyDate ?: historyItem.createDate)
                val historyAdapterItem = when (historyItem.appActivityType) {
                    LeadActivityType.OTHER -> {
                        // Order matters: a job-opportunity update is matched first, then any
                        // activity with details is shown as a legacy item before the other type
                        // checks. So a call-tracking record that has details renders as a legacy
                        // item.
                        when {
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.JobOpportunityUpdate.id -> {
                                getJobOppHistoryItem(historyItem, timestamp)
                            }
                            historyItem.details.orEmpty().isNotEmpty() -> getLegacyProPlusHistoryItem(historyItem, timestamp)
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.CallTrackingRecord.id -> {
                                getCallTrackingHistoryItem(historyItem, timestamp)
                            }
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.UpdateStatus.id -> {
                                getStatusUpdateHistoryItem(historyItem, timestamp)
                            }
                            historyItem.activityType?.toLong() == ApiConstants.LeadActivityType.CreditRequestStatus.id -> {
                                getCreditRequestHistoryItem(historyItem, timestamp)

                            }
                            else -> {
                                Timber.w("Unknown history item type: ${historyItem.activityType}")
                                null
                            }
                        }
                    }
                    LeadActivityType.NOTE -> {
                        // Notes are split by sub type; unknown sub types are dropped.
                        when (historyItem.activitySubType) {
                            ApiConstants.LeadNoteType.Other.id -> getOtherNoteHistoryItem(historyItem, timestamp)
                            ApiConstants.LeadNoteType.Feedback.id -> getFeedbackNoteHistoryItem(historyItem, timestamp)
                            ApiConstants.LeadNoteType.Rating.id -> getRatingNoteHistoryItem(historyItem, timestamp)
                            else -> null
                        }
                    }
                    LeadActivityType.MESSAGE -> getMessageHistoryItem(historyItem, timestamp)
                    else -> null
                }
                // The activity's date goes with the item; the adapter orders the records by it.
                if (historyAdapterItem != null) historyList.add(
                    historyAdapterItem.copy(date = historyItem.modifyDate ?: historyItem.createDate ?: Date())
                )
            }
            // Example: a "Status updated" item whose message is Selling becomes "Status updated to
            // Selling" with no message. The title match ignores case.
            historyList
                .filter { !it.title.isBlank() || !it.message.isBlank() }
                .map {
                    when (it.title.lowercase(Locale.getDefault())) {
                        "lead marked as called" -> it.copy(
                            title = "You marked this lead as called",
                            message = ""
                        )
                        "status updated" -> it.copy(
                            title = "Status updated to ${it.message}",
                            message = ""
                        )
                        else -> it
                    }
                }
                .let { AdapterItem.HistorySection(it) }
        }

        // Subject as title, details as message.
        private fun getJobOppHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.subject.orEmpty(),
                message = item.details.orEmpty()
            )
        }

        private fun getLegacyProPlusHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.subject.orEmpty(),
                message = item.details.orEmpty()
            )
        }

        // The title names the consumer. A null duration counts as 0 and shows as 1 sec.
        private fun getCallTrackingHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = "Called ${leadData.lead.consumerFirstName.orEmpty()} ${leadData.lead.consumerLastName.orEmpty()}",
                message = getFormattedDuration(item.duration?.toLong().orZero())
            )
        }

        // Example: 3725 seconds gives 1 hr, 2 min and 5 sec, so "1 hr 2 min 5 sec" goes to prepend
        // with the Talk Time label. 120 seconds gives "2 min 0 sec", because seconds are kept
        // whenever minutes or hours are nonzero.
        private fun getFormattedDuration(durationSeconds: Long): String {
            val hr = TimeUnit.SECONDS.toHours(durationSeconds) % 24
            val min = TimeUnit.SECONDS.toMinutes(durationSeconds) % 60
            // A call with no measurable duration is shown as 1 sec
            val sec = (TimeUnit.SECONDS.toSeconds(durationSeconds) % 60).takeIf {
                hr > 0 || min > 0 || it > 0
            } ?: 1
            var formattedTime = "$sec sec"
            if (min > 0) {
                formattedTime = "$min min $formattedTime"
            }
            if (hr > 0) {
                formattedTime = "$hr hr $formattedTime"
            }
            return formattedTime.prepend("Talk Time: ")
        }

        // Activity as title and subject as message; getHistorySection later merges a "Status
        // updated" title with its message into one line.
        private fun getStatusUpdateHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        // Matches the lowercased activity text, checking "status" first, so an activity containing
        // both phrases gets the status form with the subject as message. Request-reason items
        // carry no message, and anything else is dropped with a warning.
        private fun getCreditRequestHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem? {
            var adapterItem: AdapterItem.HistorySection.HistoryItem? = null
            val activity = item.activity.orEmpty().lowercase(Locale.US)
            if (activity.contains("status")) {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.activity.orEmpty(),
                    message = item.subject.orEmpty()
                )
            } else if (activity.contains("request reason")) {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.activity.orEmpty(),
                    message = ""
                )
            } else {
                Timber.w("Unknown credit request item: \"$activity\"")
            }
            return adapterItem
        }

        // Subjects containing "called", in any case, are dropped for extension-mapped leads; every
        // other subject becomes a title-only item.
        private fun getOtherNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem? {
            var adapterItem: AdapterItem.HistorySection.HistoryItem? = null
            if (item.subject.orEmpty().contains("called", ignoreCase = true)) {
                if (!leadData.lead.isExtensionMapped) {
                    adapterItem = AdapterItem.HistorySection.HistoryItem(
                        timestamp,
                        title = item.subject.orEmpty()
                    )
                } else {
                    Timber.w("Ignoring call record for extension-mapped lead")
                }
            } else {
                adapterItem = AdapterItem.HistorySection.HistoryItem(
                    timestamp,
                    title = item.subject.orEmpty()
                )
            }
            return adapterItem
        }

        // Activity as title and subject as message, the same shape as the rating note below.
        private fun getFeedbackNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        private fun getRatingNoteHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                title = item.activity.orEmpty(),
                message = item.subject.orEmpty()
            )
        }

        // The only history item with a detail handler, which opens the message detail for this
        // activity.
        private fun getMessageHistoryItem(
            item: LeadActivity,
            timestamp: String
        ): AdapterItem.HistorySection.HistoryItem {
            return AdapterItem.HistorySection.HistoryItem(
                timestamp,
                item.subject.orEmpty(),
                item.message.orEmpty(),
                { view?.navigateToHistoryMessageDetail(leadData.lead, item) }
            )
        }

        // Records the mapping in history in the background with errors dropped. It then opens a
        // geo URI whose query is the URL-encoded full address, where spaces become "+".
        private fun openExternalMapWithHistoryRecord() {
            // Create and send History Item
            leadDetailsManager.createHistoryRecord(
                leadData.lead,
                "Mapped address",
                "Address has been located on the map"
            ).subscribeOn(schedulerProvider.io()).onErrorComplete().subscribe()

            // Open EXTERNAL map
            val address = URLEncoder.encode(leadData.lead.formatFullAddress(), "UTF-8")
            view?.launchGeoIntent("geo:0,0?q=$address")
        }

        // Empty string when both dates are null.
        private fun getLeadActivityTimestamp(leadActivity: LeadActivity): String {
            return (leadActivity.modifyDate ?: leadActivity.createDate)?.let {
                dateUtility.formatLeadLongDateAndTime(it)
            }.orEmpty()
        }

        // status.status must be non-null because of the !!. On success the view gets the status
        // read from the refetched lead, and the bottom sheet is chosen again for the new status.
        private fun handleStatusUpdateFromOverlay(status: StatusInfo) {
            updateLeadStatus(
                status.status!!,
                onStart = { view?.showUpdatingStatusInProgress() },
                onFinish = {},
                onSuccess = {
                    view?.updateStatusSuccess(getStatusInfo())
                    determineWhichBottomSheetToShow()
                },
                onFailure = {
                    Timber.w(it, "Failed to update lead status to ${status.status}")
                    // The retry callback keeps the failed status for resending.
                    view?.updateStatusFailed { handleStatusUpdateFromOverlay(status) }
                }
            )
        }

        // Sends the review request with a loading dialog around it; doOnTerminate dismisses the
        // dialog on both success and error.
        private fun handleRequestClosedReview() {
            segmentAnalyticsLogger.log(ReviewsAction.RequestReviewsFromLeadDetailsSentRequestClicked.getActionMetric(spInfoManager.requireSpInfo().entityId))

            dispose(
                reviewsManager
                    .requestClosedReview(leadData.lead.serviceRequestId, leadData.lead.consumerId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        view?.showLoadingDialog(R.string.rating_request_send_dialog)
                    }
                    .doOnTerminate { view?.dismissLoadingDialog() }
                    .subscribe(
                        { response ->
                            // A null response or a null success flag both take the success path;
                            // dismissing the sent dialog closes the screen. A failure shows the
                            // server message, or empty text if there is none.
                            if (response == null || response.success != false) {
                                segmentAnalyticsLogger.log(ReviewsScreen.ReviewRequestSentModalDisplay.getScreenMetric(
                                    spInfoManager.requireSpInfo().entityId))
                                view?.showReviewRequestSent(
                                    resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1)
                                ) { view?.finish() }
                            } else {
                                view?.showReviewRequestSent(response.message ?: "") { }
                            }
                        },
                        {
                            // A request error is only logged; the pro still sees the sent message,
                            // and dismissing it closes the screen.
                            Timber.w(it, "requestClosedReview error")
                            view?.showReviewRequestSent(
                                resourceProvider.getQuantityString(R.plurals.review_request_comm_sent, 1)
                            ) { view?.finish() }
                        }
                    )
            )
        }

        // Looks the contact up by first and last name, with null names as empty strings. An empty
        // lookup result and any error both give "", which contactExists reads as no contact.
        private fun getContactKeyForLead(): Single<String> {
            val consumerFirstName = leadData.lead.consumerFirstName ?: ""
            val consumerLastName = leadData.lead.consumerLastName ?: ""

            return contactsManager.lookUpContactRx(consumerFirstName, consumerLastName)
                .toSingle("")
                .onErrorReturnItem("")
        }

        // Only a move to ClosedWon prompts. The modal-displayed metric is logged before the prompt
        // appears.
        private fun checkRequestReviewOnStatusUpdate(updatedStatus: LeadStatus) {
            if (updatedStatus == LeadStatus.ClosedWon) {
                val screenMetric = ReviewsScreen.RequestReviewModalDisplayed.getScreenMetric(spInfoManager.requireSpInfo().entityId)
                segmentAnalyticsLogger.log(screenMetric)
                view?.promptReviewOnClosedWon(
                    onRequestReview = {
                        // Logs the tap first, then requests the review.
                        logEvent("Lead Details Status Review Alert: Send Request")
                        handleRequestClosedReview()
                    },
                    // Declining only logs the event.
                    onClickNoThanks = { logEvent("Lead Details Status Review Alert: No Thanks") }
                )
            }
        }

        // An already called lead skips the server and reuses the current lead; otherwise the
        // manager marks and refetches it. Either way, success removes the reminder, offers next
        // steps and reloads.
        private fun onClickMarkAsCalled(event: String) {
            logEvent(event)
            val getOrRefetchLeadSingle = if (leadData.lead.isCalled) {
                Single.just(leadData.lead)
            } else {
                leadDetailsManager.markLeadAsCalledAndRefetch(leadData.lead)
            }

            dispose(
                getOrRefetchLeadSingle
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoadingDialog(R.string.loading_dialog) }
                    .doOnTerminate { view?.dismissLoadingDialog() }
                    .subscribe({
                        // Assigned first, because the reminder removal reads leadId back from
                        // leadData. On error, leadData is left unchanged.
                        leadData = LeadData(it, LeadData.LoadedFrom.API)
                        localPushNotificationManager.removeGuidedSuccessCallReminder(leadData.lead.leadId, true)
                        tryToShowNextStepsBottomSheet()
                        refreshAllData()
                    }, {
                        Timber.e(it, "Error marking lead as called")
                        view?.showMarkAsCalledError()
                    })
            )
        }

        // Any lookup error counts as no messages, so the sheet choices proceed as if the lead had
        // none.
        private suspend fun leadHasMessages(): Boolean {
            return try {
                io { leadDetailsManager.hasMessages(leadData.lead.leadId).blockingGet() }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error checking if lead has messages")
                false
            }
        }

        /**
         * Sheets are chosen in fixed priority: the actions sheet for win-jobs leads, no sheet for
         * closed leads or while a reminder top card shows, then the appointment, contact-now,
         * contact and next-steps sheets. If none applies, nothing is shown.
         */
        internal fun determineWhichBottomSheetToShow() {
            launch {
                if (isWinJobs) {
                    tryToShowActionsBottomSheet()
                    return@launch
                }
                if (leadData.lead.isClosed) {
                    tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
                    return@launch
                }
                // A future call reminder, or a future appointment on a later day, shows as a top
                // card, so no sheet is shown.
                if (shouldShowCallReminderTopCard()) {
                    tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
                    return@launch
                }

                if (shouldShowAppointmentReminderTopCard()) {
                    tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
                    return@launch
                }

                // Example: an appointment reminder that triggers at 14:00 today means a 15:00
                // appointment, so the appointment sheet is chosen until 16:00.
                if (shouldShowAppointmentBottomSheet()) {
                    tryToShowAppointmentBottomSheet()
                    return@launch
                }
                if (shouldShowContactNowBottomSheet()) {
                    tryToShowContactBottomSheet(true)
                    return@launch
                }
                if (shouldShowContactBottomSheet()) {
                    tryToShowContactBottomSheet(false)
                    return@launch
                }
                // When no check matches, tryToShowBottomSheet is not called and the current sheet
                // stays as it is.
                if (shouldShowNextStepsBottomSheet()) {
                    tryToShowNextStepsBottomSheet()
                    return@launch
                }
            }
        }

        // No reminder counts as false.
        private suspend fun shouldShowCallReminderTopCard() =
            callReminderTriggerTime(leadId)?.isAfterNow ?: false

        // True for an appointment still ahead and not today; shouldShowAppointmentBottomSheet
        // covers today.
        private suspend fun shouldShowAppointmentReminderTopCard(): Boolean {
            val appointmentTime = getAppointmentTimeBasedOnReminderTime()

            return appointmentTime != null && !SimpleDateUtilities.isToday(appointmentTime) && DateTime.now()
                .isBefore(appointmentTime)

        }

        // True only for an uncalled, not emailed lead with no messages and no next-steps flag set.
        // The message lookup runs only after the two cheaper checks pass.
        private suspend fun shouldShowContactBottomSheet(): Boolean {
            if (!leadData.lead.isUncalled) {
                return false
            }

            if (leadData.lead.isEmailed) {
                return false
            }

            val leadHasMessages = leadHasMessages()

            return !(leadHasMessages || shouldShowNextStepsBottomSheet)
        }

        // True when a guided call reminder is overdue by less than 24 hours and no call has been
        // recorded since it was scheduled; the second flow is read only in that case.
        private suspend fun shouldShowContactNowBottomSheet(): Boolean {
            return when {
                localPushNotificationManager.hasGuidedSuccessCallReminderOverdueByLessThan24Hours(leadData.lead.leadId).first() -> !localPushNotificationManager.hasCallRecordAfterSchedulingGuidedSuccessCallReminder(
                    leadData.lead
                ).first()
                else -> false
            }
        }

        // Covers an appointment today, from any time before it until one hour after it starts.
        private suspend fun shouldShowAppointmentBottomSheet(): Boolean {
            val appointmentTime = getAppointmentTimeBasedOnReminderTime()

            return appointmentTime != null && SimpleDateUtilities.isToday(appointmentTime) && DateTime.now().isBefore(
                appointmentTime.plusHours(
                    1
                )
            )
        }

        // The appointment reminder fires one hour before the appointment itself.
        private suspend fun getAppointmentTimeBasedOnReminderTime(): DateTime? {
            return appointmentReminderTriggerTime(leadData.lead.leadId)?.plusHours(
                1
            )
        }

        // Builds the Contact sheet from the current buttons and timestamps, with the lead creation
        // time shown in both states. The contact-now screen metric and the displayed event are
        // logged before the sheet is offered, even if a higher-priority sheet keeps it from
        // showing.
        private suspend fun tryToShowContactBottomSheet(showContacNow: Boolean) {
            val timestamp = getContactTimestamp()
            val reminderTimestampString = getCallReminderTimestamp()
            val reminderTimestamp = reminderTimestampString ?: ""
            val leadDetailsButtons = leadDetailsButtons

            segmentAnalyticsLogger.log(LeadsDetailScreen(AnalyticsScreenLocation.LEADS_CONTACT_NOW).getScreenMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties))
            eventLogger.event(
                if (showContacNow)
                    "Lead Details: Guided Followup Contact Now Card Displayed"
                else
                    "Lead Details: Contact Now Sheet Displayed"
            )
            // showContacNow picks the guided follow-up card's labels or the lead-details ones.
            fun label(card: String, details: String) = if (showContacNow) card else details
            // Logs a contact-now action keyed on the SP info entity id, with the lead properties.
            fun logContactNow(action: AnalyticsUserAction) = segmentAnalyticsLogger.log(
                LeadDetailsContactNowAction(action = action).getActionMetric(spInfoManager.requireSpInfo().entityId, postGatherInfoProperties)
            )
            tryToShowBottomSheet(BottomSheet.Contact(
                    collapsedTimestamp = timestamp,
                    collapsedTitle = resourceProvider.getString(R.string.contact_now),
                    expandedTimestamp = timestamp,
                    expandedTitle = resourceProvider.getString(R.string.contact_now),
                    showMessage = leadDetailsButtons.message,
                    onMessage = {
                        // Keys on spId instead of the SP info entity id, unlike the other contact
                        // actions.
                        segmentAnalyticsLogger.log(
                            Action(AnalyticsScreenLocation.LEADS_CONTACT_NOW, AnalyticsUserAction.MESSAGE).getActionMetric(spId, postGatherInfoProperties)
                        )
                        onSendMessageClicked(label("Guided Followup Contact Now Card: Message", "Lead Details: Message button"))
                    },
                    showText = leadDetailsButtons.text,
                    // No Segment metric is logged for text.
                    onText = { onSendTextClicked(label("Guided Followup Contact Now Card: Text", "Lead Details: Text")) },
                    showEmail = leadDetailsButtons.email,
                    onEmail = {
                        logContactNow(AnalyticsUserAction.EMAIL)
                        onSendEmailClicked(label("Guided Followup Contact Now Card: Email", "Lead Details: Email"))
                    },
                    onMarkAsCalled = {
                        logContactNow(AnalyticsUserAction.LEADS_CONTACT_NOW_MARK_AS_CALLED)
                        // The label casing differs: "Mark as Called" versus "Mark as called".
                        onClickMarkAsCalled(label("Guided Followup Contact Now Card: Mark as Called", "Lead Details: Mark as called"))
                    },
                    onCall = {
                        logContactNow(AnalyticsUserAction.CALL)
                        onCallClicked(label("Guided Followup Contact Now Card: Call", "Lead Details: Call"))
                    },
                    showReminder = showContacNow,
                    onEditReminder = { onEditFollowUpReminderClicked() },
                    timeSinceReminderText = reminderTimestamp,
                    hasConsumerPhoneNumber = hasConsumerPhoneNumber,
                    onExpand = {
                        logContactNow(AnalyticsUserAction.LEADS_CONTACT_NOW_EXPAND)
                        eventLogger.event(label("Guided Followup Contact Now Card: Expanded", "Lead Details: Contact Now Sheet Expanded"))
                    },
                    onCollapse = {
                        logContactNow(AnalyticsUserAction.LEADS_CONTACT_NOW_COLLAPSE)
                        eventLogger.event(label("Guided Followup Contact Now Card: Collapsed", "Lead Details: Contact Now Sheet Dismissed"))
                    }
            ))
        }

        // The page view is passed as onShow, so it is logged only when the sheet actually appears.
        // Request payment logs its own event and calls handleRequestPayment directly.
        private suspend fun tryToShowAppointmentBottomSheet() {
            val reminderTimestampString = getAppointmentReminderTimestamp()
            val reminderTimestamp = reminderTimestampString ?: ""
            val leadDetailsButtons = leadDetailsButtons

            tryToShowBottomSheet(
                BottomSheet.AppointmentReminder(
                    collapsedTitle = resourceProvider.getString(R.string.appointment_reminder_title_case),
                    expandedTitle = resourceProvider.getString(R.string.appointment_reminder_title_case),
                    timestamp = reminderTimestamp,
                    showMessage = leadDetailsButtons.message,
                    // These labels name the appointment card, not Lead Details, to tell sources apart.
                    onMessage = { onSendMessageClicked("Guided Day of Appointment Card: Message") },
                    showText = leadDetailsButtons.text,
                    onText = { onSendTextClicked("Guided Day of Appointment Card: Text") },
                    showEmail = leadDetailsButtons.email,
                    onEmail = { onSendEmailClicked("Guided Day of Appointment Card: Email") },
                    onCall = { onCallClicked("Guided Day of Appointment Card: Call") },
                    onRequestPayment = {
                        eventLogger.event("Guided Day of Appointment Card: Request Payment")
                        handleRequestPayment()
                    },
                    onEditReminder = {
                        eventLogger.event("Guided Day of Appointment Card: Edit")
                        onEditAppointmentReminderClicked()
                    },
                    hasConsumerPhoneNumber = hasConsumerPhoneNumber,
                    onExpand = { eventLogger.event("Guided Day of Appointment Card: Expand") },
                    onCollapse = { eventLogger.event("Guided Day of Appointment Card: Collapse") }
                ),
                { eventLogger.onPageView("Guided Day of Appointment Card") }
            )
        }

        // Formats the lead's creation time; for example, a lead created 30 minutes ago gives the
        // minutes-ago text.
        private fun getContactTimestamp(): String {
            return formatTimestamp(DateTime(leadData.lead.leadCreateDateTime))
        }

        // null when no call reminder exists; the time it returns may already be past.
        private suspend fun getCallReminderTimestamp(): String? {
            val callReminderDateTime = callReminderTriggerTime(leadId)
            return when {
                callReminderDateTime != null -> formatTimestamp(callReminderDateTime)
                else -> null
            }
        }

        // The appointment time, one hour after the trigger; null when no reminder exists.
        private suspend fun getAppointmentReminderTimestamp(): String? {
            val appointmentTimeBasedOnReminderTime = getAppointmentTimeBasedOnReminderTime()

            return when {
                appointmentTimeBasedOnReminderTime != null -> formatTimestamp(appointmentTimeBasedOnReminderTime)
                else -> null
            }
        }

        // For win-jobs leads the estimate is fetched first; on failure an error with a retry that
        // reruns this is shown, and no sheet is offered. Each contact button then also needs
        // hasConsContactedSp while pay does not, and call also needs at least one phone number.
        private suspend fun tryToShowActionsBottomSheet() {

            val allowedActionsInLeadDetailsScreen = leadDetailsButtons
            if (!isWinJobs) {

                // Call is enabled only when allowed and at least one phone number exists.
                val hasPhoneNumbers = allowedActionsInLeadDetailsScreen.call &&
                    !leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isEmpty()

                tryToShowBottomSheet(
                    BottomSheet.Actions(
                        hasPhoneNumbers,
                        allowedActionsInLeadDetailsScreen.text,
                        allowedActionsInLeadDetailsScreen.message,
                        allowedActionsInLeadDetailsScreen.email,
                        allowedActionsInLeadDetailsScreen.pay,
                        allowedActionsInLeadDetailsScreen.pay,
                        { onCallClicked() },
                        { onTextClicked() },
                        { onMessageClicked() },
                        { onEmailClicked() },
                        { onPayClicked() },
                    )
                )

            } else {
                val newEstimate: GetEstimateResponse = try {
                    io {
                        oppLeadManager
                            .getEstimate(leadData.lead.serviceRequestId, spInfoManager.requireSpInfo().entityId)
                            .blockingGet()
                    }
                } catch (t: Throwable) {
                    // The retry reruns the whole fetch in a new coroutine.
                    view?.showGetEstimateError { launch { tryToShowActionsBottomSheet() } }
                    Timber.e(t, "Error getting estimate information")
                    return
                }

                // Contact actions are only offered once the consumer has reached out to the pro
                val callEnabled =
                    allowedActionsInLeadDetailsScreen.call && newEstimate.hasConsContactedSp
                // Call needs the estimate flag and at least one phone number.
                val hasPhoneNumbers =
                    callEnabled && !leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isEmpty()

                val textEnabled =
                    allowedActionsInLeadDetailsScreen.text && newEstimate.hasConsContactedSp

                val messageEnabled =
                    allowedActionsInLeadDetailsScreen.message && newEstimate.hasConsContactedSp

                val emailEnabled =
                    allowedActionsInLeadDetailsScreen.email && newEstimate.hasConsContactedSp

                tryToShowBottomSheet(
                    BottomSheet.Actions(
                        hasPhoneNumbers,
                        textEnabled,
                        messageEnabled,
                        emailEnabled,
                        allowedActionsInLeadDetailsScreen.pay,
                        allowedActionsInLeadDetailsScreen.pay,
                        { onCallClicked() },
                        { onTextClicked() },
                        { onMessageClicked() },
                        { onEmailClicked() },
                        { onPayClicked() }
                    )
                )
            }
        }

        private fun tryToShowBottomSheet(
            sheetToShow: BottomSheet,
            onShow: () -> Unit = {}
        ) {
            // Equal sheets are skipped. None equals None, so repeated None calls do nothing;
            // data-class sheets compare by all their fields, lambdas included.
            if (sheetToShow == _bottomSheet) return

            // Records the sheet before telling the view, so anything that runs during onShow sees
            // it as current.
            fun showBottomSheet(
                onShow: () -> Unit,
                sheetToShow: BottomSheet
            ) {
                _bottomSheet = sheetToShow

                view?.showBottomSheet(sheetToShow, (sheetToShow as? ExpandCollapseBottomSheet)?.isExpandedByDefault ?: false)
                // A failing callback must not prevent the sheet from being shown
                try{
                    onShow()
                }catch(t: Throwable){}
            }

            // Lower index means higher priority; a lower priority sheet never replaces a shown one
            val sheetPriority = mapOf(
                1 to listOf(BottomSheet.NextSteps::class, BottomSheet.AppointmentReminder::class),
                2 to listOf(BottomSheet.Contact::class),
                3 to listOf(BottomSheet.Actions::class)
            ).values

            // Example: with Contact shown (index 1), Actions (index 2) is refused and NextSteps
            // (index 0) replaces it. None has index -1, so it passes the check below, and any
            // sheet may follow it.
            val indexOfCurrentSheet = sheetPriority
                .indexOfFirst { it.contains(_bottomSheet::class) }

            val newIndex = sheetPriority
                .indexOfFirst { it.contains(sheetToShow::class) }


            if (newIndex != -1
                && _bottomSheet !is BottomSheet.None
                && newIndex > indexOfCurrentSheet) return

            showBottomSheet(onShow, sheetToShow)
        }

        // True when the flag is set, or when the lead has been called, emailed or messaged and is
        // not closed. Messages are checked only when called and emailed are both false.
        private suspend fun shouldShowNextStepsBottomSheet(): Boolean {
            val lead: SpLead = leadData.lead
            val hasMessageCenterActivity =
                lead.isCalled || lead.isEmailed || leadHasMessages()

            return shouldShowNextStepsBottomSheet ||
                    (hasMessageCenterActivity && !lead.isClosed)
        }

        // A future time before today's end gives the today label plus " @ h:mm a"; before
        // tomorrow's end, the tomorrow label; later, weekday, month, day and time. For a past
        // time, any moment of yesterday gives the yesterday text first. Otherwise under an hour
        // gives minutes ago, at least 1, and under a day hours ago; anything older gives a short
        // date. For example, 90 minutes ago today gives 1 hour ago.
        private fun formatTimestamp(createDate: DateTime): String {

            if (createDate.isAfterNow) {

                val todayDate = DateTime.now().withTime(23, 59, 59, 999)
                val tomorrowDate = DateTime.now().plusDays(1).withTime(23, 59, 59, 999)

                return createDate.run {
                    when {
                        isBefore(todayDate) ->
                            "${resourceProvider.getString(R.string.today)} @ ${
                                format("h:mm a")
                            }"
                        isBefore(tomorrowDate) -> "${resourceProvider.getString(R.string.tomorrow)} @ ${
                            format("h:mm a")
                        }"
                        else -> format("EEE, MMM d '@' h:mm a")
                    }
                }

            } else {
                // An interval covering all of yesterday, from its start of day, for one day.
                val start = DateTime.now().minusDays(1).withTimeAtStartOfDay()
                val standardInterval = Interval(start, Days.ONE)
                val standardDuration = Duration(createDate, DateTime.now())

                val minMinutes = max(1L, standardDuration.standardMinutes)
                val minHours = standardDuration.standardHours

                return when {
                    standardInterval.contains(createDate) ->
                        resourceProvider.getString(R.string.yesterday)

                    minMinutes in 0L..59L -> resourceProvider.getQuantityString(
                        R.plurals.minutes_ago,
                        minMinutes.toInt(),
                        minMinutes
                    )

                    minHours in 1L..23L -> resourceProvider.getQuantityString(
                        R.plurals.hours_ago,
                        minHours.toInt(),
                        minHours
                    )
                    else -> DateTimeFormat.shortDate().print(createDate)
                }
            }
        }

        // Clears the flag and moves the status forward to ContactAndQualify, only from no status
        // or Initial, before logging the metric and building the sheet.
        fun tryToShowNextStepsBottomSheet() {
            shouldShowNextStepsBottomSheet = false
            progressStatusFromNextSteps(LeadStatus.ContactAndQualify)

            segmentAnalyticsLogger.log(
                LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_NEXT_STEPS).getScreenMetric(spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties)
            )

            // The appointment reminder time is read from a flow, so the variant is chosen and the
            // sheet shown in a coroutine.
            launch {
                // Example: an appointment trigger two hours ago, or a lead created eight days ago,
                // gives FinalUpdate. Otherwise an uncalled lead gets PostMessage and a called one
                // PostCall.
                val postGatherVariant =
                    when {
                        isOneHourPastAppointment() -> NextSteps.Variant.FinalUpdate
                        isSevenDaysPastLeadCreation() -> NextSteps.Variant.FinalUpdate
                        leadData.lead.isUncalled -> NextSteps.Variant.PostMessage
                        else -> NextSteps.Variant.PostCall
                    }

                // mapOf keeps insertion order, so the buttons appear as written: PostCall offers
                // four actions, PostMessage two and FinalUpdate three.
                val actions: Map<String, () -> Unit> = when (postGatherVariant) {
                    NextSteps.Variant.PostCall -> mapOf(
                        toHeadlineCase(
                            resourceProvider.getString(R.string.add_appt_reminder)
                        ) to { onNextStepsAddApptReminder(postGatherVariant) },
                        toHeadlineCase(
                            resourceProvider.getString(R.string.add_follow_up_reminder)
                        ) to { onNextStepsAddFollowUpReminder(postGatherVariant) },
                        toHeadlineCase(
                            resourceProvider.getString(R.string.did_not_reach_homeowner)
                        ) to { onNextStepsDidNotReachHomeowner() },
                        toHeadlineCase(
                            resourceProvider.getString(R.string.did_not_win_job)
                        ) to { onNextStepsDidNotWinJob() },
                    )
                    NextSteps.Variant.PostMessage -> mapOf(
                        toHeadlineCase(
                            resourceProvider.getString(R.string.add_appt_reminder)
                        ) to { onNextStepsAddApptReminder(postGatherVariant) },
                        toHeadlineCase(
                            resourceProvider.getString(R.string.add_follow_up_reminder)
                        ) to { onNextStepsAddFollowUpReminder(postGatherVariant) },
                    )
                    NextSteps.Variant.FinalUpdate -> mapOf(
                        toHeadlineCase(
                            resourceProvider.getString(R.string.add_appt_reminder)
                        ) to { onNextStepsAddApptReminder(postGatherVariant) },
                        toTitleCase(
                            resourceProvider.getString(R.string.mark_as_job_completed)
                        ) to { onNextStepsMarkCompleted() },
                        toHeadlineCase(
                            resourceProvider.getString(R.string.not_pursuing_job)
                        ) to { onNextStepsNotPursuing() },
                    )
                }
                // Request payment is offered only on the final update card, and only when payment
                // is allowed.
                val showPostMessageButton = leadDetailsButtons.pay && postGatherVariant == NextSteps.Variant.FinalUpdate

                // Page view, expand and collapse event names are chosen per variant, and their
                // wording differs between variants.
                val postGatherContext = when(postGatherVariant) {
                    NextSteps.Variant.PostCall -> "Guided Post Call Card"
                    NextSteps.Variant.PostMessage -> "Guided Post-Message Card"
                    NextSteps.Variant.FinalUpdate -> "Guided Final Update Card"
                }
                val postGatherExpandContext = when(postGatherVariant) {
                    NextSteps.Variant.PostCall -> "Guided Post Call Card: Expand"
                    NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Expanded"
                    NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Expand"
                }
                val postGatherCollapseContext = when(postGatherVariant) {
                    NextSteps.Variant.PostCall -> "Guided Post Call Card: Collapse"
                    NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Collapsed"
                    NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Collapse"
                }
                tryToShowBottomSheet(
                    sheetToShow = NextSteps(
                        variant = postGatherVariant,
                        collapsedTitle = toHeadlineCase(resourceProvider.getString(R.string.next_steps)),
                        expandedTitle = toHeadlineCase(resourceProvider.getString(R.string.next_steps)),
                        actions = actions,
                        onExpand = { eventLogger.event(postGatherExpandContext) },
                        onCollapse = { eventLogger.event(postGatherCollapseContext) },
                        showMessage = leadDetailsButtons.message,
                        showRequestPayment = showPostMessageButton,
                        // Fixed labels name the post-message card (the final update card for
                        // request payment) as the source.
                        onMarkAsCalled = { onClickMarkAsCalled("Guided Post-Message Card: Mark as Called") },
                        onMessage = { onSendMessageClicked("Guided Post-Message Card: Message") },
                        onCall = { onCallClicked("Guided Post-Message Card: Call") },
                        onRequestPayment = { onRequestPaymentClicked("Guided Final Update Card: Request Payment") },
                        hasConsumerPhoneNumber = leadDetailsManager.getConsumerPhoneNumbers(leadData.lead).isNotEmpty()
                    ),
                    onShow = { eventLogger.onPageView(postGatherContext) }
                )
            }
        }

        // Counts whole hours since the reminder trigger. The appointment is one hour after the
        // trigger, so this is true from the appointment time on. Example: trigger 14:00 and now
        // 15:10 gives 1, so true; at 14:59 it gives 0.
        private suspend fun isOneHourPastAppointment(): Boolean {
            val triggerTime = appointmentReminderTriggerTime(leadData.lead.leadId)
            return if (triggerTime != null) {
                val hoursPastTrigger = Hours.hoursBetween(triggerTime, DateTime.now()).hours
                hoursPastTrigger >= 1
            } else {
                false
            }
        }

        // Counts whole days since creation, true at 7 or more; a null creation time gives false.
        private fun isSevenDaysPastLeadCreation(): Boolean {
            val createDate = leadData.lead.leadCreateDateTime
            return if (createDate != null) {
                val daysPastCreation = Days.daysBetween(DateTime(createDate), DateTime.now()).days
                daysPastCreation >= 7
            } else {
                false
            }
        }

        // Opens the reminder picker with no existing reminder for every variant; only the event
        // name changes.
        fun onNextStepsAddApptReminder(variant: NextSteps.Variant) {
            segmentAnalyticsLogger.log(
                LeadDetailsNextSteps(
                        action = AnalyticsUserAction.LEADS_NEXT_STEPS_ADD_REMINDER
                    ).getActionMetric(spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties)
            )
            eventLogger.event(
                when(variant) {
                    NextSteps.Variant.PostCall -> "Guided Post Call Card: Add Appointment Reminder"
                    NextSteps.Variant.PostMessage -> "Guided Post-Message Card: Add Appointment Reminder"
                    NextSteps.Variant.FinalUpdate -> "Guided Final Update Card: Add Appointment Reminder"
                }
            )
            addOrEditApptReminder(existingReminder = null)
        }

        // existingReminder is passed to the sheet. The edit handlers pass the current trigger
        // time, and the next-steps path passes null.
        private fun addOrEditApptReminder(
            existingReminder: DateTime?
        ) {
            val reminderSheet = ModalSheet.AppointmentReminder(
                title = toHeadlineCase(resourceProvider.getString(R.string.appointment_reminder)),
                header = resourceProvider.getString(R.string.when_is_appt_formatstr, leadData.lead.getConsumerFullName()),
                addReminderText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                existingReminder = existingReminder
            )

            eventLogger.onPageView("Guided Appointment Reminder Card")
            view?.showModalSheet(reminderSheet)
        }

        fun onNextStepsAddFollowUpReminder(variant: NextSteps.Variant) {
            eventLogger.event(
                if (variant == NextSteps.Variant.PostCall) "Guided Post Call Card: Add Followup Reminder"
                else "Guided Post-Message Card: Add Follow Up Reminder"
            )
            addOrEditFollowupReminder(existingReminder = null)
        }

        // header1 and header2 use the same text here; only the no-answer form gives them different
        // texts. filterValues removes the null Later today entry, then requireNotNull gives the
        // non-null map; the order stays one hour, later today, tomorrow.
        private fun addOrEditFollowupReminder(
            existingReminder: DateTime?
        ) {
            // "Later today" is only offered before noon
            val showLaterTodayButton = DateTime.now().hourOfDay().get() < 12
            val reminderSheet = ModalSheet.FollowUpReminder(
                isNoAnswerVariant = false,
                title = toHeadlineCase(resourceProvider.getString(R.string.follow_up_reminder)),
                header1 = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    leadData.lead.getConsumerFullName()
                ),
                header2 = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    leadData.lead.getConsumerFullName()
                ),
                actions = mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.one_hour)
                    ) to Reminder.OneHour,
                    toHeadlineCase(
                        resourceProvider.getString(R.string.later_today)
                    ) to Reminder.LaterToday.takeIf { showLaterTodayButton },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.tomorrow)
                    ) to Reminder.Tomorrow
                ).filterValues { it != null }.mapValues { requireNotNull(it.value) },
                customButtonText = toHeadlineCase(resourceProvider.getString(R.string.custom_reminder)),
                showMessage = false,
                messageHeader = "",
                messageButtonText = "",
                addReminderText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                existingReminder = existingReminder,
            )

            eventLogger.onPageView("Guided Followup Reminder Card")
            view?.showModalSheet(reminderSheet)
        }

        // The same picker as a follow-up reminder, but in the no-answer form. It has a different
        // title and first header, a send-message option shown when messaging is allowed, and never
        // an existing reminder.
        fun onNextStepsDidNotReachHomeowner() {
            eventLogger.event("Guided Post Call Card: Did Not Reach Homeowner")
            // "Later today" is only offered before noon
            val showLaterTodayButton = DateTime.now().hourOfDay().get() < 12

            val reminderSheet = ModalSheet.FollowUpReminder(
                isNoAnswerVariant = true,
                title = toHeadlineCase(resourceProvider.getString(R.string.no_answer)),
                header1 = resourceProvider.getString(
                    R.string.add_reminder_to_contact_formatstr,
                    leadData.lead.getConsumerFullName()
                ),
                header2 = resourceProvider.getString(
                    R.string.when_to_remind_follow_up_formatstr,
                    leadData.lead.getConsumerFullName()
                ),
                actions = mapOf(
                    toHeadlineCase(
                        resourceProvider.getString(R.string.one_hour)
                    ) to Reminder.OneHour,
                    toHeadlineCase(
                        resourceProvider.getString(R.string.later_today)
                    ) to Reminder.LaterToday.takeIf { showLaterTodayButton },
                    toHeadlineCase(
                        resourceProvider.getString(R.string.tomorrow)
                    ) to Reminder.Tomorrow
                ).filterValues { it != null }.mapValues { requireNotNull(it.value) },
                customButtonText = toHeadlineCase(resourceProvider.getString(R.string.custom_reminder)),
                showMessage = leadDetailsButtons.message,
                messageHeader = resourceProvider.getString(
                    R.string.or_send_message_formatstr,
                    leadData.lead.getConsumerFullName()
                ),
                messageButtonText = toHeadlineCase(
                    resourceProvider.getString(R.string.send_message)
                ),
                addReminderText = toHeadlineCase(resourceProvider.getString(R.string.add_reminder)),
                existingReminder = null
            )
            eventLogger.onPageView("Guided No Answer Card")
            view?.showModalSheet(reminderSheet)
        }

        // Only logs and navigates to close the lead; no status changes here.
        fun onNextStepsDidNotWinJob() {
            eventLogger.event("Guided Post Call Card: Did Not Win Job")
            val view = view
            if (view != null) {
                view.navigateToCloseLead(leadId = leadData.lead.leadId)
            }
        }

        fun onNextStepsMarkCompleted() {
            eventLogger.event("Guided Final Update Card: Mark as Job Completed")
            // ClosedWon goes straight to updateLeadStatus because the forward-only progression
            // list does not include it. On success the whole screen reloads and scrolls to the
            // top. A failure is only logged; no view message is shown for it.
            updateLeadStatus(
                newStatus = LeadStatus.ClosedWon,
                onStart = { dismissModalSheet(collapseBottomSheet = false) },
                onFinish = { view?.dismissModalSheet() },
                onSuccess = { _ -> refreshAllData(scrollToTop = true) },
                onFailure = { Timber.e(it, "Error updating status from 'next steps'") }
            )
        }

        // Logs the metric and event, then navigates to close the lead, like the did-not-win
        // action.
        fun onNextStepsNotPursuing() {
            segmentAnalyticsLogger.log(
                LeadDetailsNextSteps(
                    action = AnalyticsUserAction.LEADS_NEXT_STEPS_NOT_PURSUING_JOBS
                ).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties
                )
            )
            eventLogger.event("Guided Final Update Card: Not Pursuing Job")
            val view = view
            if (view != null) {
                view.navigateToCloseLead(leadId = leadData.lead.leadId)
            }
        }

        // Only moves the lead forward: the update happens when the current status comes before the new one.
        private fun progressStatusFromNextSteps(newStatus: LeadStatus) {
            val oldStatus = LeadStatus.findByLeadMgmtStatus(leadData.lead)
            if (oldStatus != newStatus) {
                val statusProgression = listOf(
                    null,
                    LeadStatus.Initial,
                    LeadStatus.ContactAndQualify,
                    LeadStatus.Selling,
                    LeadStatus.InProgressWon
                )
                // Example: for Selling the allowed old statuses are none, Initial and
                // ContactAndQualify, while a lead in InProgressWon or ClosedLost is left alone.
                // The update's result is ignored either way.
                val validStatuses = statusProgression.subList(
                    0,
                    statusProgression.indexOf(newStatus)
                )
                if (validStatuses.contains(oldStatus)) {
                    updateLeadStatus(
                        newStatus = newStatus,
                        onStart = {},
                        onFinish = {},
                        onSuccess = { _ -> },
                        onFailure = { _ -> }
                    )
                }
            }
        }

        // X closes the picker and collapses the bottom sheet; Back closes it and keeps the sheet
        // expanded.
        override fun onNextStepsReminderClose(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Card: X"
                } else {
                    "Guided Followup Reminder Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsReminderBack(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Card: Back"
                } else {
                    "Guided Followup Reminder Card: Back"
                }
            )
            dismissModalSheet(collapseBottomSheet = false)
        }

        override fun onNextStepsCustomReminderClose(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: X"
                } else {
                    "Guided Followup Reminder Custom Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsEditCustomReminderClose() {
            eventLogger.event(
                "Guided Followup Edit Reminder: X")
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsCustomReminderBack(isNoAnswerVariant: Boolean) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: Back"
                } else {
                    "Guided Followup Reminder Custom Card: Back"
                }
            )
            // Hands back navigation to the reminder view's custom picker; the modal stays open.
            view?.nextStepsReminderView?.backOutOfCustomReminderPicker()
        }

        override fun onNextStepsCustomReminderDayAndTimeChanged(selected: Boolean) {
            view?.nextStepsReminderView?.setAddReminderEnabled(selected)
        }

        override fun onNextStepsCustomReminderAdd(isNoAnswerVariant: Boolean, dayAndTime: DateTime) {
            eventLogger.event(
                if (isNoAnswerVariant) {
                    "Guided No Answer Custom Card: Add Reminder"
                } else {
                    "Guided Followup Reminder Custom Card: Add Reminder"
                }
            )
            setFollowupReminderAndRefresh(isNoAnswerVariant, dayAndTime)
        }

        override fun onNextStepsCustomReminderEdit(dayAndTime: DateTime) {
            eventLogger.event(
                "Guided Followup Reminder Set Top Card: Edit"
            )
            view?.nextStepsReminderView?.showCustomReminderPicker(dayAndTime)
        }

        // Removes the old reminder and its times before scheduling the new one.
        override fun onNextStepsCustomReminderUpdate(isNoAnswerVariant: Boolean, dayAndTime: DateTime) {
            eventLogger.event(
                "Guided Followup Edit Reminder: Save Reminder"
            )
            localPushNotificationManager.removeGuidedSuccessCallReminder(
                leadId = leadData.lead.leadId,
                removeTimes = true
            )
            setFollowupReminderAndRefresh(isNoAnswerVariant, dayAndTime)
        }

        // Removes the reminder, closes the picker with the sheet expanded, and reloads without
        // scrolling.
        override fun onNextStepsCustomReminderDelete() {
            eventLogger.event(
                "Guided Followup Edit Reminder: Delete Reminder"
            )
            localPushNotificationManager.removeGuidedSuccessCallReminder(
                leadId = leadData.lead.leadId,
                removeTimes = true
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData()
        }

        // Preset times are one hour from now, 15:00 today or 09:00 tomorrow; Custom only opens the
        // picker and sets nothing. For example, at 10:20, Later today schedules 15:00 the same
        // day. Values with no case do nothing.
        override fun onNextStepsReminderSelected(isNoAnswerVariant: Boolean, reminder: Reminder) {
            when (reminder) {
                Reminder.OneHour -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: 1 hour"
                        } else {
                            "Guided Followup Reminder Card: 1 hour"
                        }
                    )
                    val time = DateTime.now().plusHours(1)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                Reminder.LaterToday -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Later today"
                        } else {
                            "Guided Followup Reminder Card: Later today"
                        }
                    )
                    // 3 p.m. today
                    val time = DateTime.now().withTimeAtStartOfDay().withHourOfDay(15)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                Reminder.Tomorrow -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Tomorrow"
                        } else {
                            "Guided Followup Reminder Card: Tomorrow"
                        }
                    )
                    // 9 a.m. tomorrow
                    val time = DateTime.now().withTimeAtStartOfDay().plusDays(1).withHourOfDay(9)
                    setFollowupReminderAndRefresh(isNoAnswerVariant, time)
                }
                Reminder.Custom -> {
                    eventLogger.event(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Card: Custom Reminder"
                        } else {
                            "Guided Followup Reminder Card: Custom Reminder"
                        }
                    )
                    eventLogger.onPageView(
                        if (isNoAnswerVariant) {
                            "Guided No Answer Custom Card"
                        } else {
                            "Guided Followup Reminder Custom Card"
                        }
                    )
                    view?.nextStepsReminderView?.showCustomReminderPicker()
                }
                else -> {
                }
            }
        }

        // Logs the no-answer event name whatever the variant flag is, then opens chat.
        override fun onNextStepsReminderMessage(isNoAnswerVariant: Boolean) {
            dismissModalSheet(collapseBottomSheet = false)
            onSendMessageClicked(
                event = "Guided No Answer Card: Send Message"
            )
        }

        // collapseBottomSheet true leaves the bottom sheet collapsed; false expands it.
        private fun dismissModalSheet(collapseBottomSheet: Boolean) {
            view?.dismissModalSheet()
            view?.setBottomSheetExpanded(!collapseBottomSheet)
        }

        // Schedules the alarm at the reminder time, closes the picker, and reloads scrolled to the
        // top. It then moves the status to ContactAndQualify after a missed call and to Selling
        // otherwise, each only from an earlier status.
        private fun setFollowupReminderAndRefresh(isNoAnswerVariant: Boolean, reminderTime: DateTime) {
            localPushNotificationManager.scheduleAlarmForLead(
                leadId = leadData.lead.leadId,
                triggerAtMillis = reminderTime.millis
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData(scrollToTop = true)
            progressStatusFromNextSteps(
                newStatus = if (isNoAnswerVariant) {
                    LeadStatus.ContactAndQualify
                } else {
                    LeadStatus.Selling
                }
            )
        }

        override fun onNextStepsAppointmentReminderClose(isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: X"
                } else {
                    "Guided Appointment Reminder Card: X"
                }
            )
            dismissModalSheet(collapseBottomSheet = true)
        }

        override fun onNextStepsAppointmentReminderBack(isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: Back"
                } else {
                    "Guided Appointment Reminder Card: Back"
                }
            )
            dismissModalSheet(collapseBottomSheet = false)
        }

        override fun onNextStepsAppointmentReminderDayAndTimeChanged(selected: Boolean) {
            view?.nextStepsAppointmentReminderView?.setAddAppointmentReminderEnabled(selected)
        }

        override fun onNextStepsAppointmentReminderAdd(dayAndTime: DateTime, isEdit: Boolean) {
            eventLogger.event(
                if (isEdit) {
                    "Guided Appointment Edit Reminder: Save Reminder"
                } else {
                    "Guided Appointment Reminder Card: Add Reminder"
                }
            )
            setAppointmentReminderAndRefresh(dayAndTime)
        }

        // Scheduling an appointment reminder moves the lead to InProgressWon when its status is
        // earlier in the progression.
        private fun setAppointmentReminderAndRefresh(reminderTime: DateTime) {
            localPushNotificationManager.scheduleGuidedSuccessAppointmentReminder(
                lead = leadData.lead,
                timeInMillis = reminderTime.millis
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData(scrollToTop = true)
            progressStatusFromNextSteps(newStatus = LeadStatus.InProgressWon)
        }

        override fun onNextStepsAppointmentReminderDelete() {
            eventLogger.event(
                "Guided Appointment Edit Reminder: Delete Reminder"
            )
            localPushNotificationManager.removeGuidedSuccessAppointmentReminder(
                leadId = leadData.lead.leadId
            )
            dismissModalSheet(collapseBottomSheet = false)
            refreshAllData()
        }

        // Logs the metric and one event chosen by appointment state: confirmed first, then
        // cancelled, then rescheduled when suggested availability exists. An integrated calendar
        // goes through the synced-calendar lookup; otherwise the device calendar opens and
        // onSuccess runs at once.
        fun onViewInCalendarClicked(appointment: Appointment, onSuccess: () -> Unit, onFailed: () -> Unit) {
            segmentAnalyticsLogger.log(
                LeadDetailsAction(
                    action = AnalyticsUserAction.LEADS_DETAILS_VIEW_IN_CALENDAR
                ).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties
                )
            )

            val eventName = when {
                appointment.isConfirmed -> "Lead Details: Appointment Confirmed View in Calendar"
                appointment.isCancelled() -> "Lead Details: Appointment Cancelled View in Calendar"
                !leadData.lead.suggestedAvailability.isNullOrEmpty() -> "Lead Details: Appointment Rescheduled View in Calendar"
                else -> null
            }
            eventName?.let { logEvent(it) }

            if (spInfoManager.requireSpInfo().isCalendarIntegrated) {
                getSyncedCalendar(appointment, onSuccess, onFailed)
            } else {
                view?.startCalendarActivityForAppointment(appointment, isCalendarSyncAvailable)
                onSuccess.invoke()
            }
        }

        // The first of two chained calls; an error calls onFailed and stops the chain.
        private fun getSyncedCalendar(appointment: Appointment, onSuccess: () -> Unit, onFailed: () -> Unit) {
            disposables.add(
                calendarManager
                    .getSyncedCalendar()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { syncedCalendar -> getAllCalendars(appointment, syncedCalendar, onSuccess, onFailed) },
                        { onFailed() }
                    )
            )
        }

        // The second call; it passes the synced calendar and the full calendar list on.
        fun getAllCalendars(
            appointment: Appointment,
            syncedCalendar: SyncedCalendarApiModel,
            onSuccess: () -> Unit,
            onFailed: () -> Unit
        ) {
            disposables.add(
                calendarManager
                    .getAllCalendars()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { calendars ->
                            onGetAllCalendarsSuccess(appointment, syncedCalendar, calendars, onSuccess, onFailed)
                        },
                        { onFailed() }
                    )
            )
        }

        // Matches the calendar whose svcId equals the synced serviceId. Without that calendar or
        // its deep link, onFailed runs. onSuccess runs before the view opens the link.
        fun onGetAllCalendarsSuccess(
            appointment: Appointment,
            syncedCalendar: SyncedCalendarApiModel,
            calendars: List<CalendarApiModel>,
            onSuccess: () -> Unit,
            onFailed: () -> Unit
        ) {
            val calendar: CalendarApiModel? = calendars.find { it.svcId == syncedCalendar.serviceId }
            val calendarUrl: String? = calendar?.settings?.deepLinkUrl
            if (calendarUrl != null) {
                onSuccess()
                this.view?.startSyncedCalendarActivityForAppointment(calendarUrl, appointment)
            } else {
                onFailed()
            }
        }

        // Logs the action, opens the reschedule screen, then logs the screen metric.
        fun onRescheduleClicked(appointment: Appointment) {
            logEvent("Lead Details: Reschedule")
            segmentAnalyticsLogger.log(
                LeadDetailsAction(action = AnalyticsUserAction.LEADS_DETAILS_RESCHEDULE).getActionMetric(
                    spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties
                )
            )
            view?.startRescheduleActivityForAppointment(appointment, leadData.lead)
            segmentAnalyticsLogger.log(
                LeadsDetailScreen(AnalyticsScreenLocation.LEADS_DETAILS_RESCHEDULE_APPOINTMENT).getScreenMetric(
                    spInfoManager.requireSpInfo().entityId,
                    postGatherInfoProperties
                )
            )
        }

        // Nothing is sent until the user accepts the dialog.
        fun onConfirmClicked(
            appointment: Appointment,
            onStart: () -> Unit,
            onFailed: () -> Unit,
            onFinished: () -> Unit
        ) {
            view?.showConfirmAppointmentDialog {
                userAcceptedAppointment(
                    appointment,
                    onStart,
                    onFailed,
                    onFinished
                )
            }
        }

        // onStart runs before the request, and onFinished once the request ends. On success the
        // screen reloads and the view learns whether the synced calendar is confirmed, or false if
        // that lookup fails. An IllegalStateException or an HTTP 409 reloads instead of reporting
        // failure; other errors call onFailed.
        internal fun userAcceptedAppointment(
            appointment: Appointment,
            onStart: () -> Unit,
            onFailed: () -> Unit,
            onFinished: () -> Unit
        ) {
            logEvent("Lead Details: Confirm Appointment")
            onStart()
            disposables.add(
                leadDetailsManager.confirmAppointment(
                    appointment.appointmentOID,
                    leadData.lead
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { (confirmedAppointment, lead) ->
                            onFinished()
                            refreshAllData()
                            disposables.add(calendarManager.getSyncedCalendar()
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribe(
                                    { syncedCalendarResponseModel ->
                                        view?.appointmentConfirmed(
                                            lead,
                                            confirmedAppointment,
                                            syncedCalendarResponseModel.isConfirmed
                                        )
                                    },
                                    {
                                        view?.appointmentConfirmed(lead, confirmedAppointment, false)
                                    }
                                ))
                        },
                        { throwable ->
                            Timber.e(throwable)
                            onFinished()
                            if (throwable is IllegalStateException || (throwable is HttpException && throwable.code() == 409)) {
                                refreshAllData()
                            } else {
                                onFailed()
                            }
                        }
                    )
            )
        }

        // Sends the status and refetches the lead. onStart runs on subscribe, and onFinish on
        // success or error. On success the lead is stored, the status redisplayed, the review
        // prompt checked and the reminder removed for closed statuses, then onSuccess runs.
        private fun updateLeadStatus(
            newStatus: LeadStatus,
            onStart: () -> Unit,
            onFinish: () -> Unit,
            onSuccess: (lead: SpLead) -> Unit,
            onFailure: (error: Throwable) -> Unit,
        ) {
            dispose(
                leadDetailsManager.setLeadStatusAndRefetch(leadData.lead, newStatus)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { onStart() }
                    .doOnTerminate { onFinish() }
                    .subscribe(
                        { lead ->
                            // Stores the lead first, so the later calls read the updated lead.
                            leadData = LeadData(lead, LeadData.LoadedFrom.API)
                            displayUpdatedStatus()
                            checkRequestReviewOnStatusUpdate(newStatus)
                            // A closed status cancels the guided appointment reminder for the lead.
                            if (newStatus.isClosed) {
                                localPushNotificationManager.removeGuidedSuccessAppointmentReminder(leadData.lead.leadId)
                            }
                            onSuccess(lead)
                        },
                        { error ->
                            Timber.e(error, "Error updating lead status")
                            onFailure(error)
                        }
                    )
            )
        }

        // For win-jobs leads, renames Lead Details to Job Details and both payment forms to Win
        // Jobs Payments. The plural is replaced first so "Mobile Payments" does not become "Win
        // Jobs Paymentss". Parameters go to the logger as one array, only when present.
        fun logEvent(event: String, vararg parameters: Any?) {
            var e = event
            if (isWinJobs) {
                e = e.replace("Lead Details", "Job Details")
                    .replace("Mobile Payments", "Win Jobs Payments")
                    .replace("Mobile Payment", "Win Jobs Payments")
            }
            if (parameters.any()) eventLogger.event(e, parameters) else eventLogger.event(e)
        }

        // The same renaming as logEvent, applied to page views.
        fun logPage(page: String, vararg parameters: Any?) {
            var e = page
            if (isWinJobs) {
                e = e.replace("Lead Details", "Job Details")
                    .replace("Mobile Payments", "Win Jobs Payments")
                    .replace("Mobile Payment", "Win Jobs Payments")
            }
            if (parameters.any()) eventLogger.onPageView(e, parameters) else eventLogger.onPageView(e)
        }

        // The accessors below read and replace internal state for tests; this one throws before
        // leadData is set.
        fun getLeadIdForTesting(): Long = leadData.lead.leadId

        fun setLeadForTesting(loadedFrom: LeadData.LoadedFrom, lead: SpLead) {
            leadData = LeadData(lead, loadedFrom)
        }

        fun getLeadDataForTesting(): LeadData = leadData

        fun getItemsForTesting(): List<AdapterItem> = items

        fun setItemsForTesting(items: List<AdapterItem>) {
            this.items = items
        }

        fun getPaymentsForTesting(): List<PaymentV3> = payments

        fun setPaymentsForTesting(payments: List<PaymentV3>) {
            this.payments = payments
        }

        fun getOnCallForTesting(): Boolean = onCall

        fun setOnCallForTesting(onCall: Boolean) {
            this.onCall = onCall
        }

        fun getInfoSectionObservableForTesting(): Observable<AdapterItem.InfoSection> =
            asyncInfoSection

        fun setInfoSectionObservableForTesting(infoSection: BehaviorRelay<AdapterItem.InfoSection>) {
            asyncInfoSection = infoSection
        }

        fun getPaymentSectionObservableForTesting(): Observable<AdapterItem.PaymentsSection> =
            asyncPaymentsSection

        fun setPaymentSectionObservableForTesting(paymentSection: BehaviorRelay<AdapterItem.PaymentsSection>) {
            asyncPaymentsSection = paymentSection
        }
}


    /**
     * Which contact and payment buttons apply; built by the leadDetailsButtons getter and copied
     * into LeadDetailsButtonsItem by toViewItems.
     */
    data class LeadDetailsButtons(
        val call: Boolean = false,
        val message: Boolean = false,
        val text: Boolean = false,
        val email: Boolean = false,
        val pay: Boolean = false,
        val winJobs: Boolean = false
    )

    /**
     * Parcelable reminder pickers handed to the view's showModalSheet.
     */
    sealed class ModalSheet : Parcelable {
        /**
         * actions maps button labels to Reminder presets in display order; isNoAnswerVariant marks
         * which form was built.
         */
        @Parcelize
        data class FollowUpReminder constructor(
            val isNoAnswerVariant: Boolean,
            val title: String,
            val header1: String,
            val header2: String,
            val actions: Map<String, Reminder>,
            val customButtonText: String,
            val showMessage: Boolean,
            val messageHeader: String,
            val messageButtonText: String,
            val addReminderText: String,
            val existingReminder: DateTime?
        ) : ModalSheet()

        /**
         * existingReminder is null for a new reminder and holds the current trigger time when
         * editing.
         */
        @Parcelize
        data class AppointmentReminder(val title: String,
                                       val header: String,
                                       val addReminderText: String,
                                       val existingReminder: DateTime?) : ModalSheet()
    }
}
