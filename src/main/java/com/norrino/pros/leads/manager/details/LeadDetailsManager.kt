package com.norrino.pros.leads.manager.details

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Point
import com.evdenor.manager.EvdeNorManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.PipelineLeadList
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.SpLeadList
import com.norrino.pros.data.isCalled
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.database.ActivityDAO
import com.norrino.pros.database.BulkSyncSpLeadDAO
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.home.onboard.tasks.manager.OnBoardingCardManager
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.ConfirmAppointmentWebservice
import com.norrino.pros.leads.manager.CustomerCommWebservice
import com.norrino.pros.leads.manager.LeadsWebservice2
import com.norrino.pros.leads.manager.transformer.LeadSearchContextTransformer
import com.norrino.pros.leads.manager.transformer.SpLeadTransformer
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterWebService
import com.norrino.pros.opportunityleads.OpportunityLeadManager
import com.norrino.pros.samedayservice.models.ConsumerGeoCode
import com.norrino.pros.samedayservice.models.PotentialLeadRequestDTO
import com.norrino.pros.samedayservice.models.SameDayServiceLeadDetails
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper
import com.norrino.pros.utilities.kotlinextensions.completableAction
import com.norrino.pros.utilities.retryWithDelays
import com.norrino.pros.webservice.models.ResponseStatus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max

