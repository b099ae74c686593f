package com.norrino.pros.tasksandgeos.manager

import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.ZipCode
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.TaskDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import com.norrino.pros.tasksandgeos.webservice.ProAccountService
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface TasksAndGeosManager {

    fun getServicesOffered(): Single<ServicesOffered>

    fun getCoverageAreas(): Single<CoverageAreaResponse>

    /**
     * checked true adds every given task to geoId, and false removes them.
     */
    fun updateServicesActive(
        tasks: List<TaskDTO>,
        geoId: Int,
        checked: Boolean
    ): Single<ServicesOfferedPutResponse>

    /**
     * Same rule for zip codes: checked adds them all to geoId, unchecked removes them all.
     */
    fun updateZipCodesActive(
        zipCodes: List<ZipCode>,
        geoId: Int,
        checked: Boolean
    ): Single<ServiceLocationsPutResponse>

    /**
     * Both lists default to empty, so a caller can pass only additions or only removals.
     */
    fun updateZipCodes(
        geoId: Int,
        zipCodesToAdd: List<String> = listOf(),
        zipCodesToRemove: List<String> = listOf()
    ): Single<ServiceLocationsPutResponse>

    /**
     * The suspend service that the flow members (UpdateZipCodesFlow, UpdateServicesActiveFlow) call.
     */
    val proAccountService: ProAccountService

    /**
     * Cold flow of the coverage area: each collect sends one GET for the signed-in pro.
     */
    fun getCoverageArea(): Flow<CoverageAreaResponse>

    /**
     * Cold flow: each collect sends one coverage-area PUT that adds and removes the given zips.
     */
    fun updateServiceLocations(
        geoId: Int,
        zipCodesToAdd: List<String>,
        zipCodesToRemove: List<String>
    ): Flow<ServiceLocationsPutResponse>
}
