/*
 * Retrofit contract for calendar sync registration, calendar selection and whole-day or hourly
 * blocking, with every endpoint scoped by an spId path value. Calls return an RxJava Single when a
 * body comes back and a Completable when only success or failure matters. Util.createWebservice
 * turns the interface into a working client through MoshiRetrofitFactory.
 */
package com.norrino.pros.calendar.webservice

import android.content.Context
import com.norrino.pros.data.Appointment
import com.norrino.pros.webservice.MoshiRetrofitFactory
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarWebservice {

    @GET("/resource/calsync/calendar/public/{spId}")
    fun getAllCalendars(@Path("spId") spId: Long): Single<List<CalendarApiModel>>

    @GET("/resource/promobile/calendar/{spId}")
    fun getSyncedCalendar(@Path("spId") spId: Long): Single<SyncedCalendarApiModel>

    @GET("/resource/calsync/{spId}/calendar/instance")
    fun getCalendarInstanceList(@Path("spId") spId: Long): Single<List<CalendarInstanceApiModel>>

    @GET("/resource/calsync/{spId}/redirectUri/{svcId}")
    fun getStandardRedirectUri(
            @Path("spId") spId: Long,
            @Path("svcId") svcId: Long
    ): Single<StandardRedirectUriDTO>

    /**
     * Sets an explicit JSON Content-Type header, sends the source query value as given, and parses
     * the server's reply as a RegisterSpDTO.
     */
    @Headers("Content-Type: application/json")
    @POST("/resource/calsync/{spId}/calendar")
    fun registerSp(
            @Path("spId") spId: Long,
            @Query("source") source: String,
            @Body registerSpDTO: RegisterSpDTO
    ): Single<RegisterSpDTO>

    @POST("/resource/calsync/{spId}/calendar/select-instances")
    fun selectCalendarInstances(
            @Path("spId") spId: Long,
            @Query("source") source: String,
            @Body calendarInstanceListDTO: CalendarInstanceHolder
    ): Completable

    /**
     * Removes the registration with a DELETE on the same calendar path that registerSp posts to.
     */
    @DELETE("/resource/calsync/{spId}/calendar")
    fun unregisterSp(
            @Path("spId") spId: Long,
            @Query("source") source: String
    ): Completable

    /**
     * The start and end strings go into the query verbatim, so callers must format them before
     * calling.
     */
    @GET("/resource/proandroid/events/{spId}")
    @Headers("Content-Type: application/json")
    fun getEventListForDateRange(
            @Path("spId") spId: Long,
            @Query(value = "startTime") startTimeIsoFormatted: String,
            @Query(value = "endTime") endTimeIsoFormatted: String
    ): Single<EventListApiModel>

    @POST("/resource/proandroid/blockDay/{spId}/{date}")
    @Headers("Content-Type: application/json")
    fun blockEntireDay(
            @Path("spId") spId: Long,
            @Path("date") date: String,
            @Body blockDayDTO: BlockDayDTO
    ): Completable

    /**
     * Undoes blockEntireDay by sending a DELETE, with no body, to the same blockDay path.
     */
    @DELETE("/resource/proandroid/blockDay/{spId}/{date}")
    fun unblockEntireDay(
            @Path("spId") spId: Long,
            @Path("date") dateIsoFormatted: String
    ): Completable

    /**
     * Unlike blockTimeForDate, this addresses the block by its start time in the path rather than
     * through a body.
     */
    @DELETE("/resource/proandroid/blockHour/{spId}/{startTime}")
    fun unblockTimeForDate(
            @Path("spId") spId: Long,
            @Path("startTime") startTimeIsoFormatted: String
    ): Completable

    /**
     * The server's reply is parsed as an Appointment.
     */
    @POST("/resource/proandroid/blockHour/{spId}")
    @Headers("Content-Type: application/json")
    fun blockTimeForDate(
            @Path("spId") spId: Long,
            @Body blockTimeDTO: BlockTimeDTO
    ): Single<Appointment>


    object Util {

        // Builds a new MoshiRetrofitFactory on every call and passes the optional OkHttp framework
        // straight through; the other arguments are fixed values forwarded unchanged.
        fun createWebservice(
                context: Context,
                unifiedOkhttp3Framework: UnifiedOkhttp3Framework?
        ): CalendarWebservice = MoshiRetrofitFactory().create(
                context,
                1,
                null,
                false,
                unifiedOkhttp3Framework,
                false
        ).create(CalendarWebservice::class.java)
    }

}
