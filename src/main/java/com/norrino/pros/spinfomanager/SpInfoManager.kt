/*
 * Keeps the signed-in account in memory and in sp_info, restores it when constructed, and wraps
 * account-level server calls as Rx streams and Kotlin Flows. The login paths set an account and
 * then run syncSpInfo, which fetches the account, working hours, business profile and contact
 * numbers, stores them, and turns any failure into an SpSyncException that is also pushed to the
 * sync failure relay. While an account is set, a ticker repeats that sync every fifteen minutes,
 * followed by the user attribute sync. User attributes live as a set of ints that is mirrored into
 * the preference store as strings. Most calls need an account first, because requireSpInfo throws
 * without one, and doLogOut clears all of this state.
 */
package com.norrino.pros.spinfomanager

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.gson.Gson
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoAssignPutBody
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoUpdatePutBody
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.opportunityleads.webservice.model.GetSpendLeftInPeriodResponse
import com.norrino.pros.opportunityleads.webservice.model.GetSpendTargetResponse
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.findaccount.data.FindAccountPostBody
import com.norrino.pros.findaccount.data.FindAccountPostResponse
import com.norrino.pros.findaccount.data.ResetPasswordPostBody
import com.norrino.pros.findaccount.data.SetPasswordPostBody
import com.norrino.pros.home.welcome.data.UpdateSpendTarget
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.profile.webservice.SpLeadAfmHour
import com.norrino.pros.spinfomanager.manager.SpInfoModelConverter
import com.norrino.pros.spinfomanager.model.ContactMethodType
import com.norrino.pros.spinfomanager.model.ResetPasswordDto
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.spinfomanager.model.UserAttributeResponse
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.samedayservice.models.SDSAccountDto
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.abtest.UserAttribute
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryResponse
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentHistoryResponse
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.FullBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import retrofit2.HttpException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * This class hold any non lead related api calls that get SpInfo related info.
 */
