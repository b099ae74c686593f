/*
 * Declares a Retrofit client that reads and updates service tasks and coverage areas for a service
 * provider. Each call substitutes spId into its path and returns an RxJava Single, which emits one
 * parsed response or an error. The task endpoints share one path and so do the coverage-area
 * endpoints, with GET reading and PUT sending a body.
 */
package com.norrino.pros.tasksandgeos.webservice

import android.content.Context
import com.norrino.pros.tasksandgeos.model.servicelocations.put.request.ServiceLocationsPutRequest
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.request.ServicesOfferedPutRequestBody
import com.norrino.pros.tasksandgeos.model.servicesoffered.put.response.ServicesOfferedPutResponse
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TasksAndGeosWebservice {

    @GET("/resource/proandroid/pro-account/service-tasks/tasks/{spId}")
    fun getServicesOffered(@Path("spId") spId: Long): Single<ServicesOffered>

    @PUT("/resource/proandroid/pro-account/service-tasks/tasks/{spId}")
    fun updateServiceTasks(@Path("spId") spId: Long, @Body servicesOfferedPutRequest: ServicesOfferedPutRequestBody): Single<ServicesOfferedPutResponse>

    @GET("/resource/proandroid/pro-account/coverage-areas/coverage-area/{spId}")
    fun getCoverageAreas(@Path("spId") spId: Long, @Query("radius") radius: Int): Single<CoverageAreaResponse>

    @PUT("/resource/proandroid/pro-account/coverage-areas/coverage-area/{spId}")
    fun updateCoverageAreas(@Path("spId") spId: Long, @Body serviceLocationsPutRequest: ServiceLocationsPutRequest): Single<ServiceLocationsPutResponse>

    object Util {
        // Builds the Retrofit instance through MoshiRetrofitFactory from the context, the optional
        // framework and fixed arguments, then generates an implementation of this interface.
        fun createWebservice(context: Context, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): TasksAndGeosWebservice {
            return MoshiRetrofitFactory()
                    .create(context, 1, null, false, unifiedOkhttp3Framework, false)
                    .create(TasksAndGeosWebservice::class.java)
        }
    }
}
