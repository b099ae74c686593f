package com.norrino.pros.opportunityleads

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
	private val webservice: OpportunityLeadApi,
	private val opportunityDetailsWebService: OpportunityLeadDetailsApi,
	private val opportunityLeadsTestData: EmptyLeadsDefaults,
	private val spInfoRepository: SpInfoRepository,
	private val json: Json
) {

	fun acceptOrDeclineOpportunityLead(
		srOid: Int,
		accept: Boolean,
		templateId: String?,
		entryPointId: String?
	): Flow<OpportunityLeadDTO> = flow {
		// The flow is cold, so nothing is sent until it is collected, and each collection repeats
		// the request.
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
				delay(1500)
				val template = opportunityLeadsTestData.getPlaceholderText(srOid)
				// A template that doesn't match OpportunityLeadDTO throws inside the flow and
				// reaches the collector as an error.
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
		// One details request runs per entity id the repository emits, so a new entity id triggers
		// a refetch.
		return spInfoRepository.getEntityIdFlow2().map { entityId ->
			opportunityDetailsWebService.getOpportunityLeadDetails(
				bidAhead = entityId,
				srId = srOid,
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
}