@Singleton
class SpInfoManager @Inject constructor(
    private val dataStore: PreferenceStore?,
    private val schedulerProvider: SchedulerProvider,
    private val webservice: Provider<SpInfoApi>,
    private val converter: SpInfoModelConverter,
    private val sessionManager: Provider<SessionManager>,
    val spInfoDao: Provider<SpInfoDao>,
    private val syncManager: PeriodicSyncManager,
    private val eventLoggerProvider: Provider<EventLogger>
) {

    /** Thrown by the sync calls; the subclasses tell the callers why. */
    open class SpSyncException(message: String?, cause: Throwable? = null) : Exception(message, cause)
    /** The server no longer accepts the stored session (HTTP 401). */
    class UnauthorizedSpSyncException(cause: Throwable? = null) : SpSyncException("Unauthorized", cause)
    /** The account is not accessible to this user (HTTP 403). */
    class NoAccessSpSyncException(cause: Throwable? = null) : SpSyncException("No access", cause)
    /** No account to sync, or the server does not know it (HTTP 400, 404). */
    class InvalidSpSyncException(message: String? = "Invalid sp", cause: Throwable? = null) : SpSyncException(message, cause)
    /** Any other failure. */
    class GeneralSpSyncException(cause: Throwable? = null) : SpSyncException(cause?.message, cause)

    /** The signed-in account; writes go through to sp_info (a failed write keeps the old value). */
    var spInfo: SpInfo? by SpInfoVetoable(null, this)
        /**
         * Only this class assigns the account, through restore, login, sync and logout.
         */
        private set

    /**
     * There is no in-memory copy, so each read goes to the preference store; with no store, reads
     * give null and writes do nothing.
     */
    var username: String?
        get() = dataStore?.get2(USERNAME_KEY)
        private set(value) {
            // Null removes the key instead of storing a null value.
            if (value == null) dataStore?.remove(USERNAME_KEY) else dataStore?.put(USERNAME_KEY, value)
        }

    /**
     * Starts at false, so a new subscriber gets false at once until a caller pushes true.
     */
    internal val loggedInRelayInternal: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * distinctUntilChanged passes repeated equal values on once, so pushing false twice, for
     * example on a second logout, reaches subscribers a single time.
     */
    val loggedInRelay: Observable<Boolean> = loggedInRelayInternal.distinctUntilChanged()
    /**
     * A PublishSubject has no replay, so subscribers see only the failures that happen after they
     * subscribe.
     */
    private val syncFailureRelay = PublishSubject.create<Throwable>()
    /**
     * Holds the ticker subscription so that a restart or a logout can dispose it.
     */
    private var periodicSync: Disposable? = null

    /** The contact number found by the last contact info sync. */
    @Suppress("PropertyName")
    var _spContactPhoneNumber: String? = null
    var lastContactInfoUpdateTime: Long = 0L
    var isAFMBizHoursEnabledProfile: com.norrino.pros.spinfomanager.webservice.BusinessProfile? = null
    /** The working hours that the last sync stored. */
    private var workingHours: List<WorkingHours> = emptyList()

    /**
     * Resolved from the provider on each read, not cached here.
     */
    val eventLogger: EventLogger get() = eventLoggerProvider.get()

    // Persists the attributes as strings whenever the set actually changes
    var currentUserAttributes: Set<Int> by object : ObservableProperty<Set<Int>>(
        initialValue = setOf()
    ) {
        // Runs after every assignment, including one that leaves the value equal.
        override fun afterChange(property: KProperty<*>, oldValue: Set<Int>, newValue: Set<Int>) {
            // Sets compare by content, so assigning {7, 3} over {3, 7} writes nothing.
            if (oldValue != newValue) {
                // The key holds a set of strings, so {3, 7} is stored as {"3", "7"}.
                dataStore?.put(
                    USER_ATTRIBUTES_KEY,
                    newValue.map { "$it" }.toSet()
                )
            }
        }
    }

    /**
     * alLogin returns Unit, so a success carries Unit; the catch logs the error and emits a
     * failure, so the flow completes normally instead of throwing to the collector.
     */
    fun alLoginFlow(entityId: Long): Flow<Result<Any>> = flow {
        emit(Result.success(alLogin(entityId)))
    }.catch {
        Timber.e(it)
        emit(Result.failure(it))
    }

    fun getContactInfoFlow(type: ContactMethodType): Flow<List<SpContactInfoDTO>> = flow {
        // requireSpInfo throws inside the flow, so a missing account, a failed call and a null
        // response all end up as an empty list, and callers cannot tell a failure from having no
        // contacts.
        emit(webservice.get().getSpContactInfoForTypeFlow(type.value.toLong(), requireSpInfo().entityId).orEmpty())
    }.catch {
        emit(emptyList())
    }

    fun assignSmsFlow(
        smsAddress: String
    ): Flow<Result<SpContactInfoDTO>> = flow {
        val body = ConfirmContactInfoAssignPutBody(smsAddress)
        // A null response throws at !!, and the catch below turns that into a Result.failure as
        // well.
        emit(Result.success(webservice.get().assignSmsFlow(requireSpInfo().entityId, body)!!))
    }.catch {
        emit(Result.failure(it))
    }

    fun toggleSmsFlow(
        enable: Boolean,
        contactMethodId: Long
    ): Flow<SpContactInfoDTO?> = flow {
        val spInfo = requireSpInfo()
        val body = ConfirmContactInfoUpdatePutBody(contactMethodId)
        // The flag only chooses between the enable and disable endpoints; both take the same body
        // with the contact method id.
        val contactInfo = if (enable) {
            webservice.get().enableSmsFlow(spInfo.entityId, body)
        } else {
            webservice.get().disableSmsFlow(spInfo.entityId, body)
        }
        contactInfo.let { emit(it) }
    }.catch {
        // Null stands both for a null server response and for any failure, including a missing
        // account.
        emit(null)
    }

    /**
     * coroutineScope waits for the launched child, so the caller resumes only after the DAO has
     * stored the hours, and a DAO failure propagates out to the caller.
     */
    private suspend fun syncSpInfoInternal(spInfo: SpInfo, workingHours: List<WorkingHours>) {
        coroutineScope {
            launch {
                spInfoDao.get().setWorkingHours(spInfo.entityId, workingHours)
            }
        }
    }

    fun getSpendTargetFlow(entityId: Long): Flow<Result<GetSpendTargetResponse>> = flow {
        // The entity id is passed as both of the first two arguments; await suspends until the
        // Single succeeds or throws into the catch.
        emit(Result.success(webservice.get().fetchSpendTarget(entityId, entityId).await()))
    }.catch {
        emit(Result.failure(it))
    }

    fun getSpendLeftInPeriodFlow(entityId: Long): Flow<Result<GetSpendLeftInPeriodResponse>> = flow {
        emit(Result.success(webservice.get().getSpendLeftInCurrentPeriod(entityId).await()))
    }.catch {
        emit(Result.failure(it))
    }

    init {
        // Set first, so getInstance works as soon as construction begins, even if the restore
        // below fails.
        instance = this
        // The attributes and the account stored by the last run are read back before anyone asks.
        dataStore?.get2(USER_ATTRIBUTES_KEY)?.let { SetUserAttributesAction(this, it).invoke() }
        // runBlocking holds the constructing thread until the DAO read returns; working hours are
        // not restored here and stay empty until a sync.
        try {
            runBlocking { spInfoDao.get().getSpInfo() }?.let { LoadSpInfoAction(this, it).invoke() }
        } catch (e: Throwable) {
            // A failed restore is logged and the manager starts with no account instead of failing
            // construction.
            LoadErrorLogger(e)
        }
    }

    /** The account is known only after a login or a restore from sp_info. */
    val isLoggedIn: Boolean
        /**
         * The JVM name keeps this getter from clashing with the isLoggedIn() function, which would
         * compile to the same signature.
         */
        @JvmName("isLoggedInValue") get() = spInfo != null

    fun isLoggedIn(): Boolean = isLoggedIn

    /**
     * Inside defer or flow blocks the throw becomes an error signal; in plain calls it is thrown
     * straight to the caller.
     */
    fun requireSpInfo(): SpInfo = spInfo ?: throw IllegalStateException("No SP is logged in")

    /** The number of paid invoices of the current sp. */
    fun getInvoiceCount(): Single<Int> =
        webservice.get().getInvoiceCount(requireSpInfo().entityId).map { it.paidInvoices }

    /**
     * These billing calls read the account when the method is called, not on subscribe, so with no
     * account they throw at once instead of returning a failing Single.
     */
    fun getBillingSummary(): Single<BillingSummaryResponse> =
        webservice.get().getBillingSummary(requireSpInfo().entityId)

    fun getPaymentHistory(): Single<PaymentHistoryResponse> =
        webservice.get().getPaymentHistory(requireSpInfo().entityId)

    fun getLightBillingCycles(): Single<List<LightBillingCycle>> =
        webservice.get().getBillingCycleDates(requireSpInfo().entityId)

    fun getFullBillingCycle(cycle: LightBillingCycle): Single<FullBillingCycle> =
        webservice.get().getFullBillingCycle(requireSpInfo().entityId, cycle.startDate)

    /**
     * Exposed as an Observable so callers can listen but cannot push failures.
     */
    fun getSyncFailureRelay(): Observable<Throwable> = syncFailureRelay

    /**
     * The stored account is used as it is; no sync runs here.
     */
    fun onSpInfoLoaded(info: SpInfo) {
        spInfo = info
        AlLoginAction(this, info.entityId).invoke()
    }

    /**
     * The new account has only the id and hash; its other fields stay at their defaults until a
     * syncSpInfo replaces it, and this method does not start one.
     */
    fun onLogIn(userName: String, entityId: Long, entityHash: String) {
        username = userName
        spInfo = SpInfo(entityId = entityId, entityHash = entityHash)
        AlLoginAction(this, entityId).invoke()
    }

    /** Starts the periodic sp info and attribute sync, replacing one already running. */
    fun startPeriodicInfoSync(entityId: Long) {
        // Disposing first means each call leaves a single ticker running.
        periodicSync?.dispose()
        // concatMapCompletable waits for one sync to finish before starting the next, so ticks
        // never overlap; the filter skips ticks with no account, and onErrorComplete keeps a
        // failed sync from ending the ticker, while attributes are synced only after the account
        // sync succeeded.
        periodicSync = syncManager.createTicker(SYNC_PERIOD_MINUTES, TimeUnit.MINUTES, schedulerProvider.io(), "SpInfo $entityId")
            .filter { isLoggedIn }
            .concatMapCompletable {
                syncSpInfo().andThen(syncUserAttributes()).doOnError(SyncErrorLogger).onErrorComplete()
            }
            .subscribe()
    }

    // user attributes

    fun userAttribute(attribute: UserAttribute): Boolean = currentUserAttributes.contains(attribute.intValue)

    /**
     * An empty list gives false.
     */
    fun anyOf(attributes: List<UserAttribute>): Boolean = attributes.any { userAttribute(it) }

    /**
     * Deferred, so the account is read at subscribe time and a missing account becomes an error
     * signal; the id is passed twice, then the hash.
     */
    fun syncUserAttributes(): Completable = Completable.defer {
        val info = requireSpInfo()
        webservice.get().getAllUserAttributes(info.entityId, info.entityId, info.entityHash)
            .flatMapCompletable { attrs ->
                Completable.fromAction(SyncUserAttributesInternalAction(this, attrs, info.entityId))
            }
    }

    /**
     * await suspends until the Completable finishes; any error, including a missing account,
     * becomes a Result.failure.
     */
    fun syncUserAttributesFlow(): Flow<Result<Unit>> = flow {
        syncUserAttributes().await()
        emit(Result.success(Unit))
    }.catch {
        emit(Result.failure(it))
    }

    /**
     * The local set changes only after the server completes, for example {3} plus attribute 7
     * becomes {3, 7}, and afterChange then persists it.
     */
    fun saveUserAttribute(attribute: UserAttribute): Completable = Completable.defer {
        webservice.get().updateUserAttribute(UserAttributeResponse().apply {
            userId = requireSpInfo().entityId
            attributeTypeId = attribute.intValue
            isActive = true
        }).doOnComplete { currentUserAttributes = currentUserAttributes + attribute.intValue }
    }

    /** Saves the attribute, then reads all attributes back; failures are only logged. */
    fun saveSyncUserAttribute(attribute: UserAttribute): Disposable =
        saveUserAttribute(attribute)
            .andThen(syncUserAttributes())
            .subscribeOn(schedulerProvider.io())
            .subscribe({}, { Timber.e(it) })

    // sp info

    /**
     * Reads the account, its working hours, business profile and contact numbers from the server
     * and stores them. Fails with a [SpSyncException].
     */
    fun syncSpInfo(): Completable = Completable.defer {
        // Already an SpSyncException, so the mapping below passes it through unchanged and it
        // still reaches the failure relay.
        val info = spInfo ?: return@defer Completable.error(InvalidSpSyncException("No SP to sync"))
        webservice.get().getSpInfo(info.entityId, info.entityHash)
            .flatMap { response ->
                val newInfo = converter.toSpInfo(response)
                // Working hours are converted from the same response as the account, so both
                // describe the same fetch.
                val hours = converter.toWorkingHours(response).toMutableList()
                // A failed business profile call falls back to the converted account and hours, so
                // profile errors do not fail the sync.
                webservice.get().businessProfile(newInfo.entityId, newInfo.entityId, newInfo.entityHash)
                    .map(SyncSpInfoInternalMapper(this, newInfo, hours))
                    .onErrorReturnItem(newInfo to hours)
            }
            .flatMapCompletable { (newInfo, hours) ->
                rxCompletable {
                    // Assigned before the DAO write of the hours, so the in-memory account is
                    // updated even if that write then fails the sync.
                    spInfo = newInfo
                    workingHours = hours
                    syncSpInfoInternal(newInfo, hours)
                }
            }
            .andThen(Completable.defer {
                // The account is read again after the assignment, so the contact fetch uses the
                // freshly synced account; contact errors are swallowed and never fail the sync.
                val synced = requireSpInfo()
                webservice.get().getSpContactInfo(synced.entityId)
                    .flatMapCompletable(SyncContactInfoHandler(synced, this))
                    .onErrorComplete()
            })
    }.onErrorResumeNext { Completable.error(toSyncException(it)) }
        .doOnError { syncFailureRelay.onNext(it) }

    /**
     * Mapping examples: 401 gives UnauthorizedSpSyncException, 404 gives InvalidSpSyncException
     * with the HttpException message, and a 500 or a network error gives GeneralSpSyncException.
     */
    private fun toSyncException(e: Throwable): SpSyncException = when {
        e is SpSyncException -> e
        e is HttpException && e.code() == 401 -> UnauthorizedSpSyncException(e)
        e is HttpException && e.code() == 403 -> NoAccessSpSyncException(e)
        e is HttpException && (e.code() == 400 || e.code() == 404) -> InvalidSpSyncException(e.message, e)
        else -> GeneralSpSyncException(e)
    }

    // log in and out

    fun logIn(username: String, password: String): Single<SpLoginDTO> =
        webservice.get().logIn(username, password)
            .flatMap(LogInValidator)
            .flatMap { dto -> Completable.fromAction(LogInAction(this, dto)).andThen(syncSpInfo()).toSingleDefault(dto) }

    /** Signs in the business that the AL session selected, and reads its account. */
    suspend fun alLogin(entityId: Long) {
        // Kept so that a failed switch can restore the earlier account.
        val previous = spInfo
        // The new account carries only the id, which is enough for syncSpInfo to pass the null
        // check and fetch.
        spInfo = SpInfo(entityId = entityId)
        try {
            syncSpInfo().await()
        } catch (e: Throwable) {
            // On failure the earlier account comes back and the error is rethrown, so
            // AlLoginAction runs only after a successful sync.
            spInfo = previous
            throw e
        }
        AlLoginAction(this, entityId).invoke()
    }

    fun doLogOut(): Completable = Completable.fromAction {
        // The ticker stops before the account is cleared, so no tick starts a sync during logout.
        periodicSync?.dispose()
        periodicSync = null
        spInfo = null
        username = null
        // Goes through afterChange, so the stored attributes are overwritten with an empty set.
        currentUserAttributes = setOf()
        _spContactPhoneNumber = null
        sessionManager.get().cleanUpSession()
        // Pushed last, after all state is cleared, so listeners that react to false see a
        // logged-out manager.
        loggedInRelayInternal.onNext(false)
    }

    /**
     * The contact type is sent as its toString text.
     */
    fun findAccount(contactType: Any, contact: String): Single<FindAccountPostResponse> =
        webservice.get().postFindAccount(FindAccountPostBody(contactType.toString(), contact))

    /**
     * The same password goes into both the new and the confirm field.
     */
    fun createNewPassword(resetToken: String, password: String): Single<ResetPasswordDto> =
        webservice.get().postResetPassword(ResetPasswordPostBody().apply {
            newPassword = password
            confirmPassword = password
            this.resetToken = resetToken
        }).flatMap { dto -> Completable.fromAction(ResetPasswordLogInAction(this, dto)).andThen(syncSpInfo()).toSingleDefault(dto) }

    /**
     * The default hash is taken at call time: the current account's hash, or the literal "unknown"
     * when there is no account.
     */
    fun setPasswordAndLogIn(password: String, entityId: Long, entityHash: String = spInfo?.entityHash ?: "unknown"): Completable =
        webservice.get().postSetPassword(SetPasswordPostBody().apply {
            newPassword = password
            confirmPassword = password
            this.entityId = entityId
            this.entityHash = entityHash
        }).flatMapCompletable { dto -> Completable.fromAction(SetPasswordLogInAction(this, dto)).andThen(syncSpInfo()) }

    /**
     * Uses the same default hash rule as setPasswordAndLogIn.
     */
    fun acceptTermsAndConditions(entityId: Long, entityHash: String = spInfo?.entityHash ?: "unknown"): Completable =
        webservice.get().acceptTsAndCs(entityId, ApiConstants.TERM_TYPE_ID, entityId, entityHash, "")

    // account state

    fun leadsAreOn(): Boolean = !requireSpInfo().leadsArePaused

    /**
     * Like leadsAreOn, this throws when no account is set.
     */
    fun leadsAreOff(): Boolean = !leadsAreOn()

    /** Leads are on now, and an off date lies ahead. */
    fun leadsAreScheduledToPause(): Boolean =
        spInfo?.let { it.isActiveForMatch && it.notifOffDate?.isAfterNow == true } ?: false

    /**
     * False when no account is set.
     */
    val hasWinJobs: Boolean get() = spInfo?.hasWinJobs ?: false

    fun hasWinJobs(): Boolean = hasWinJobs

    /**
     * False until the attributes are loaded or synced, so the inbox and compose checks below are
     * false then too.
     */
    val showTwilioMessaging: Boolean get() = userAttribute(UserAttribute.TwilioMessaging)

    fun showTwilioMessaging(): Boolean = showTwilioMessaging

    val isInboxEnabled: Boolean get() = showTwilioMessaging

    fun isComposeNewMessageEnabled(): Boolean = showTwilioMessaging

    /** The pro's number for customers: the synced contact number, else the account's. */
    var spPhoneNumber: String
        get() = _spContactPhoneNumber ?: spInfo?.phoneNumber.orEmpty()
        set(value) {
            // Only the contact number is set; the getter prefers it over the account's number
            // whenever it is non-null.
            _spContactPhoneNumber = value
        }

    /**
     * The account's own phone number does not count; only a synced or set contact number does.
     */
    val proHasClickToCallNumber: Boolean get() = !_spContactPhoneNumber.isNullOrEmpty()

    // contact info

    fun getContactInfo(type: ContactMethodType): Single<List<SpContactInfoDTO>> = Single.defer {
        // Deferred, so a missing account becomes an error signal on subscribe; the same holds for
        // the three calls below.
        webservice.get().getSpContactInfoForType(type.value.toLong(), requireSpInfo().entityId)
    }

    fun enableSms(contactInfo: SpContactInfoDTO): Completable = Completable.defer {
        webservice.get().enableSms(requireSpInfo().entityId, ConfirmContactInfoUpdatePutBody(contactInfo.contactMethodId))
    }

    fun disableSms(contactInfo: SpContactInfoDTO): Completable = Completable.defer {
        webservice.get().disableSms(requireSpInfo().entityId, ConfirmContactInfoUpdatePutBody(contactInfo.contactMethodId))
    }

    fun assignSms(smsAddress: String): Single<SpContactInfoDTO> = Single.defer {
        webservice.get().assignSms(requireSpInfo().entityId, ConfirmContactInfoAssignPutBody(smsAddress))
    }

    // hours

    fun getSpBusinessHours(): Single<HourResponse> = webservice.get().getSpBusinessHours()

    fun postSpLeadAfmHours(body: SpLeadAfmHour): Single<SpLeadAfmHour> = webservice.get().postSpLeadAfmHours(body)

    fun isLeadAfmHoursActive(): Single<Boolean> = getSpBusinessHours().flatMap(LeadAfmHoursActiveMapper)

    /** The stored working hours of one day, in the order they start. */
    fun loadWorkingHours(dayOfWeek: ProDateTimeUtils.DayOfWeek): Single<List<WorkingHours>> = Single.fromCallable {
        // Reads the in-memory list from the last sync, not the database, evaluated on subscribe;
        // before any sync in this process it gives an empty list.
        workingHours.filter { it.dayOfWeek == dayOfWeek }.sortedBy { it.startMinutesAfterMidnight }
    }

    // spend

    fun getSpendTarget(entityId: Long, entityHash: String): Single<GetSpendTargetResponse> =
        webservice.get().fetchSpendTarget(entityId, entityId, entityHash)

    fun getSpendLeftInPeroid(entityId: Long): Single<GetSpendLeftInPeriodResponse> =
        webservice.get().getSpendLeftInCurrentPeriod(entityId)

    /**
     * rxCompletable runs the suspend call on subscribe; two body fields are sent as null.
     */
    fun updateSpendTarget(entityId: Long, entityHash: String, email: String, totalSpendTarget: Long): Completable =
        rxCompletable {
            webservice.get().updateSpendTarget(entityId, entityId, entityHash,
                updatePostBody = UpdateSpendTarget(entityId, email, null, null, totalSpendTarget))
        }

    fun updateSpendTargetFlow(entityId: Long, email: String, totalSpendTarget: Long): Flow<Result<Unit>> = flow {
        // The hash comes from the current account, so with no account the flow throws and the
        // catch handler receives the error.
        webservice.get().updateSpendTarget(entityId, entityId, requireSpInfo().entityHash,
            updatePostBody = UpdateSpendTarget(entityId, email, null, null, totalSpendTarget))
        emit(Result.success(Unit))
    }.catch(UpdateSpendTargetFlowCatch())

    // busy profile and service tasks

    fun setBusyProfile(busyActiveDate: DateTime, standardActiveDate: DateTime): Completable = Completable.defer {
        // Checked before any call, so a missing account becomes an error signal on subscribe.
        val info = requireSpInfo()
        // Both times go out as ISO date-times without milliseconds.
        val format = ISODateTimeFormat.dateTimeNoMillis()
        // Errors that BusyProfileErrorCheck accepts complete instead of failing, and the sync
        // still runs after them.
        webservice.get().setBusyProfile(info.entityId, info.entityHash,
            format.print(busyActiveDate), format.print(standardActiveDate))
            .onErrorComplete(BusyProfileErrorCheck)
            .andThen(syncSpInfo())
    }

    /** Snoozes same day service from start to end; null for both clears the snooze. */
    fun updateSdsSnooze(start: DateTime?, end: DateTime?): Completable = Completable.defer {
        // The availability flag is copied from the current account, so only the snooze times
        // change.
        val info = requireSpInfo()
        val format = ISODateTimeFormat.dateTimeNoMillis()
        val dto = SDSAccountDto().apply {
            spId = info.entityId
            isAvailable = info.isSdsActive
            // A null start or end leaves that field null in the body.
            snoozeStart = start?.let { format.print(it) }
            snoozeEnd = end?.let { format.print(it) }
        }
        // The Java DTO has no kotlinx serializer, so it goes as Gson's JSON
        webservice.get().updateSameDayBookingSnoozeStatus(Gson().toJson(dto).toRequestBody("application/json".toMediaType()))
            .andThen(syncSpInfo())
    }

    /**
     * The task response goes through two mapping steps, first extracting the tasks and then
     * building id and name pairs.
     */
    fun getPossibleServiceTasks(query: String): Single<List<Pair<Long, String>>> =
        webservice.get().getTasks(query).map(ServiceTasksExtractor).map(ServiceTaskPairsMapper)

    companion object {
        private val USER_ATTRIBUTES_KEY = stringSetPreferencesKey("USER_ATTRIBUTES_PREFS_KEY")
        private val USERNAME_KEY = stringPreferencesKey("SP_USERNAME_PREFS_KEY")
        // The ticker period for startPeriodicInfoSync.
        private const val SYNC_PERIOD_MINUTES = 15L

        // Volatile makes the write done in init visible to getInstance on other threads; if a
        // second manager is built, it replaces the first.
        @Volatile
        private var instance: SpInfoManager? = null

        /** The manager the app's graph made; for code that the graph does not reach. */
        @JvmStatic
        fun getInstance(): SpInfoManager = instance ?: throw IllegalStateException("SpInfoManager is not created yet")
    }
}
