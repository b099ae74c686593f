package com.norrino.pros.connectednumbers.repo

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.network.AlRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Which call tracking applies to the pro's leads: the legacy one while the call tracking v2 split
 * is off, else v2 with or without a connected (registered) phone number.
 */
@Singleton
class LeadsConnectedNumbersRepo @Inject constructor(
    private val connectedNumbersService: ConnectedNumbersApi,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val alRepositoryProvider: AlRepository,
    private val splitRepository: SplitRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    fun leadCallTrackingType(): Flow<LeadCallTrackingType> =
        spInfoRepository.getEntityIdFlow().map { spId ->
            if (!splitRepository.getTreatment(SplitTest.LEAD_CALL_TRACKING_V2).isOn) {
                LeadCallTrackingType.LEAD_CALL_TRACKING_LEGACY
            } else {
                val response = connectedNumbersService.getConnectedPhoneNumbers(spId, BRAND)
                // 204 means the pro has no connected number yet.
                val numbers = if (response.isSuccessful) response.body()?.proRegisteredNumbers.orEmpty() else emptyList()
                if (numbers.isEmpty()) LeadCallTrackingType.LEAD_CALL_TRACKING_V2_NO_PHONE_NUMBER
                else LeadCallTrackingType.LEAD_CALL_TRACKING_V2_PHONE_NUMBER
            }
        }.flowOn(dispatcherProvider.IO)

    companion object {
        const val BRAND = "LEADS"
    }
}
