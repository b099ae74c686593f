/*
 * Wraps the instant-connect web service and the lead DAO to fetch a potential lead by token,
 * connect the provider to it, decline it, and look up a local lead id by SR oid. Each operation
 * exists as an Rx Single and as a cold Flow that awaits that Single and emits its one value. The
 * web service is rebuilt from the factory on every access. The provider's phone number, entity id
 * and entity hash come from SpInfoManager at call time.
 */
package com.norrino.pros.instantconnect

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.instantconnect.webservice.InstantConnectWebService
import com.norrino.pros.instantconnect.webservice.model.ICResponseStatus
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel
import com.norrino.pros.instantconnect.webservice.model.InstantConnectResponseModel
import com.norrino.pros.instantconnect.webservice.model.OpportunityLeadRequestDto
import com.norrino.pros.instantconnect.webservice.model.PotLead
import com.norrino.pros.spinfomanager.SpInfoManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

class InstantConnectManager(
    private val schedulerProvider: SchedulerProvider,
    private val app: Context,
    private val spInfoManager: SpInfoManager,
    private val spLeadDao: SpLeadDAO,
    private val webserviceFactory: InstantConnectWebService.Factory
) {

    /**
     * How Hilt builds it (the view model's manager): with the parts ManagerFactory gives it.
     */
    @Inject
    constructor(
        @ApplicationContext app: Context,
        spInfoManager: SpInfoManager,
        spLeadDao: SpLeadDAO
    ) : this(DefaultSchedulerProvider(), app, spInfoManager, spLeadDao, InstantConnectWebService.Factory)

    /**
     * The factory builds a new service from the application context each time this property is
     * read, so every call below gets its own instance.
     */
    private val webservice: InstantConnectWebService
        get() = webserviceFactory.create(app)

    fun getInstantConnectLead(token: String): Single<InstantConnectLeadModel> {
        val gson = GsonBuilder().create()
        // observeOn(ui) comes before the flatMaps, so reading the body and parsing with Gson run
        // on the UI scheduler. The body is read into a string so the same JSON can be parsed first
        // as a lead and then as a status.
        val single =
            webservice.getIcPotentialLeadInfo(token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .flatMap { Single.just(it.string()) }
                .flatMap {
                    val potentialLeadModel = gson.fromJson(it, InstantConnectLeadModel::class.java)
                    // An spId of 0 means the body is not treated as a lead.
                    return@flatMap if (potentialLeadModel.spId != 0) {
                        Single.just(potentialLeadModel)
                    } else {
                        // A lead without an SP id may be an expired-lead status response
                        val potentialErrorModel = gson.fromJson(it, ICResponseStatus::class.java)
                        // Only sub status 6 becomes a success: the lead parsed from the same body
                        // is returned with its notification status set to EXPIRED. For example, a
                        // body with spId 0 and subStatusId 6 yields an EXPIRED lead rather than an
                        // error.
                        if (potentialErrorModel.subStatusId == 6) {
                            val model = potentialLeadModel.apply { this.potLeadNotifStatus = "EXPIRED" }
                            Single.just(model)
                        } else {
                            // Any other body with spId 0 fails the Single with a generic
                            // Throwable.
                            Single.error<InstantConnectLeadModel>(Throwable("Unknown response model"))
                        }
                    }
                }
        return single
    }


    /**
     * Unlike getInstantConnectLead, no schedulers are applied here, so the subscriber's context
     * decides the thread.
     */
    fun connectToLead(spPhoneNumber: String, srOid: Long, spId: Long): Single<InstantConnectResponseModel> {
        val opportunityLeadRequestDto = OpportunityLeadRequestDto(phoneNumber = spPhoneNumber)
        return webservice.connectToLead(srOid, spId, opportunityLeadRequestDto)
    }

    /**
     * The same spId is sent as both spId and entityId.
     */
    fun declineLead(srOid: Long, spId: Long): Single<PotLead> {
        return webservice.declineLead(
            srOid = srOid,
            spId = spId,
            entityId = spId,
            entityHash = spInfoManager.requireSpInfo().entityHash
        )
    }

    fun findLeadIdFromSrOid(entityId: Long, srOid: Long): Single<Int> {
        // fromCallable defers the DAO query until subscription. It runs on the subscribing thread
        // because no scheduler is set.
        return Single.fromCallable {
            spLeadDao.getLeadIdFromSrOid(entityId, srOid)
        }
    }

    /**
     * The Flow forms the view model collects: each one emits the single result of the Rx call
     * above, and the stored phone number and entity id are read when the flow is collected.
     */
    fun getLeadModel(token: String): Flow<InstantConnectLeadModel> = flow {
        emit(getInstantConnectLead(token).await())
    }

    fun connect(srOid: Long, spId: Long): Flow<InstantConnectResponseModel> = flow {
        emit(connectToLead(spInfoManager.spPhoneNumber, srOid, spId).await())
    }

    fun findLeadId(srOid: Long): Flow<Int> = flow {
        emit(findLeadIdFromSrOid(spInfoManager.requireSpInfo().entityId, srOid).await())
    }

    fun notInterested(srOid: Long, spId: Long): Flow<PotLead> = flow {
        emit(declineLead(srOid, spId).await())
    }
}
