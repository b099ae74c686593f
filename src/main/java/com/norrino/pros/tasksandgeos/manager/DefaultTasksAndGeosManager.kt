/*
 * Implements TasksAndGeosManager by getting the signed-in pro's entity id from spInfoManager and
 * passing it to one of two services. The Rx webservice returns Single results, and the suspend
 * proAccountService is used inside cold Flow builders. Each update builds a PUT request carrying
 * geoId and the entity id as spId, and also passes the entity id as the first call argument. A
 * single shared instance is created through init and read through getInstance, so init must run
 * first.
 */
package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.request.ServiceLocationsPutRequest
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.request.ServicesOfferedPutRequestBody
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import com.norrino.pros.tasksandgeos.webservice.ProAccountService
import com.norrino.pros.tasksandgeos.webservice.TasksAndGeosWebservice
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultTasksAndGeosManager(
    private val spInfoManager: SpInfoManager,
    private val webservice: TasksAndGeosWebservice,
    override val proAccountService: ProAccountService
) : TasksAndGeosManager {

    /**
     * The id lookup and the GET both run inside the flow builder, so each collect repeats both
     * with a radius of COVERAGE_AREAS_RADIUS (50).
     */
    override fun getCoverageArea(): Flow<CoverageAreaResponse> = flow {
        emit(proAccountService.getCoverageAreas(spInfoManager.requireSpInfo().entityId, COVERAGE_AREAS_RADIUS))
    }

    override fun updateServiceLocations(
        geoId: Int,
        zipCodesToAdd: List<String>,
        zipCodesToRemove: List<String>
    ): Flow<ServiceLocationsPutResponse> =
        UpdateZipCodesFlow(flow { emit(spInfoManager.requireSpInfo().entityId) }, this, geoId, zipCodesToAdd, zipCodesToRemove)

    /**
     * Unlike the flows, requireSpInfo runs here when the method is called, before anyone
     * subscribes to the Single.
     */
    override fun getServicesOffered(): Single<ServicesOffered> =
        webservice.getServicesOffered(spInfoManager.requireSpInfo().entityId)

    override fun getCoverageAreas(): Single<CoverageAreaResponse> =
        webservice.getCoverageAreas( spInfoManager.requireSpInfo().entityId, COVERAGE_AREAS_RADIUS)


    override fun updateServicesActive(
        tasks: List<TaskDTO>,
        geoId: Int,
        checked: Boolean
    ): Single<ServicesOfferedPutResponse> {
        val request = ServicesOfferedPutRequestBody()
        request.geoId = geoId
        request.spId = spInfoManager.requireSpInfo().entityId

        // checked chooses the list: with checked false and two tasks, both oids go into
        // taskOidsToRemove and taskOidsToAdd is left as built.
        val taskOidStrings = tasks.map { t -> t.taskOid }

        if (checked) {
            request.taskOidsToAdd = taskOidStrings
        } else {
            request.taskOidsToRemove = taskOidStrings
        }

        return webservice.updateServiceTasks( spInfoManager.requireSpInfo().entityId, request)

    }

    override fun updateZipCodesActive(
        zipCodes: List<ZipCode>,
        geoId: Int,
        checked: Boolean
    ): Single<ServiceLocationsPutResponse> {
        val request = ServiceLocationsPutRequest()
        request.geoId = geoId
        request.spId = spInfoManager.requireSpInfo().entityId

        // Follows the same add-or-remove choice as updateServicesActive, using each ZipCode's
        // zipCode string.
        val zipCodeStrings = zipCodes.map { it.zipCode }

        if (checked) {
            request.zipsToAdd = zipCodeStrings
        } else {
            request.zipsToRemove = zipCodeStrings
        }

        return webservice.updateCoverageAreas( spInfoManager.requireSpInfo().entityId, request)
    }

    override fun updateZipCodes(
        geoId: Int,
        zipCodesToAdd: List<String>,
        zipCodesToRemove: List<String>
    ): Single<ServiceLocationsPutResponse> {
        val request = ServiceLocationsPutRequest()
        request.geoId = geoId
        request.spId = spInfoManager.requireSpInfo().entityId

        // Both lists are set, so one PUT can add and remove zips together. The interface defaults
        // each list to empty.
        request.zipsToAdd = zipCodesToAdd
        request.zipsToRemove = zipCodesToRemove

        return webservice.updateCoverageAreas(spInfoManager.requireSpInfo().entityId, request)
    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to getInstance on other
         * threads, which read it without locking.
         */
        @Volatile
        private var instance: DefaultTasksAndGeosManager? = null
        private const val COVERAGE_AREAS_RADIUS = 50

        fun getInstance() =
            instance ?: throw IllegalStateException("You must call init() before calling getInstance()")

        /**
         * The first check returns an existing instance without locking. The second check, inside
         * the lock, stops two threads from each building one. A later init returns the first
         * instance and ignores its new arguments.
         */
        fun init(spInfoManager: SpInfoManager, webservice: TasksAndGeosWebservice, proAccountService: ProAccountService) =
            instance ?: synchronized(this) {
                instance
                    ?: DefaultTasksAndGeosManager(
                        spInfoManager,
                        webservice,
                        proAccountService
                    ).also { instance = it }
            }

        /**
         * Clears the instance under the same lock, so the next init builds a fresh one and
         * getInstance throws until then.
         */
        fun cleanUpForTesting() {
            synchronized(this) { instance = null }
        }
    }
}
