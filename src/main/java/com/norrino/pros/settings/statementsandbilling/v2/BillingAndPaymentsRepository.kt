/*
 * Exposes billing data for the signed-in entity as flows that watch the entity id flow from
 * SpInfoRepository and call the billing webservice on the IO dispatcher for each id. The first
 * three use flatMapLatest, so a new entity id cancels any request still running for the previous
 * one.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.BillingPeriodModel
import com.norrino.pros.spinfomanager.SpInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class BillingAndPaymentsRepository @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val billingAndPaymentsWebservice: BillingStatementApi,
    private val dispatcherProvider: DispatcherProvider
) {
    fun getBillingPeriods(): Flow<List<BillingPeriodModel>> = spInfoRepository.entityIdFlow.flatMapLatest { entityId ->
        flow {
            // A null response becomes an empty list, so collectors never receive null.
            emit(billingAndPaymentsWebservice.getBillingPeriods(entityId).orEmpty())
        }.flowOn(dispatcherProvider.IO)
    }

    fun getBillingStatement(periodValue: String?) =
        spInfoRepository.entityIdFlow.flatMapLatest { entityId ->
            flow {
                emit(
                    billingAndPaymentsWebservice.getBillingStatement(
                        entityId,
                        periodValue
                    )
                )
            }.flowOn(dispatcherProvider.IO)
        }

    fun getBillingSummary(): Flow<BillingStatementWrapper> = spInfoRepository.entityIdFlow.flatMapLatest { entityId ->
        flow {
            // The 204 check comes before the body is read, because a 204 carries no body and the
            // !! on body() would throw.
            val response = billingAndPaymentsWebservice.getBillingSummary(entityId)!!
            // 204 No Content means there is no summary for this account
            if (response.code() == 204) {
                emit(BillingStatementWrapper(true))
            } else {
                emit(BillingStatementWrapper(false, response.body()!!))
            }
        }
    }.flowOn(dispatcherProvider.IO)

    /**
     * Here map does not cancel a running call when a new id arrives; it finishes each id's call in
     * turn.
     */
    fun getTaxEligibility() = spInfoRepository.entityIdFlow.map {
        billingAndPaymentsWebservice.getTaxEligibility(it)
    }.flowOn(dispatcherProvider.IO)


}