@OpenForTesting
class LeadDetailsManager private constructor(
    private val app: Context
    , private val sharedPreferences: SharedPreferences
    , internal val schedulerProvider: SchedulerProvider
    , private val coroutineProvider: CoroutineProvider
    , internal val appPropManager: AppPropertyManager
    , private val spInfoManager: SpInfoManager
    , private val syncManager: PeriodicSyncManager
    , internal val bulkLeadDao: BulkSyncSpLeadDAO
    , private val leadActivityDao: ActivityDAO
    , private val leadsWebserviceFactory: LeadsWebservice2.Factory
    , private val commWebserviceFactory: CustomerCommWebservice.Factory
    , private val confirmApptWebserviceFactory: ConfirmAppointmentWebservice.Factory
    , private val geoLocatorHelper: GeoLocatorHelper
    , private val directionsBuilder: MapboxDirections.Builder
    , private val spLeadUriBuilder: (spId: Long, leadId: Long) -> Uri
    , private val resourceProvider: ResourceProvider
    , private val keyValueStore: KeyValueStore
    , private val opportunityCenterWebService: OpportunityCenterWebService
    , private val crashlytics: FirebaseCrashlytics
    , private val oppLeadManager: OpportunityLeadManager
    , private val evdeNorManager: EvdeNorManager
    , private val leadMessagingDetailsRepository: LeadMessagingDetailsRepository?
    , private val spLeadTransformer: SpLeadTransformer
    , private val leadSearchContextTransformer: LeadSearchContextTransformer
    , private val onBoardingCardManager: OnBoardingCardManager
) : CoroutineScope {

    companion object {
        private const val PREFS_CALL_TRACKING_ENABLED = "NEW_LEAD_RESPONSE_FLAG_KEY"
        private const val PREFS_MODIFIED_LEADS_SINCE = "NEW_LEAD_SYNC_LAST_RUN"

        const val UNREAD_LEADS_COUNT = "NEW_UNREAD_LEADS_COUNT"
        const val UNREAD_OPP_LEADS_COUNT = "UNREAD_OPP_LEADS_COUNT"

        const val UNREAD_PAYMENTS_COUNT = "UNREAD_PAYMENTS_COUNT"
        const val UNREAD_JOBS_COUNT = "UNREAD_JOBS_COUNT"
        const val MOST_RECENT_OPP_LEAD_DATE = "MOST_RECENT_OPP_LEAD_DATE"

        private const val LEAD_SYNC_INTERVAL_MILLIS = 2 * (60 * 1000L)
        val CALL_TRACKING_FLAG_SYNC_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5)
        private const val OPP_LEAD_SYNC_INTERVAL_MILLIS = 1 * (60 * 1000L)

        private const val PREFS_LEAD_HISTORY_STATUS = "NEW_LEAD_HISTORY_STATUS"
        private const val PREFS_LEAD_HISTORY_FINISHED = "NEW_LEAD_HISTORY_FINISHED"
        private const val PREFS_LEAD_HISTORY_LOADING = "NEW_LEAD_HISTORY_LOADING"
        private const val PREFS_LEAD_HISTORY_ERROR = "NEW_LEAD_HISTORY_ERROR"

        private const val PREFS_LEAD_HISTORY_INDEX = "NEW_LEAD_HISTORY_INDEX"

        @Volatile
        private var instance: LeadDetailsManager? = null

        fun init(
            app: Context
            , sharedPreferences: SharedPreferences
            , schedulerProvider: SchedulerProvider
            , coroutineProvider: CoroutineProvider
            , spInfoManager: SpInfoManager
            , syncManager: PeriodicSyncManager
            , appPropertyManager: AppPropertyManager
            , bulkLeadDao: BulkSyncSpLeadDAO
            , leadActivityDao: ActivityDAO
            , leadsWebserviceFactory: LeadsWebservice2.Factory
            , commWebserviceFactory: CustomerCommWebservice.Factory
            , confirmApptWebserviceFactory: ConfirmAppointmentWebservice.Factory
            , geoLocatorHelper: GeoLocatorHelper
            , directionsBuilder: MapboxDirections.Builder
            , resourceProvider: ResourceProvider
            , keyValueStore: KeyValueStore
            , opportunityCenterWebService: OpportunityCenterWebService
            , crashlytics: FirebaseCrashlytics
            , oppLeadManager: OpportunityLeadManager
            , evdeNorManager: EvdeNorManager
            , leadMessagingDetailsRepository: LeadMessagingDetailsRepository?
            , spLeadTransformer: SpLeadTransformer
            , leadSearchContextTransformer: LeadSearchContextTransformer
            , onBoardingCardManager: OnBoardingCardManager
            , spLeadUriBuilder: (spId: Long, leadId: Long) -> Uri = { spId, leadId ->
                Uri.parse("content://com.norrino.pros/sp/$spId/leads/$leadId")
            }
        ): LeadDetailsManager {
            synchronized(this) {
                return instance ?: LeadDetailsManager(
                    app
                    , sharedPreferences
                    , schedulerProvider
                    , coroutineProvider
                    , appPropertyManager
                    , spInfoManager
                    , syncManager
                    , bulkLeadDao
                    , leadActivityDao
                    , leadsWebserviceFactory
                    , commWebserviceFactory
                    , confirmApptWebserviceFactory
                    , geoLocatorHelper
                    , directionsBuilder
                    , spLeadUriBuilder
                    , resourceProvider
                    , keyValueStore
                    , opportunityCenterWebService
                    , crashlytics
                    , oppLeadManager
                    , evdeNorManager
                    , leadMessagingDetailsRepository
                    , spLeadTransformer
                    , leadSearchContextTransformer
                    , onBoardingCardManager
                ).also { instance = it }
            }
        }

        fun getInstance(): LeadDetailsManager =
            instance ?: throw IllegalStateException("You must call init() before calling getInstance()")

        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }

    override val coroutineContext: CoroutineContext get() = coroutineProvider.io

    internal fun getWebservice() = leadsWebserviceFactory.create(app)
    private fun getCommWebserviceVersion1() = commWebserviceFactory.createWithVersion1(app)
    private fun getCommWebserviceVersion2() = commWebserviceFactory.createWithVersion2(app)

    private fun getConfirmApptWebservice() = confirmApptWebserviceFactory.create(app)

    var isCallTrackingEnabled: Boolean
        get() = keyValueStore.get(PREFS_CALL_TRACKING_ENABLED, true)
        set(value) = keyValueStore.put(PREFS_CALL_TRACKING_ENABLED, value)

    private var logInListener: Disposable
    private var leadsModifiedSinceTime: Long
        get() = keyValueStore.get(
            "$PREFS_MODIFIED_LEADS_SINCE:${spInfoManager.requireSpInfo().entityId}"
            , System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) // Start with 7 days
        )
        set(value) = keyValueStore.put("$PREFS_MODIFIED_LEADS_SINCE:${spInfoManager.requireSpInfo().entityId}", value)

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var callTrackingSyncDisposable: Disposable? = null
    private var periodicLeadSyncDisposable: Disposable? = null
    private var periodicOppLeadSyncDisposable: Disposable? = null

    private val historySyncRelayInternal = BehaviorSubject.createDefault(false)
    private val historySyncRelay get() = historySyncRelayInternal

    private val unreadOppLeadCountRelayInternal = BehaviorSubject.createDefault(0)
    val unreadOppLeadCountRelay: BehaviorSubject<Int> get() = unreadOppLeadCountRelayInternal

    private val unreadLeadCountRelayInternal = BehaviorSubject.createDefault(keyValueStore.get(UNREAD_LEADS_COUNT, 0))
    val unreadLeadCountRelay: BehaviorSubject<Int> get() = unreadLeadCountRelayInternal

    private val unreadJobCountRelayInternal = BehaviorSubject.createDefault(0)
    val unreadJobCountRelay: BehaviorSubject<Int> get() = unreadJobCountRelayInternal

    init {
        logInListener = spInfoManager.loggedInRelay.subscribe { loggedIn ->
            handleLogInOut(loggedIn)
        }
    }

    data class AcceptSdsError(val subStatusId: Int) : Throwable("Failed to accept SDS lead")
    object TooSlowJoeError : Throwable("Too Slow Joe")

    internal data class NotTooSlowError(val updatedLead: SpLead, override val message: String) : Throwable()

    fun getLead(leadId: Long): Single<SpLead> {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice()
            .getLead(spInfo.entityId, leadId)
            .map {
                bulkLeadDao.upsert(it)
                it
            }
            .flatMap { lead ->
                lead.flattenLead(DateFormatter(app), crashlytics)
                Single.just(lead)
            }
    }

    fun getPipelineLead(leadId: Long): Single<PipelineLead> {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice()
            .getLead(spInfo.entityId, leadId)
            .flatMap { lead ->
                lead.flattenLead(DateFormatter(app), crashlytics)
                return@flatMap Single.just(spLeadTransformer.getPipelineLeadFrom(lead))
            }
    }

    fun loadLeadBySrOid(srOid: Long): Maybe<SpLead> {
        val spInfo = spInfoManager.requireSpInfo()
        return Maybe.fromCallable {
            bulkLeadDao.getBySrOid(spInfo.entityId, srOid)
        }
    }

    fun markLeadAsRead(lead: SpLead): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice().markLeadAsRead(
            spInfo.entityId, lead.serviceRequestId, spInfo.entityHash
        )
    }

    fun markLeadAsCalledAndRefetch(lead: SpLead): Single<SpLead> {
        // Fails until the refetched lead shows the call, so that the retries below can wait for the server
        fun getSingle() = getLead(lead.leadId).flatMap { refetchedLead ->
            if (refetchedLead.isCalled) Single.just(refetchedLead)
            else Single.error<SpLead>(Throwable("Lead was not marked as called yet"))
        }
        return getWebservice().markLeadAsCalled(lead.serviceProviderId, lead.leadId)
            .andThen(Single.defer {
                getSingle().retryWithDelays(
                    listOf(100L, 200L, 300L, 500L, 1000L, 2000L), schedulerProvider.computation()
                )
            })
    }

    fun setLeadStatusAndRefetch(lead: SpLead, status: LeadStatus): Single<SpLead> {
        onBoardingCardManager.onLeadStatusChanged(lead)
        val spInfo = spInfoManager.requireSpInfo()
        // Fails until the refetched lead has the new status, so that the retries below can wait for the server
        fun getSingle() = getLead(lead.leadId).flatMap { refetchedLead ->
            if (refetchedLead.leadMgmtStatusId == status.code) Single.just(refetchedLead)
            else Single.error<SpLead>(Throwable("Lead status did not update"))
        }
        return getWebservice()
            .setLeadStatus(spInfo.entityId, lead.serviceRequestId, status.code.toLong(), spInfo.entityHash, spInfo.entityHash)
            .andThen(Single.defer {
                getSingle().retryWithDelays(
                    listOf(100L, 200L, 300L, 500L, 1000L, 2000L), schedulerProvider.computation()
                )
            })
    }

    fun syncModifiedLeads(): Single<Boolean> {
        val spInfo = spInfoManager.requireSpInfo()
        val since = leadsModifiedSinceTime
        val types = listOf(1, 2)
        val modifiedSince = with(DateTime(since)) { "$year-$monthOfYear-$dayOfMonth" }
        val modifiedUntil = with(DateTime.now()) { "$year-$monthOfYear-$dayOfMonth" }

        // The server's Date header, less 30 seconds, becomes the next modified-since time.
        return getWebservice().getModifiedLeads(
            spInfo.entityId, 1, 102, modifiedSince, modifiedUntil, types, true
        )
            .doOnSuccess { response ->
                if (!response.isSuccessful && response.code() != 304) return@doOnSuccess
                val dateString = response.headers()["Date"] ?: return@doOnSuccess
                val currentTime = try {
                    DateTime.parse(dateString).millis
                } catch (_: Throwable) {
                    // Failed to parse the provided date string - just fail to now.
                    0L
                }
                leadsModifiedSinceTime = (if (currentTime <= 0) System.currentTimeMillis() else currentTime) - TimeUnit.SECONDS.toMillis(
                    30
                )
            }
            .flatMap { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) Single.just(body)
                else Single.error<SpLeadList>(HttpException(response))
            }
            .flatMap { spLeadList ->
                if (spLeadList.leads.isEmpty()) {
                    Single.just(false)
                } else {
                    // Try storing up to three times, stopping at the first success
                    Single.fromCallable { bulkLeadDao.storeLeads(spInfo.entityId, spLeadList) }
                        .repeat(3)
                        .takeUntil { stored: Boolean -> stored }
                        .filter { stored: Boolean -> stored }
                        .lastOrError()
                        .ignoreElement()
                        .toSingleDefault(true)
                }
            }
            .flatMap { leadsWereModified ->
                Single.fromCallable { bulkLeadDao.getActiveLeadsCount(spInfo.entityId) }
                    .doOnSuccess { count -> totalActiveLeadsCount = count }
                    .ignoreElement()
                    .onErrorComplete()
                    .toSingleDefault(leadsWereModified)
            }
    }

    fun addNote(lead: SpLead, note: LeadActivity): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice().addLeadNote(
            spInfo.entityId,
            lead.serviceRequestId,
            spInfo.entityHash,
            note.subject ?: "",
            note.message ?: "",
            note.activityType.toString()
        ).flatMapCompletable { _ ->
            Completable.fromAction {
                lead.activities = ArrayList(lead.activities + note)
                bulkLeadDao.upsert(lead)
            }
        }
    }

    fun editNote(lead: SpLead, note: LeadActivity): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice().updateLeadNote(
            spInfo.entityId,
            lead.leadId,
            note.activityId,
            spInfo.entityHash,
            note.subject ?: "",
            note.message ?: "",
            note.activityType.toString()
        ).andThen(Completable.fromAction {
            val indexToUpdate = lead.activities.indexOfFirst { activity ->
                activity.appActivityType == LeadActivityType.NOTE && activity.activityId == note.activityId
            }.takeIf { it != -1 }
            if (indexToUpdate != null) {
                val activities = ArrayList(lead.activities)
                activities[indexToUpdate] = note
                lead.activities = activities
                bulkLeadDao.update(lead)
            }
        })
    }

    fun createHistoryRecord(lead: SpLead, subject: String, message: String): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice().addLeadNote(
            spInfo.entityId
            , lead.serviceRequestId
            , spInfo.entityHash
            , subject
            , message
            , ApiConstants.LeadNoteType.Other.id.toString()
        ).ignoreElement()
            .andThen(Completable.fromAction {
                val activities = lead.activities
                val activity = LeadActivity().apply {
                    this.appActivityType = LeadActivityType.NOTE
                    this.activityId = System.currentTimeMillis()
                    this.activityType = 1
                    this.activitySubType = 7
                    this.activity = message
                    this.subject = subject
                    this.message = message
                }
                lead.activities = ArrayList(activities + activity)
                bulkLeadDao.upsert(lead)
            })
    }

    fun getSdsLeadInfo(token: String): Single<SameDayServiceLeadDetails> {
        return getWebservice().getSdsLeadInfo(token)
            .flatMap { details ->
                val lat = details.consumerGeoCode?.latitude
                val lng = details.consumerGeoCode?.longitude
                if (lat == null || lng == null || (abs(lat) <= 0.0) || (abs(lng) <= 0.0)) {
                    // No usable coordinates - geocode the consumer's address instead
                    return@flatMap Single.create<SameDayServiceLeadDetails> { emitter ->
                        geoLocatorHelper
                            .geocodeAddressSingle(
                                "${details.consumerStreetAddr1}, ${details.consumerCity} ${details.consumerState} ${details.consumerZip}"
                            )
                            .subscribe({ result ->
                                emitter.onSuccess(details.apply {
                                    consumerGeoCode = ConsumerGeoCode(
                                        latitude = result.point.latitude(), longitude = result.point.longitude()
                                    )
                                })
                            }, { _ -> emitter.onSuccess(details) })
                    }
                } else {
                    return@flatMap Single.just(details)
                }
            }
    }

    fun getSdsRoutes(origin: Point, destination: Point): Maybe<DirectionsRoute> {
        return Maybe.create { emitter ->
            try {
                directionsBuilder
                    .origin(origin)
                    .destination(destination)
                    .profile(DirectionsCriteria.PROFILE_DRIVING)
                    .build()
                    .enqueueCall(object : Callback<DirectionsResponse> {
                        override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                            val route = response.body()?.routes()?.firstOrNull()
                            if (route != null) emitter.onSuccess(route) else emitter.onComplete()
                        }

                        override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                            emitter.onComplete()
                        }
                    })
            } catch (error: Throwable) {
                emitter.onComplete()
            }
        }
    }

    fun acceptSdsLead(
        srOid: Long,
        appointmentTime: Date,
        expirationTime: Date
    ): Single<Appointment> {
        val spInfo = spInfoManager.requireSpInfo()
        val potentialLead = PotentialLeadRequestDTO().apply {
            this.apptStartTime = appointmentTime
            this.leadExpirationDateTime = expirationTime
            this.entityId = spInfo.entityId
            this.entityHash = spInfo.entityHash
        }
        return getWebservice().acceptSdsLead(srOid, spInfo.entityId, potentialLead)
            .flatMap { apptWithStatus -> CheckSdsAppointment(apptWithStatus) }
            .onErrorResumeNext { throwable: Throwable ->
                val httpException = throwable as? HttpException
                var err = throwable
                if (httpException != null) {
                    val status = try {
                        GsonBuilder().create().fromJson(
                            httpException.response()?.errorBody()?.string(), ResponseStatus::class.java
                        )
                    } catch (error: Throwable) {
                        null
                    }
                    err = if (status != null && status.statusId == 409) {
                        val response = when (status.subStatusId) {
                            3, 7, 8, 9, 10 -> AcceptSdsError(status.subStatusId)
                            else -> AcceptSdsError(0) // Unknown error
                        }
                        response
                    } else {
                        AcceptSdsError(0) // Unknown error
                    }
                }
                Single.error(err)
            }
    }

    fun declineSdsLead(srOid: Long, expirationTime: Date): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        val potentialLead = PotentialLeadRequestDTO().apply {
            this.leadExpirationDateTime = expirationTime
            this.entityId = spInfo.entityId
            this.entityHash = spInfo.entityHash
        }
        return getWebservice().declineSdsLead(srOid, spInfo.entityId, potentialLead)
            .onErrorResumeNext { throwable: Throwable ->
                try {
                    val status = GsonBuilder().create().fromJson(
                        (throwable as HttpException).response()?.errorBody()?.string(), ResponseStatus::class.java
                    )
                    if (status != null && status.statusId == 409) {
                        when (status.subStatusId) {
                            7 -> Completable.error(AcceptSdsError(7))
                            3 -> Completable.complete()
                            else -> Completable.error(AcceptSdsError(0)) // Unknown error
                        }
                    } else {
                        Completable.error(AcceptSdsError(0)) // Unknown error
                    }
                } catch (error: Throwable) {
                    Completable.error(throwable)
                }
            }
    }

    fun acceptPpolLead(lead: SpLead): Single<SpLead> {
        val spInfo = spInfoManager.requireSpInfo()
        val delays = listOf(200L, 500L, 1000L, 2000L, 5000L)
        // Fails until the refetched lead shows as accepted, so that the retries below can wait for the server
        fun getSingle() = getWebservice().getLead(spInfo.entityId, lead.leadId).flatMap { refetchedLead ->
            if (refetchedLead.leadStatus != 1) Single.just(refetchedLead)
            else Single.error<SpLead>(NotTooSlowError(refetchedLead, "Lead was not accepted yet"))
        }
        return getWebservice().acceptPpolLead(spInfo.entityId, lead.serviceRequestId, spInfo.entityHash)
            .andThen(Single.defer {
                getSingle().retryWithDelays(
                    delays, schedulerProvider.computation()
                )
            })
            .flatMap { updatedAcceptedLead ->
                updatedAcceptedLead.flattenLead(DateFormatter(app), crashlytics)
                bulkLeadDao.updateLeadOnly(updatedAcceptedLead)
                Single.just(updatedAcceptedLead)
            }
            .onErrorResumeNext { err: Throwable ->
                if (err is HttpException && err.code() == 409) Single.error<SpLead>(TooSlowJoeError)
                else getSingle().retryWithDelays(delays, schedulerProvider.computation())
            }
    }

    fun declinePpolLead(lead: SpLead): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getWebservice().declinePpolLead(spInfo.entityId, lead.serviceRequestId, spInfo.entityHash)
            .doOnComplete {
                try {
                    bulkLeadDao.delete(lead)
                } catch (_: Throwable) { // Failing to delete the local copy is ignored
                }
            }
    }

    fun getCustomerCommTemplates(srOid: Long): Single<List<CommTemplate>> {
        val spInfo = spInfoManager.requireSpInfo()
        return getCommWebserviceVersion2()
            .getCustomerCommTemplates(spInfo.entityId, spInfo.entityHash, srOid.toString())
            .flatMap { templates -> CopyCommTemplates(srOid)(templates) }
    }

    fun sendCustomerComm(template: CommTemplate): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getCommWebserviceVersion1().sendCustomerComm(
            spInfo.entityId, template.templateId, spInfo.entityHash, template.srOid.toString(),
            template.subject, template.body, "Y"
        )
    }

    fun markCommAsRead(comm: LeadActivity): Completable {
        val spInfo = spInfoManager.requireSpInfo()
        return getCommWebserviceVersion1().markCommAsRead(spInfo.entityId, comm.activityId)
            .doOnComplete {
                if (comm.recipientOpenDate == null) comm.recipientOpenDate = Date()
                leadActivityDao.update(comm)
                app.contentResolver.notifyChange(spLeadUriBuilder(spInfo.entityId, comm.leadId), null)
            }
    }

    fun confirmAppointment(
        apptOid: Long,
        lead: SpLead
    ): Single<Pair<Appointment, SpLead>> {
        val spInfo = spInfoManager.requireSpInfo()
        val body = ConfirmAppointmentWebservice.ConfirmAppointmentBody(
            spInfo.entityId,
            spInfo.entityHash,
            spInfo.entityId
        )

        return getConfirmApptWebservice().confirmAppointment(spInfo.entityId, apptOid, body)
            .flatMap { appointment ->
                getLead(lead.leadId).map { updatedLead -> appointment to updatedLead }
            }
    }

    fun postClickToCallInfo(extension: String, leadId: Long): Completable {
        if (spInfoManager.spPhoneNumber.isEmpty()) {
            return Completable.complete()
        } else {
            val spInfo = spInfoManager.requireSpInfo()
            return getWebservice().clickToCall(
                spInfo.entityId,
                spInfo.entityHash,
                spInfo.entityId,
                leadId,
                extension,
                spInfoManager.spPhoneNumber
            )
        }
    }

    fun getConsumerPhoneNumbers(lead: SpLead): List<PhoneNumber> {
        return listOf(
            "Day" to getConsumerDayPhoneNumberForDisplay(lead),
            "Evening" to getConsumerEveningPhoneNumberForDisplay(lead),
            "Mobile" to getConsumerMobilePhoneNumberForDisplay(lead)
        ).map { (type, number) -> type to number.trim() }
            .filter { (_, number) -> number.isNotEmpty() }
            .map { (type, number) -> PhoneNumber(type, number) }
    }

    fun getConsumerDayPhoneNumberForDisplay(lead: SpLead): String {
        return getDisplayPhoneNumber(
            lead.consumerDayPhoneNumber, lead.unformattedConsumerDayPhoneNumber, lead
        )
    }

    fun getConsumerEveningPhoneNumberForDisplay(lead: SpLead): String {
        return getDisplayPhoneNumber(
            lead.consumerEveningPhoneNumber, lead.unformattedConsumerEveningPhoneNumber, lead
        )
    }

    fun getConsumerMobilePhoneNumberForDisplay(lead: SpLead): String {
        return getDisplayPhoneNumber(
            lead.consumerMobileNumber, lead.unformattedConsumerMobileNumber, lead
        )
    }

    fun getDisplayPhoneNumber(mappedPhone: String?, unmappedPhone: String?, lead: SpLead): String {
        var displayNumber = mappedPhone

        val useMappedExtension = isCallTrackingEnabled && lead.isExtensionMapped
        if (!useMappedExtension && !unmappedPhone.isNullOrEmpty()) {
            displayNumber = unmappedPhone
        }

        return displayNumber ?: ""

    }

    fun handleLogInOut(loggedIn: Boolean) {
        if (loggedIn) {
            startSync()
            if (spInfoManager.hasWinJobs)
                getJobUnreadCount()
            evdeNorManager.registerUserId(spInfoManager.requireSpInfo().entityId.toString())

        } else {
            stopSync()
            clearKeys()
            isCallTrackingEnabled = false
            evdeNorManager.unregisterUserId()
        }
    }

    private fun clearKeys() {
        val prefixes = arrayOf(
            PREFS_CALL_TRACKING_ENABLED,
            PREFS_LEAD_HISTORY_STATUS,
            PREFS_MODIFIED_LEADS_SINCE,
            PREFS_LEAD_HISTORY_FINISHED,
            PREFS_LEAD_HISTORY_LOADING,
            PREFS_LEAD_HISTORY_ERROR,
            PREFS_LEAD_HISTORY_INDEX,
            MOST_RECENT_OPP_LEAD_DATE
        )
        keyValueStore.getAll().keys.filter { key -> prefixes.any { prefix -> key.startsWith(prefix) } }
            .forEach { keyValueStore.remove(it) }
    }

    fun startSync() {
        startPeriodicCallTrackingSync()
        startPeriodicLeadSync()
        startOppPeriodicLeadSync()
        doLeadsHistorySync()
    }

    fun stopSync() {
        disposables.clear()
        coroutineProvider.main.cancelChildren()
        coroutineProvider.io.cancelChildren()
    }

    fun resubscribeToLogInRelayForTesting() {
        logInListener.dispose()
        logInListener = spInfoManager.loggedInRelay.subscribe { loggedIn ->
            handleLogInOut(loggedIn)
        }
    }

    fun setCallTrackingSyncDisposableForTesting(disposable: Disposable) {
        callTrackingSyncDisposable = disposable
    }

    fun getCallTrackingSyncDisposableForTesting() = callTrackingSyncDisposable

    private fun startPeriodicCallTrackingSync() {
        callTrackingSyncDisposable?.dispose()
        callTrackingSyncDisposable = syncManager.createTicker(
            CALL_TRACKING_FLAG_SYNC_INTERVAL_MILLIS,
            TimeUnit.MILLISECONDS,
            schedulerProvider.computation(),
            "Call tracking flag"
        )
            .startWith(0L)
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.io())
            .flatMapCompletable {
                appPropManager.getAppPropertyInBackground(
                    AppProp.DisplayLeadMappedExtensions.component,
                    AppProp.DisplayLeadMappedExtensions.propName
                )
                    .singleOrError()
                    .doOnSuccess { property -> isCallTrackingEnabled = property.value.toBoolean() }
                    .ignoreElement()
                    .doOnError { t -> Timber.e(t) }
                    .onErrorComplete()
            }
            .subscribe()
            .apply { disposables.add(this) }
    }

    private fun startPeriodicLeadSync() {
        periodicLeadSyncDisposable?.dispose()
        periodicLeadSyncDisposable =
            syncManager.createTicker(LEAD_SYNC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.computation(), "Leads")
                .startWith(0L)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.io())
                .flatMapCompletable {
                    syncModifiedLeads()
                        .ignoreElement()
                        .doOnError { recordExceptionToCrashlyticsIfNecessary(it) }
                        .onErrorComplete()
                }
                .subscribe()
                .apply { disposables.add(this) }
    }

    private fun startOppPeriodicLeadSync() {
        periodicOppLeadSyncDisposable?.dispose()
        periodicOppLeadSyncDisposable =
            syncManager.createTicker(OPP_LEAD_SYNC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS, schedulerProvider.computation(), "Opp leads")
                .startWith(0L)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.io())
                .subscribe(
                    {
                        try {
                            Timber.d("Performing opp lead periodic sync")
                            if (spInfoManager.requireSpInfo().isOptedInToOppLeads) {
                                val opportunities = opportunityCenterWebService
                                    .loadOpportunities(spInfoManager.requireSpInfo().entityId)
                                    .blockingGet().component1()

                                if (opportunities != null) {
                                    var mostRecentLeadTimestamp = sharedPreferences.getLong(MOST_RECENT_OPP_LEAD_DATE, -1)
                                    opportunities.forEach { lead ->
                                        if (lead.createDateTime!!.time > mostRecentLeadTimestamp) {
                                            mostRecentLeadTimestamp = lead.createDateTime!!.time
                                        }
                                    }
                                    val unreadLeadCount = opportunities.count { lead -> !lead.read }
                                    sharedPreferences.edit {
                                        putLong(MOST_RECENT_OPP_LEAD_DATE, mostRecentLeadTimestamp)
                                        putInt(UNREAD_OPP_LEADS_COUNT, unreadLeadCount)
                                    }
                                    unreadOppLeadCountRelayInternal.onNext(unreadLeadCount)
                                }
                            }
                        } catch (throwable: Exception) {
                            recordExceptionToCrashlyticsIfNecessary(throwable)
                            Timber.e(throwable, "Error during opp lead periodic sync")
                        }
                    },
                    { throwable ->
                        recordExceptionToCrashlyticsIfNecessary(throwable)
                        Timber.e(throwable, "Error during opp lead periodic sync")
                    }
                )
                .apply { disposables.add(this) }
    }

    private fun doLeadsHistorySync() {
        val entityId = spInfoManager.requireSpInfo().entityId
        val limit = resourceProvider.getInteger(R.integer.max_leads)
        val requestSize = resourceProvider.getInteger(R.integer.leads_history_request_size)

        if (getLeadHistoryStatus(entityId) == PREFS_LEAD_HISTORY_FINISHED) return

        disposables.add(
            completableAction {
                setLeadHistoryStatus(entityId, PREFS_LEAD_HISTORY_LOADING)
                historySyncRelay.onNext(true)

                var leadCount = bulkLeadDao.getLeadCount(entityId)
                while (true) {
                    val status = getLeadHistoryStatus(entityId)
                    if (status != PREFS_LEAD_HISTORY_LOADING) break

                    // Has the number of leads exceeded the max leads threshold?
                    if (leadCount >= limit) {
                        setLeadHistoryStatus(entityId, PREFS_LEAD_HISTORY_FINISHED)
                        continue
                    }

                    val index = getLeadHistoryIndex(entityId)
                    val count = requestSize
                    try {
                        val response = getWebservice()
                            .getLeads(entityId, index + 1, count, listOf(1, 2), true)
                            .blockingGet()

                        val unreadCount = if (index == 0) response.notificationCount
                        else response.notificationCount + keyValueStore.get(UNREAD_LEADS_COUNT, 0)
                        keyValueStore.put(UNREAD_LEADS_COUNT, unreadCount)
                        unreadLeadCountRelay.onNext(unreadCount)

                        // Advance from the end of the last set
                        if (!response.leads.isEmpty()) {
                            bulkLeadDao.storeLeads(entityId, response)
                            setLeadHistoryIndex(entityId, index + count)
                            leadCount = index + count
                        } else {
                            setLeadHistoryStatus(entityId, PREFS_LEAD_HISTORY_FINISHED)
                        }
                    } catch (t: Throwable) {
                        Timber.e(t)
                        setLeadHistoryStatus(entityId, PREFS_LEAD_HISTORY_ERROR)
                        recordExceptionToCrashlyticsIfNecessary(t)
                    }
                }

                historySyncRelay.onNext(false)
            }
                .subscribeOn(schedulerProvider.io())
                .subscribe()
        )
    }

    // Missing connectivity is not worth a crash report
    internal fun recordExceptionToCrashlyticsIfNecessary(throwable: Throwable) {
        if ((throwable !is UnknownHostException) && (throwable.cause !is UnknownHostException)) {
            crashlytics.recordException(throwable)
        }
    }

    fun getPipelineLeads(startIndex: Int, requestSize: Int, statuses: List<Int>, leadSearchContext: LeadSearchContext): Single<PipelineLeadList> {
        return getWebservice().getPipelineLeads(
            spInfoManager.requireSpInfo().entityId,
            startIndex,
            requestSize,
            statuses,
            true,
            leadSearchContextTransformer.getStatusCodes(leadSearchContext).orEmpty(),
            leadSearchContextTransformer.getSortState(leadSearchContext),
            leadSearchContextTransformer.formatFromDate(leadSearchContext),
            leadSearchContextTransformer.formatToDate(leadSearchContext),
            leadSearchContextTransformer.buildSearchTerms(leadSearchContext),
            leadSearchContextTransformer.isNewLeadsFilter(leadSearchContext),
            leadSearchContextTransformer.isUncontactedFilter(leadSearchContext),
            leadSearchContextTransformer.isAllAppointmentFilter(leadSearchContext),
            leadSearchContextTransformer.isNewAppointmentFilter(leadSearchContext),
            false,
            false
        )
            .doOnError {
                Timber.e(it)
                recordExceptionToCrashlyticsIfNecessary(it)
            }
            .map {
                runBlocking {
                    val updatedLeadList = updateLeadsMessagingDetails(it)
                    updatedLeadList
                }
            }
            .flatMap { leadList ->
                leadList.takeIf {
                    leadSearchContextTransformer.isAllMessageFilter(leadSearchContext)
                }?.let {
                    Single.just(
                        PipelineLeadList(
                            it.filteredLeadCount,
                            it.leadList.filter { it.hasMessages }
                        )
                    )
                } ?: leadList.takeIf {
                    leadSearchContextTransformer.isNewMessageFilter(leadSearchContext)
                }?.let {
                    Single.just(
                        PipelineLeadList(
                            it.filteredLeadCount,
                            it.leadList.filter { it.hasNewMessages }
                        )
                    )
                } ?: run {
                    Single.just(leadList)
                }
            }
            .flatMap { leadsList ->
                Single.just(leadsList)
            }
    }

    internal suspend fun updateLeadsMessagingDetails(leadList: PipelineLeadList): PipelineLeadList {
        for (lead in leadList.leadList) {
            leadMessagingDetailsRepository?.getLeadMessageDetails(lead.consumerId.toString())?.also {
                lead.channelSid = it.conversationSid
                lead.hasNewMessages = it.hasNewMessages
                lead.unreadMessageContent = it.unreadMessageText
                lead.hasMessages = it.hasMessages
            }
        }
        return leadList
    }

    fun getLeadListFlow(): Flow<PipelineLeadList?> = flow {
        emit(getUncontactedPipelineLeads(0, 0, emptyList()).subscribeOn(schedulerProvider.io()).await())
    }

    fun getUncontactedPipelineLeads(startIndex: Int, requestSize: Int, statuses: List<Int>): Single<PipelineLeadList> {
        return getWebservice().getUncontactedPipelineLeads(
            spInfoManager.requireSpInfo().entityId,
            startIndex,
            requestSize,
            statuses,
            true,
            true
        ).onErrorReturn {
            Timber.e(it)
            recordExceptionToCrashlyticsIfNecessary(it)
            PipelineLeadList(0, listOf())
        }
    }

    private fun setLeadHistoryStatus(entityId: Long, status: String) {
        keyValueStore.put("$PREFS_LEAD_HISTORY_STATUS:$entityId", status)
    }

    private fun getLeadHistoryStatus(entityId: Long) = keyValueStore.get("$PREFS_LEAD_HISTORY_STATUS:$entityId", "")

    private fun getLeadHistoryIndex(entityId: Long) = keyValueStore.get("$PREFS_LEAD_HISTORY_INDEX:$entityId", 0)
    private fun setLeadHistoryIndex(entityId: Long, index: Int) {
        keyValueStore.put("$PREFS_LEAD_HISTORY_INDEX:$entityId", index)
    }

    fun getNewestLeadForConsumer(consumerId: Long): Maybe<SpLead> {
        return Maybe.fromCallable {
            bulkLeadDao.getNewestLeadForServiceProviderByConsumer(
                spInfoManager.requireSpInfo().entityId,
                consumerId
            )
        }
    }

    var totalLeadsCount: Int = 0
    var totalActiveLeadsCount: Int = 0

    fun setOppLeadUnreadCount(count: Int) {
        sharedPreferences.edit {
            putInt(UNREAD_OPP_LEADS_COUNT, max(0, count))
        }
        unreadOppLeadCountRelayInternal.onNext(max(0, count))
    }

    fun adjustOppLeadUnreadCount(adjustBy: Int) {
        val currentCount = sharedPreferences.getInt(UNREAD_OPP_LEADS_COUNT, 0)
        setOppLeadUnreadCount(currentCount + adjustBy)
    }

    fun setLeadUnreadCount(count: Int) {
        keyValueStore.put(UNREAD_LEADS_COUNT, max(0, count))
        unreadLeadCountRelay.onNext(max(0, count))
    }

    fun setJobUnreadCount(count: Int) {
        sharedPreferences.edit {
            putInt(UNREAD_JOBS_COUNT, max(0, count))
        }
        unreadJobCountRelayInternal.onNext(max(0, count))
    }

    fun getJobUnreadCount() {
        oppLeadManager.getLeadCount(spInfoManager.requireSpInfo().entityId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { count: Int ->
                    setJobUnreadCount(count)
                },
                { throwable: Throwable ->
                    Timber.e(throwable)
                }
            )
    }

    fun adjustLeadUnreadCount(adjustBy: Int) {
        val currentCount = keyValueStore.get(UNREAD_LEADS_COUNT, 0)
        setLeadUnreadCount(currentCount + adjustBy)
    }

    fun hasMessages(leadId: Long): Single<Boolean> {
        return Single.fromCallable {
            bulkLeadDao.getMessageCount(leadId, spInfoManager.requireSpInfo().entityId) > 0
        }
    }

}
