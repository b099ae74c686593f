package com.norrino.pros.leaddetails

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.calendar.CalendarEventCreator
import com.norrino.pros.calendar.manager.CalendarManager
import com.norrino.pros.contactsmanager.ContactsManager
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.LeadCaller
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.PhoneProvider
import com.norrino.sharedcomponents.QuickMessageUseCase

/**
 * One presenter object serves as the adapter listener, the more-actions presenter and both
 * reminder presenters.
 */
interface LeadDetailsPresenter2 :
        BottomNavPresenter<LeadDetailsView2>,
        LeadDetailsAdapter2.Listener,
        LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
        NextStepsReminderPresenter,
        NextStepsAppointmentReminderPresenter
{
    // Callers may omit phoneCallLog; it then defaults to null.
    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog? = null)

    interface ExpandCollapseBottomSheet {
        val collapsedTitle: String
        val expandedTitle: String
        val onExpand: () -> Unit
        val onCollapse: () -> Unit
        // Implementers start expanded unless they override this. NextSteps does not override it,
        // so it opens expanded.
        fun isExpandedByDefault() = true
    }
    // Sealed, so a `when` over BottomSheet can list None and NextSteps with no else branch.
    sealed class BottomSheet {
        object None : BottomSheet()
        /**
         * Data class equality includes the lambda fields, which compare by reference. Two
         * NextSteps built with fresh lambdas are never equal, even when all titles and flags
         * match.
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
            enum class Variant {
                PostCall,
                PostMessage,
                FinalUpdate
            }
        }
    }

    class Default(
            dependencies: ManagerFactory,
            schedulers: SchedulerProvider,
            coroutines: CoroutineProvider,
            private var leadId: Long,
            private val pushTemplateId: Long?,
            private val entryPointId: Long?,
            private val resourceProvider: ResourceProvider,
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
        }

        // Reading any lateinit field before it is assigned throws
        // UninitializedPropertyAccessException, so code must not read them until they have been
        // set.
        private lateinit var asyncInfoSection: BehaviorRelay<AdapterItem.InfoSection>
        private lateinit var asyncPaymentsSection: BehaviorRelay<AdapterItem.PaymentsSection>
        private lateinit var items: List<AdapterItem>
        private lateinit var leadData: LeadData
        private var onCall: Boolean = false
        private lateinit var payments: List<PaymentV3>
        private var shouldShowNextStepsBottomSheet: Boolean = false

        // Statuses the pro can pick from, in display order
        private val selectableStatuses: List<LeadDetailsPresenter2.AdapterItem.InfoSection.StatusInfo> = listOf(
            LeadStatus.Initial,
            LeadStatus.ContactAndQualify,
            LeadStatus.Selling,
            LeadStatus.InProgressWon,
            LeadStatus.ClosedWon,
            LeadStatus.ClosedLost
        ).map { status ->
            LeadDetailsPresenter2.AdapterItem.InfoSection.StatusInfo(
                status,
                getStatusDisplayText(status),
                getStatusColor(status)
            )
        }

        private var logWinJobs: Boolean = true

        // Starts as None, meaning no sheet, until a NextSteps value is assigned.
        private var _bottomSheet: LeadDetailsPresenter2.BottomSheet = LeadDetailsPresenter2.BottomSheet.None

        // Holds the leadId value from construction time. Reassigning leadId later does not change
        // this map.
        private var initialAdditionalProperties: Map<String, Any> = mutableMapOf("leadId" to leadId)

        // Kotlin runs property initializers and init blocks in declaration order, so this runs
        // only after every field above has its starting value. Moving this block higher would make
        // init(leadId) run before selectableStatuses, _bottomSheet and initialAdditionalProperties
        // are set.
        init {
            init(leadId)
        }
    }
}
