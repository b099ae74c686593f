package com.norrino.pros.leaddetails.viewmodel

import androidx.annotation.ColorRes
import androidx.lifecycle.ViewModel
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.Result
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.LeadCaller
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Provider

@HiltViewModel
class LeadDetailsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val dateUtility: DateFormatter,
    private val geoLocatorHelper: GeoLocatorHelper,
    private val leadCaller: LeadCaller,
    private val analyticsInterface: AnalyticsInterface,
    private val userPermissionManager: Provider<UserPermissionManager>,
    private val entryPointId: Long,
    private val hasContacted: Flow<Boolean>
) : ViewModel(), LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.MoreActionsListener {

    private var leadId: Long = 0
    private var itemsJob: Job? = null
    private var leadData: LeadData? = null
    private var showMenuItemAddToContacts: Boolean = false
    private var isWinJobs: Boolean = false

    private var logWinJobs: Boolean = false

    private fun getMapResult(addressData: String): Flow<Result<LeadDetailsAdapterItem.InfoSection.MapData, Throwable>> {
        // A geocoding failure is caught and logged, so the flow completes without emitting and no
        // map-view event is logged. The geocoding and the analytics call both run on the IO
        // dispatcher.
        return flow {
            val result = buildStaticMapResult(geoLocatorHelper.geocodeAddress(addressData))

            // This runs only after the static map result is built, so the map-view event is
            // recorded only when geocoding succeeded.
            analyticsInterface.logEvent(
                ComponentDisplay(),
                listOf(ComponentAttributes(action = AnalyticsUserAction.JOB_LOCATION_MAP_VIEW.description))
            )
            emit(result)
        }.catch { Timber.e(it) }
            .flowOn(dispatcherProvider.IO)
    }

    private fun buildLeadMap(): Map<String, Any> {
        // With no lead loaded, analytics receive an empty map instead of null.
        return leadData?.spLead?.toAnalyticsMap() ?: LinkedHashMap()
    }

    private fun getProType(): ProTypeManager.ProType {
        // The Provider is asked on every call, so the pro type is read fresh each time rather than
        // fixed at construction.
        return userPermissionManager.get().proType
    }

    @ColorRes
    private fun LeadStatus?.getStatusColor(): Int {
        // A null status (none set yet) gets its own unassigned color. Any status not listed, such
        // as CLOSED_LOST, falls back to gray.
        return when (this) {
            LeadStatus.INITIAL -> R.color.status_initial
            LeadStatus.SELLING -> R.color.status_selling
            LeadStatus.CONTACT -> R.color.status_contact_qualify
            LeadStatus.CONNECTED -> R.color.status_connected
            LeadStatus.IN_PROGRESS -> R.color.haOrange
            LeadStatus.ESTIMATE_SENT -> R.color.status_estimate_sent
            LeadStatus.INVOICE_SENT -> R.color.status_invoice_sent
            LeadStatus.PAYMENT_RECEIVED -> R.color.status_payment_received
            LeadStatus.CLOSED_WON -> R.color.status_closed_won_job
            null -> R.color.statusUnassignedStroke
            else -> R.color.gray_6
        }
    }

    private fun LeadStatus?.getStatusLabel(): String {
        // A null status shows the "set status" prompt. Any status not listed shows the generic
        // closed label.
        val setStatus = when (this) {
            LeadStatus.INITIAL -> R.string.lead_status_initial
            LeadStatus.SELLING -> R.string.lead_status_selling
            LeadStatus.CONTACT -> R.string.lead_status_contact
            LeadStatus.CONNECTED -> R.string.lead_status_connected
            LeadStatus.ESTIMATE_SENT -> R.string.lead_status_estimate_sent
            LeadStatus.IN_PROGRESS -> R.string.lead_status_in_progress
            LeadStatus.INVOICE_SENT -> R.string.lead_status_invoice_sent
            LeadStatus.PAYMENT_RECEIVED -> R.string.lead_status_payment_received
            LeadStatus.CLOSED_WON -> R.string.lead_status_closed_won
            LeadStatus.CLOSED_LOST -> R.string.lead_status_closed_lost
            LeadStatus.CLOSED_CANCELLED -> R.string.lead_status_closed_cancelled
            null -> R.string.set_status
            else -> R.string.closed
        }
        return resourceProvider.getString(setStatus)
    }

    // Builds a map from alternating key/value arguments; odd or empty input gives an empty map
    private fun toParamMap(vararg args: Any): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        // An odd count is rejected as a whole rather than trimmed, so ("a", 1, "b") gives an empty
        // map, not {a=1}.
        if (args.isNotEmpty() && args.size % 2 == 0) {
            var i = 0
            while (i < args.size) {
                // Keys are compared by their toString() text. A repeated key keeps the later
                // value, so ("a", 1, "a", 2) gives {a=2}.
                map[args[i].toString()] = args[i + 1]
                i += 2
            }
        }
        return map
    }
}
