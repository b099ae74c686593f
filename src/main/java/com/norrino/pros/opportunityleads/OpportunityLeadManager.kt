/*
 * Fronts the remote calls for opportunity leads through two clients: injected APIs that return
 * Flow, Single or Completable, and a second webservice that is built on first use and serves token
 * lookups, spend figures, fee math and status updates. Accepting or declining a lead can skip the
 * network and decode placeholder JSON from EmptyLeadsDefaults. Detail requests take the provider
 * id from SpInfoRepository rather than from the caller. As a singleton, every caller shares one
 * instance of the lazily built service.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadWebservice
import com.norrino.pros.opportunityleads.webservice.model.CalculateLeadFeeBody
import com.norrino.pros.opportunityleads.webservice.model.CalculateLeadFeeResponse
import com.norrino.pros.opportunityleads.webservice.model.GetLeadFeeEstimateResponse
import com.norrino.pros.opportunityleads.webservice.model.GetOutOfCapSpendInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.LeadMgmtUpdateBody
import com.norrino.pros.utilities.ApiConstants
import dagger.hilt.android.qualifiers.ApplicationContext
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadApi
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadDetailsApi
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.opportunityleads.webservice.model.WinJobsEventBody
import com.norrino.pros.spinfomanager.SpInfoRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Manager to handle opportunity lead logic.
 */
@Singleton
class OpportunityLeadManager @Inject constructor(
	@ApplicationContext private val context: Context,
	private val webservice: OpportunityLeadApi,
	private val opportunityDetailsWebService: OpportunityLeadDetailsApi,
	private val opportunityLeadsTestData: EmptyLeadsDefaults,
	private val spInfoRepository: SpInfoRepository,
	private val json: Json
) {

	/**
	 * Cold flow that emits one value per collection. An Int srOid is widened to Long for the API.
	 * A placeholder that does not match OpportunityLeadDTO makes decodeFromString throw inside the
	 * flow, so the collector receives the error.
	 */
	fun acceptOrDeclineOpportunityLead(
		srOid: Int,
		accept: Boolean,
		templateId: String?,
		entryPointId: String?
	): Flow<OpportunityLeadDTO> = flow {
		emit(
			if (!opportunityLeadsTestData.isSrOidEligible(srOid)) {
				webservice.acceptOrDeclineOppLead(
					srOid.toLong(),
					accept,
					templateId,
					entryPointId,
					"8",
					""
				)
			} else {
				// Suspends for 1500 ms before the placeholder is decoded, and is cancelled along
				// with the collecting coroutine.
				delay(1500)
				val template = opportunityLeadsTestData.getPlaceholderText(srOid)
				json.decodeFromString<OpportunityLeadDTO>(template)
			}
		)
	}

	fun getEstimate(srOid: Long, spId: Long): Single<GetEstimateResponse> {
		return webservice.getEstimate(srOid, spId)
	}

	fun getLeadCount(spId: Long): Single<Int> {
		return webservice.getNewSrCount(spId)
	}

	fun getOpportunityLeadDetails(
		srOid: Long,
		templateId: String? = null,
		entryPointId: String? = null
	): Flow<OpportunityDetailDto> {
		// The request runs once for each entity id the repository flow emits, so a new id triggers
		// a new fetch. An exception from the call ends the flow.
		return spInfoRepository.getEntityIdFlow2().map { entityId ->
			opportunityDetailsWebService.getOpportunityLeadDetails(
				spId = entityId,
				srOid = srOid,
				templateId = templateId,
				entryPointId = entryPointId
			)
		}
	}

	fun postWinJobsEvent(
		spId: Long,
		srOid: Long?,
		winJobsEventId: Long,
		templateId: String?,
		entryPointId: String?
	): Completable {
		// The constant is sent as a Long here, while the accept and token calls pass it as the
		// string "8".
		return webservice.logWinJobsEvent(
			WinJobsEventBody(
				templateId,
				entryPointId,
				spId,
				srOid,
				winJobsEventId,
				"8".toLong()
			)
		)
	}

	/**
	 * The older opportunity screen (OppLeadRedesignActivity's presenter) loads its lead and the
	 * spend figures through these endpoints, which only the legacy webservice has.
	 */
	private val legacyWebservice: OpportunityLeadWebservice by lazy {
		// Kotlin's default lazy is synchronized, so concurrent first uses still build only one
		// instance. It uses the application context, not a screen's.
		OpportunityLeadWebservice.Factory.create(context)
	}

	/**
	 * Null templateId or entryPointId is sent as an empty string through orEmpty, whereas the
	 * accept call passes nulls through unchanged.
	 */
	fun getOpportunityLeadWithToken(
		token: String,
		templateId: String?,
		entryPointId: String?
	): Single<OpportunityLeadDTO> =
		legacyWebservice.getOppLeadPotentialLeadInfoWithToken(token, templateId.orEmpty(), entryPointId.orEmpty(), "8")

	/**
	 * Suspending pass-through: network or parsing exceptions reach the calling coroutine
	 * unchanged.
	 */
	suspend fun getOutOfCapSpendInCurrentPeriod(spId: Long): GetOutOfCapSpendInPeriodResponse =
		legacyWebservice.getOutOfCapSpendInCurrentPeriod(spId)

	suspend fun getSpendLeftInCurrentPeriod(spId: Long): GetSpendLeftInPeriodResponse =
		legacyWebservice.getSpendLeftInCurrentPeriod(spId)

	suspend fun getOppLeadFeeEstimate(srOid: Int): GetLeadFeeEstimateResponse =
		legacyWebservice.getOppLeadFeeEstimate(srOid)

	/**
	 * The lead type is always RegularJobOpportunity, with its id narrowed by toInt to fit the
	 * request body.
	 */
	suspend fun calculateLeadFee(srOid: Int, matchType: Int, spId: Long): CalculateLeadFeeResponse =
		legacyWebservice.calculateLeadFee(
			CalculateLeadFeeBody(srOid, matchType, ApiConstants.LeadType.RegularJobOpportunity.id.toInt(), spId)
		)

	/**
	 * Sets the lead's management status on the win-jobs sr-details endpoint.
	 */
	fun updateLeadMgmtStatus(srOid: Long, spId: Long, leadMgmtStatusId: Int): Completable =
		legacyWebservice.updateLostStatus(srOid, spId, LeadMgmtUpdateBody(leadMgmtStatusId.toLong()))
}
