/*
 * Retrofit endpoint declarations for the reschedule flow under /resource/proandroid: an
 * appointment update by PUT, an availability lookup by GET and a suggested-times POST. Instances
 * come from the nested Util, whose three factory methods all end in
 * ProWebserviceFactory.createRetrofit2WebserviceWithAuth, so each instance is built by that
 * factory's authenticated path.
 */
package com.norrino.pros.reschedule.webservice;

import android.content.Context;

import com.norrino.pros.data.Appointment;
import com.norrino.pros.reschedule.model.AvailableTime;
import com.norrino.pros.webservice.ProWebserviceFactory;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RescheduleWebService {

    class Util {

        public static RescheduleWebService createWebservice(Context context) {
            // With no version given, 1 is passed on to the two-argument overload.
            int versionCode = 1;
            return createWebservice(context, versionCode);
        }

        /**
         * Always builds through the authenticated factory path and passes versionCode on
         * unchanged.
         */
        public static RescheduleWebService createWebservice(Context context, int versionCode) {
            ProWebserviceFactory<RescheduleWebService> factory = new ProWebserviceFactory<>();
            return factory.createRetrofit2WebserviceWithAuth(context, RescheduleWebService.class,
                    versionCode);
        }

        /**
         * Makes the same factory call, with the same arguments, as createWebservice(Context, int).
         */
        public static RescheduleWebService createWebserviceWithConverter(Context context, int versionCode) {
            ProWebserviceFactory<RescheduleWebService> factory = new ProWebserviceFactory<>();
            return factory.createRetrofit2WebserviceWithAuth(
                    context, RescheduleWebService.class, versionCode);
        }
    }

    @PUT("/resource/proandroid/appointmentManagement/update")
    Response<Appointment> updateAppointment(@Body UpdateAppointmentBody updateAppointmentBody);

    /**
     * spId fills the {spId} path segment; the two date strings, taskOid and viewType are sent
     * unchanged as the startDatetime, endDatetime, taskOid and viewType query parameters.
     */
    @GET("/resource/proandroid/availability/{spId}")
    AvailableTime getAvailableTime(@Path("spId") long spId,
                                   @Query("startDatetime") String a_strStartDate,
                                   @Query("endDatetime") String a_strEndDate,
                                   @Query("taskOid") int a_inTaskOId,
                                   @Query("viewType") String a_strViewType);

    @POST("/resource/proandroid/availability/suggested")
    Response postSuggestedTimes(@Body PostSuggestedTimesRequestBody postSuggestedTimesRequestBody);
}
