/*
 * Declares a Retrofit endpoint that confirms an appointment for a service provider with a JSON PUT
 * and emits the returned Appointment as an RxJava Single. The nested Factory builds the client
 * with authentication.
 */
package com.norrino.pros.leads.manager

import android.content.Context

import com.norrino.pros.data.Appointment
import com.norrino.pros.webservice.ProWebserviceFactory

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConfirmAppointmentWebservice {

    @Headers("Content-Type: application/json")
    @PUT("/resource/proandroid/appointmentManagement/{spId}/{appointmentId}/confirm")
    fun confirmAppointment(
        @Path("spId") spId: Long,
        @Path("appointmentId") appointmentId: Long,
        @Body confirmAppointmentBody: ConfirmAppointmentBody
    ): Single<Appointment>

    object Factory {
        fun create(context: Context): ConfirmAppointmentWebservice =
            ProWebserviceFactory<ConfirmAppointmentWebservice>().createRetrofit2WebserviceWithAuth(context, ConfirmAppointmentWebservice::class.java)
    }

    /**
     * Serialized as the JSON request body. actionSource is sent as "mobile" unless a caller passes
     * another value.
     */
    data class ConfirmAppointmentBody(
        val entityId: Long,
        val entityHash: String,
        val actionUserId: Long,
        val actionSource: String = "mobile"
    )
}
