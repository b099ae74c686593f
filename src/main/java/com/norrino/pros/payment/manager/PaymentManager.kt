/*
 * Runs a pro's payment features. It combines test settings, remote app properties, user attributes
 * and the app version into feature gates. It keeps reminder times and flags in a key-value store,
 * and wraps the payment web services and Stripe token creation in RxJava streams. Adding a payment
 * method first creates Stripe tokens, then posts their ids to the backend. Raw payment responses
 * become PaymentV3 through getState and parseV3Payment. Pro-account lookups fill mutable fields
 * that clearInterchangeData resets, and a logged-out signal clears both the key-value store and
 * the shared subscriptions.
 */
package com.norrino.pros.payment.manager

import android.os.Parcelable

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.OpenForTesting
import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.appproperty.getString
import com.norrino.pros.appproperty.getTestFlag
import com.norrino.pros.leaddetails.work.createWorkRequest
import com.norrino.pros.notification.localpush.LocalPushNotificationManager
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.InitiatedBy
import com.norrino.pros.payment.model.PaymentMethod
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.model.PaymentState
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.webservice.ApiPaymentStatus
import com.norrino.pros.payment.webservice.ApiPaymentType
import com.norrino.pros.payment.webservice.AssociatePaymentMethodBody
import com.norrino.pros.payment.webservice.EnableDisablePaymentsBody
import com.norrino.pros.payment.webservice.PaymentCreateUserForPfaRequest
import com.norrino.pros.payment.webservice.PaymentEventRequest
import com.norrino.pros.payment.webservice.PaymentInitiatedBy
import com.norrino.pros.payment.webservice.PaymentLookupAndCreateResponse
import com.norrino.pros.payment.webservice.PaymentLookupClientRequest
import com.norrino.pros.payment.webservice.PaymentMainWebservice
import com.norrino.pros.payment.webservice.PaymentStatusRequest
import com.norrino.pros.payment.webservice.PaymentWebservice
import com.norrino.pros.payment.webservice.PaymentsResponseV3
import com.norrino.pros.payment.webservice.RequestNonHaPaymentBodyV3
import com.norrino.pros.payment.webservice.RequestPaymentBodyV3
import com.norrino.pros.payment.webservice.RequestPaymentResponseV3
import com.norrino.pros.payment.webservice.SmsContentRequestBody
import com.norrino.pros.payment.webservice.SmsContentResponse
import com.norrino.pros.payment.webservice.SmsContentWebservice
import com.norrino.pros.payment.webservice.UpdatePaymentBodyV3
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.webservice.ProAccountResponse
import com.norrino.pros.spinfomanager.webservice.ProviderIdResponse
import com.norrino.pros.utilities.PairingBiFunction
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.VersionComparator
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.kotlinextensions.greaterOrEqualToVersion
import com.norrino.pros.utilities.kotlinextensions.orNullIfEmpty
import com.stripe.android.Stripe
import com.stripe.android.model.AccountParams
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate

import retrofit2.Response

import timber.log.Timber

/**
 * Most calls read the pro id through getSpId, so they need SP info to be loaded in spInfoManager.
 */
@OpenForTesting
open class PaymentManager(
    private val stripe: Stripe,
    private val webservice: PaymentWebservice,
    private val webserviceMain: PaymentMainWebservice,
    private val smsWebservice: SmsContentWebservice,
    private val paymentsKvStore: KeyValueStore,
    private val spInfoManager : SpInfoManager,
    private val appPropManager: AppPropertyManager,
    private val testSettings: TestSettings,
    private val appVersion: String,
    private val localPushNotificationManager: LocalPushNotificationManager,
    private val schedulers: SchedulerProvider,
    private val workManager: WorkManager,
    private val resourceProvider: ContextResourceProvider
) {
    /**
     * The first three keys are public; the rest are read and written only inside this class. Every
     * key lives in paymentsKvStore, which is wiped on logout.
     */
    companion object {
        const val HAS_REQUESTED_PAYMENT_BEFORE = "HAS_REQUESTED_PAYMENT_BEFORE"
        const val PREF_SEEN_TIPS = "PREF_SEEN_TIPS"
        const val PREF_REMINDER_VERIFY_BANK_INFO = "PREF_REMINDER_VERIFY_BANK_INFO"

        /**
         * Compared case-sensitively with ProAccountResponse.status in handleProAccountSuccess.
         */
        private const val ACTIVE = "ACTIVE"
        /**
         * Records that the onboarding reminder was snoozed at least once, so later snoozes use the
         * subsequent-hours property instead of the initial one.
         */
        private const val REMIND_ONBOARDING_ONCE = "REMIND_ONCE"
        /**
         * Epoch millis until which the onboarding reminder stays snoozed.
         */
        private const val REMIND_ONBOARDING_TIME = "REMIND_TIME"
        /**
         * Epoch millis after which the payments intro may be shown.
         */
        private const val REMIND_INTRO_TIME = "REMIND_INTRO_TIME"
        private const val PREFS_SP_IS_ACTIVE = "PREFS_SP_IS_ACTIVE"
        /**
         * Stored as DateTime.toString() text and read back with DateTime.parse.
         */
        private const val LAST_SEEN_PAYMENT_DATETIME = "LAST_SEEN_PAYMENT_DATETIME"
        private const val PREFS_WAS_HA_PAY_FOR_ALL_BLOCKED = "PREFS_WAS_HA_PAY_FOR_ALL_BLOCKED"
    }

    var entityId:Long = 0
    /**
     * Guards the no-argument checkProActive so it requests the pro account once, until
     * clearInterchangeData sets it back to false.
     */
    var proEndpointFlag:Boolean = false
    /**
     * Null means no pro account has been fetched; checkProActive(callback) and checkProActiveRx
     * fetch only while it is null or when forced.
     */
    var proAccountResponse:ProAccountResponse? = null
    /**
     * Written by handleNewProviderIdSuccess each time getNewProviderId succeeds.
     */
    var providerId:Long = 0
    /**
     * These three flags are copied from the latest pro account response or the payments-enabled
     * check; the pro account lookups may write them from a background thread.
     */
    var onboarded = false
    var interchangeFeeAccepted = false
    var angiKeyEnabled = false
    /**
     * Holds the pro-account and Angi-key subscriptions; it is cleared when the login relay emits
     * false.
     */
    private val disposables = CompositeDisposable()
    var lastPaymentType: String = ""

    /**
     * True when the test setting forces it, or when the app version meets the remote
     * minimum-version property; the next two gates follow the same pattern with their own setting
     * and property.
     */
    fun isFeatureEnabled(): Boolean {
        return testSettings.isForceEnabled(TestSetting.MobilePayments)
                || appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentsMinVersion))
    }

    fun isOnboardingReminderEnabled(): Boolean {
        return testSettings.isForceEnabled(TestSetting.PaymentOnboardingReminder)
                || appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentOnboardingReminderMinVersion))
    }

    fun isInactivePaymentLocalPushEnabled(): Boolean {
        return testSettings.isForceEnabled(TestSetting.InactivePaymentReminder)
                || appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.InactivePaymentReminderMinVersion))
    }

    /**
     * Whitelisted users are never blocked; otherwise the user attribute decides.
     */
    fun getUserBlockedFromPayments(): Boolean = if (getWhitelistUser()) false else { spInfoManager.userAttribute(UserAttribute.ProInitiatedPaymentsBlocked) }
    fun isPFABlockedBy14DaysRule(): Boolean = if (getWhitelistUser()) false else { spInfoManager.userAttribute(UserAttribute.PayForAllBlocked14DaysRule) }

    val isUserBlockedFromPayForAll: Boolean
        get() {
            // A forced test setting blocks regardless of attributes, but the whitelist check below
            // still overrides it.
            val force = testSettings.isForceEnabled(TestSetting.BlockPayForAll)
            // Test flag 1 forces unblocked, 2 forces blocked, anything else defers to the user attribute
            val blocked = force || getUserBlockedFromPayments() || when (appPropManager.getTestFlag(AppProp.PaymentsBlockPayForAll)) {
                1 -> false
                2 -> true
                else -> spInfoManager.userAttribute(UserAttribute.PayForAllBlocked)
            }
            // The whitelist wins over every blocking source, including the forced test setting and
            // test flag 2.
            return if (getWhitelistUser()) false else blocked
        }

    /**
     * Set only by didFraudProtectionBlockHAPayForAll and removed by
     * clearHAPayBlockedByFraudProtectionFlag, so it is false until a block has been recorded.
     */
    fun getWasUserBlockedFromPayForAll(): Boolean {
        return paymentsKvStore.get(PREFS_WAS_HA_PAY_FOR_ALL_BLOCKED, false)
    }

    fun getCanRequestPayment(): Boolean {
        val proInitiatedEnabled = appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentsProInitiatedMinVersion))
        // && binds tighter than ||, so this reads as force || (featureEnabled &&
        // proInitiatedEnabled && !blocked) || whitelisted. A whitelisted user passes even when the
        // feature's version gate is off.
        return testSettings.isForceEnabled(TestSetting.MobilePaymentsProInitiated)
                || isFeatureEnabled() && proInitiatedEnabled && !getUserBlockedFromPayments() || getWhitelistUser()
    }

    fun getCanRequestAngiPayment(): Boolean {
        // Here reaching the property's minimum version turns Angi requests off.
        // getCanRequestPayment already includes the force and whitelist branches, and the same
        // precedence applies as above.
        val angiBlocked = appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentsProInitiatedBlockAngiMinVersion))
        return testSettings.isForceEnabled(TestSetting.MobilePaymentsProInitiated)
                || isFeatureEnabled() && getCanRequestPayment() && !angiBlocked && !getUserBlockedFromPayments() || getWhitelistUser()
    }

    fun getRemindOnboardingLater(): Boolean {
        // True only while the stored snooze time lies in the future; with no key stored the
        // reminder is not snoozed.
        return if (paymentsKvStore.contains(REMIND_ONBOARDING_TIME)) {
            val now = DateTime.now()
            now.isBefore(DateTime(paymentsKvStore.get(REMIND_ONBOARDING_TIME, now.millis)))
        } else {
            false
        }
    }

    fun setRemindOnboardingLater(value: Boolean) {
        // Snoozes for a remote number of hours: the initial property on the first snooze, the
        // subsequent property afterwards. Passing false removes the snooze time but keeps the once
        // flag, so later snoozes still use the subsequent interval.
        if (value) {
            // if already remind once, then use subsequent pref else use first prompt, put what is in remote config
            val hour = appPropManager.getInt(if (getOnboardingRemindLaterOnceAlready()) AppProp.PaymentsOnboardingReminderHours else AppProp.PaymentsOnboardingInitialReminderHours)
            paymentsKvStore.put(REMIND_ONBOARDING_TIME, DateTime.now().plusHours(hour).millis)
            // This runs after the flag is read above, so the very first call still picks the
            // initial-hours property; for example, initial hours of 24 give now plus 24 hours.
            setOnboardingRemindLaterOnceAlready(true)
        } else {
            paymentsKvStore.remove(REMIND_ONBOARDING_TIME)
        }
    }

    fun getHasExpiredBankInfoReminder(): Boolean {
        // A stored 0, written by removeReminderVerifyBankInfo, or a missing key means no reminder.
        // Otherwise the reminder has expired once the Joda clock reaches the stored millis, which
        // lets tests fix the clock through DateTimeUtils.
        return if (paymentsKvStore.get(PREF_REMINDER_VERIFY_BANK_INFO, 0L) == 0L) false
        else DateTimeUtils.currentTimeMillis() >= paymentsKvStore.get(PREF_REMINDER_VERIFY_BANK_INFO, 0L)
    }

    fun getCompareRequestToLeadFee(): Boolean = appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentsCompareToLeadFee))

    fun getRequireConfirmRequestCheckbox(): Boolean = appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.PaymentsConfirmationCheckbox))

    private fun getSpId(): Long = spInfoManager.requireSpInfo().entityId

    private fun getEntityHash(): String = spInfoManager.requireSpInfo().entityHash

    private fun getOnboardingRemindLaterOnceAlready(): Boolean {
        return paymentsKvStore.get(REMIND_ONBOARDING_ONCE, false)
    }

    private fun setOnboardingRemindLaterOnceAlready(value: Boolean) {
        paymentsKvStore.put(REMIND_ONBOARDING_ONCE, value)
    }

    /**
     * A missing, empty or blank value gives null, which checkForUnseenPayments treats as never
     * having seen a payment.
     */
    private fun getLastSeenCompletedPaymentDatetime(): DateTime? {
        return paymentsKvStore.get(LAST_SEEN_PAYMENT_DATETIME, "")?.takeUnless { it.isBlank() }?.let { DateTime.parse(it) }
    }

    private fun setLastSeenCompletedPaymentDatetime(value: DateTime) {
        paymentsKvStore.put(LAST_SEEN_PAYMENT_DATETIME, value.toString())
    }

    /**
     * Defaults to false until a pro account lookup succeeds or fails; after a failed lookup it is
     * forced to true.
     */
    fun isProActive(): Boolean = paymentsKvStore.get(PREFS_SP_IS_ACTIVE, false)

    fun setProActive(value: Boolean) {
        paymentsKvStore.put(PREFS_SP_IS_ACTIVE, value)
    }

    fun getWhitelistUser(): Boolean = spInfoManager.userAttribute(UserAttribute.WhitelistPaymentsAllowed)

    /**
     * Subscribes when the manager is constructed. disposables is declared above, so it is already
     * initialized if the relay emits during subscribe. On logout this clears the whole payments
     * store, which wipes every reminder time and flag above.
     */
    private val logInListener = spInfoManager.loggedInRelay.subscribe {
        if (it) {
            scheduleInactivePaymentReminder()
        } else {
            disposables.clear()
            paymentsKvStore.clear()
        }
    }

    private fun scheduleInactivePaymentReminder() {
        // A local container that disposes itself after the check ends, so it is not tied to the
        // shared disposables that logout clears.
        val disposable = CompositeDisposable()
        Timber.d("Checking if should schedule inactive payment local push")
        disposable.add(
            shouldScheduleInactivePaymentLocalPush()
            .subscribeOn(schedulers.io())
            .doAfterTerminate { disposable.dispose() }
            .subscribe(
                { shouldSchedule ->
                    if (shouldSchedule) {
                        // The days property may be fractional: "1.5" gives 1.5 × 86,400,000 =
                        // 129,600,000 ms.
                        val untilValue = (appPropManager.getString(AppProp.InactivePaymentReminderDays).toFloat() * TimeUnit.DAYS.toMillis(1L)).toLong()
                        val fireDate = DateTime.now().plus(untilValue).millis
                    }
                }, { Timber.e(it) })
        )
    }

    fun isHAPayReminderNotificationEnabled(): Boolean {
        return testSettings.isForceEnabled(TestSetting.HAPayReminderNotification)
                || appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.HAPayReminderNotificationAppVersion))
    }

    // Reads the remote value of a Long property; an unset or non-numeric value gives its default
    private fun getLongAppProperty(prop: AppPropInterface<Long>): Long {
        val firstValue = appPropManager.getAppProperty(prop.component, prop.propName).firstValue
        return firstValue?.toLongOrNull() ?: prop.defaultValue
    }

    /**
     * The blocking calls inside fromCallable mean this must be subscribed off the main thread. On
     * the first qualifying call it only stores now plus the initial delay and returns false; later
     * calls return true once that time has passed. An error from hasActivePendingTransactions is
     * not caught here and fails the Single.
     */
    fun checkShouldShowIntro(): Single<Boolean> = Single.fromCallable {
        var shouldShowIntro = false
        if (isFeatureEnabled() && arePaymentsEnabled().onErrorReturnItem(false).blockingGet()) {
            val paymentMethodCount = getPaymentMethods().onErrorReturnItem(listOf()).blockingGet()
            if (paymentMethodCount.isEmpty() && !hasActivePendingTransactions().blockingGet()) {
                if (paymentsKvStore.contains(REMIND_INTRO_TIME)) {
                    val introTime = DateTime(paymentsKvStore.get(REMIND_INTRO_TIME, DateTime.now().millis))
                    shouldShowIntro = introTime.isBeforeNow
                } else {
                    paymentsKvStore.put(REMIND_INTRO_TIME,DateTime.now().plusSeconds(getLongAppProperty(AppProp.PaymentsIntroInitialDelaySeconds).toInt()).millis)
                }
            }
        }
        shouldShowIntro
    }

    /**
     * Overwrites the intro time, so the intro stays hidden for another reprompt interval measured
     * from now.
     */
    fun setRepromptIntro() {
        val delay = getLongAppProperty(AppProp.PaymentsIntroRepromptSeconds)

        paymentsKvStore.put(
            REMIND_INTRO_TIME,
            DateTime.now().plusSeconds(delay.toInt()).millis
        )
    }

    fun setReminderVerifyBankInfo(){
        // The property is in minutes; for example, 30 becomes 1,800,000 ms added to the current
        // Joda time.
        val interval =  TimeUnit.MINUTES.toMillis(getLongAppProperty(AppProp.PaymentsTaxVerificationOverlayReprompt))

        paymentsKvStore.put(
            PREF_REMINDER_VERIFY_BANK_INFO,
            DateTimeUtils.currentTimeMillis() + interval
        )
    }

    /**
     * Writes 0 rather than removing the key; getHasExpiredBankInfoReminder treats 0 as no
     * reminder.
     */
    fun removeReminderVerifyBankInfo(){
        paymentsKvStore.put(
            PREF_REMINDER_VERIFY_BANK_INFO,
            0L
        )
    }

    //region Pro Payment APIs

    fun arePaymentsEnabled(): Single<Boolean> =
        webservice.getPaymentsEnabledStatus(getSpId()).map {
                // Uses only the first item; an empty list throws inside map and becomes an error
                // of the Single. Each success also caches the value in angiKeyEnabled.
                angiKeyEnabled = it.items.first().isEnabled
                angiKeyEnabled
        }

    /**
     * Keeps only payments whose mapped state is Pending. For example, a Notified payment initiated
     * by the pro maps to Requested and is dropped.
     */
    fun getAllPendingPayments(): Single<List<PaymentV3>> = webservice.getPaymentsV3(getSpId(), getEntityHash(), getSpId(), PaymentWebservice.Factory.PENDING_STATUSES_PARAM)
        .map { payments -> payments.filter { getState(it.status, it.initiatedBy) == PaymentState.Pending } }
        .map { payments -> payments.map { parseV3Payment(it) } }

    fun getPaymentsForLead(srOid: Long): Single<List<PaymentV3>> = webservice.getPaymentsForLead(getSpId(), getEntityHash(), getSpId(), srOid)
        .map { payments -> payments.map { parseV3Payment(it) } }

    /**
     * True when at least one Charged or Notified payment exists; a null list counts as none.
     */
    fun hasActivePendingTransactions(): Single<Boolean> = webservice
        .getPaymentsV3(
            getSpId(),
            getEntityHash(),
            getSpId(),
            PaymentWebservice.Factory.statusParamFor(listOf(ApiPaymentStatus.Charged, ApiPaymentStatus.Notified))
        )
        .map { !it.isNullOrEmpty() }

    fun getPaymentsPaginated(
        statuses: List<ApiPaymentStatus>,
        pageSize: Int,
        pageNum: Int
    ): Single<List<PaymentV3>> = webservice
        .getPaymentsV3(
            getSpId(),
            getEntityHash(),
            getSpId(),
            PaymentWebservice.Factory.statusParamFor(statuses),
            pageSize,
            pageNum
        )
        .map { payments -> payments.map { parseV3Payment(it) } }

    /**
     * Passes an empty status parameter, unlike the other list calls. The reminder checks and
     * hasRequestedPaymentBefore rely on it.
     */
    private fun getAllPayments(): Single<List<PaymentV3>> = webservice.getPaymentsV3(getSpId(), getEntityHash(), getSpId(),"")
        .map { payments -> payments.map { parseV3Payment(it) } }

    fun getPayment(uuid: String): Single<PaymentV3> = webservice.getPaymentV3(uuid).map { parseV3Payment(it) }

    /**
     * Only a cached true skips the network. A cached false fetches again each time, and the store
     * is updated with the result, so it stays true once a payment exists.
     */
    fun hasRequestedPaymentBefore(): Single<Boolean> = when (paymentsKvStore.get(HAS_REQUESTED_PAYMENT_BEFORE, false)) {
        true -> Single.just(true)
        else -> getAllPayments().flatMap { transactions ->
            paymentsKvStore.put(HAS_REQUESTED_PAYMENT_BEFORE, transactions.isNotEmpty())
            Single.just(transactions.isNotEmpty())
        }
    }

    fun getPaymentMethods(): Single<List<PaymentMethod>> = webserviceMain.getPaymentMethods(getSpId())
        .flatMap(PaymentMethodsResponseHandler)
        .map(PaymentMethodResponseMapper)

    /**
     * Maybe.fromCallable completes empty when firstOrNull returns null, so no payment methods
     * gives an empty Maybe rather than an error.
     */
    fun getFirstPaymentMethod(): Maybe<PaymentMethod> = getPaymentMethods()
        .flatMapMaybe { Maybe.fromCallable { it.firstOrNull() } }

    fun checkHasMissingPaymentInfoFields(): Single<Boolean> = getPaymentMethods().map { it.isEmpty() }

    fun enablePayments(): Completable = webservice.enableDisablePayments(getSpId(), EnableDisablePaymentsBody(true))

    fun disablePayments(): Completable = webservice.enableDisablePayments(getSpId(), EnableDisablePaymentsBody(false))

    //endregion

    //region Create Payment Method APIs

    fun associateDebitCard(debitCardParams: PaymentMethodParams.DebitCard,
                           billingInfo: BillingInfo,
                           businessType: AccountParams.BusinessTypeParams): Single<Response<Void>> {
        // Overwrites the currency on the caller's CardParams before tokenizing. The account token
        // is created only after the card token succeeds. Any Stripe failure fails the whole Single
        // before the backend is called.
        debitCardParams.params.currency = "USD"
        return createDebitCardToken(debitCardParams.params)
            .flatMap { debitCardToken ->
                Single.zip(Single.just(debitCardToken), createBusinessAccountToken(businessType), PairingBiFunction())
            }
            .doOnSuccess { }
            .flatMap { (debitCardToken, accountToken) ->
                Timber.i("Associate debit card with debit card token ${debitCardToken.id}" +
                        " and account token ${accountToken.id}")
                associatePaymentMethod(
                    debitCardToken = debitCardToken,
                    bankToken = null,
                    accountToken = accountToken,
                    billingInfo = billingInfo)
            }
    }

    fun associateBankAccount(bankParams: PaymentMethodParams.Bank,
                             billingInfo: BillingInfo,
                             businessType: AccountParams.BusinessTypeParams): Single<Response<Void>> {
        // Bank tokens are created with a fixed US country code and USD currency, then paired with
        // a business account token just as for cards.
        return createBankAccountToken(bankParams.accountNumber, bankParams.routingNumber, "US", "USD")
            .flatMap { bankToken ->
                Single.zip(Single.just(bankToken), createBusinessAccountToken(businessType), PairingBiFunction())
            }
            .doOnSuccess { }
            .flatMap { (bankToken, accountToken) ->
                Timber.i("Associate bank account with bank token ${bankToken.id} " +
                        "and account token ${accountToken.id}")
                associatePaymentMethod(
                    debitCardToken = null,
                    bankToken = bankToken,
                    accountToken = accountToken,
                    billingInfo = billingInfo)
            }
    }

    /**
     * Callers pass exactly one of the card or bank token. The business description falls back to a
     * string resource when the company overview is blank. The pro id appears both in the URL and
     * in the business info.
     */
    private fun associatePaymentMethod(
        debitCardToken: Token?,
        bankToken: Token?,
        accountToken: Token,
        billingInfo: BillingInfo
    ): Single<Response<Void>> =
        webservice.associatePaymentMethod(
            entityId = getSpId(),
            body = AssociatePaymentMethodBody(
                paymentMethod = AssociatePaymentMethodBody.PaymentMethodInfo(
                    debitCardToken = debitCardToken?.id,
                    bankToken = bankToken?.id,
                    accountToken = accountToken.id,
                    businessDescription = (spInfoManager.requireSpInfo().companyOverview.takeUnless { it.isBlank() }
                        ?: resourceProvider.getString(R.string.default_business_description))
                ),
                paymentMethodBusinessInfo = AssociatePaymentMethodBody.PaymentMethodBusinessInfo(
                    entityId = getSpId(),
                    firstName = billingInfo.firstName,
                    lastName = billingInfo.lastName,
                    contactNumber = billingInfo.phoneNumber,
                    email = billingInfo.email,
                    businessName = billingInfo.businessName.orNullIfEmpty(),
                    address = AssociatePaymentMethodBody.PaymentMethodBusinessInfo.PaymentMethodBusinessInfoAddress(
                        line1 = billingInfo.businessAddress1,
                        line2 = billingInfo.businessAddress2.orNullIfEmpty(),
                        city = billingInfo.businessAddressCity,
                        state = billingInfo.businessAddressState,
                        zip = billingInfo.businessAddressZip),
                )
            )
        )

    //endregion

    //region Stripe token creation APIs

    fun createBankAccountToken(
        accountNumber: String,
        routingNumber: String,
        countryCode: String = "US",
        currency: String = "USD"
    ): Single<Token> = Single.fromCallable {
        val bankParams = BankAccountTokenParams(countryCode, currency, accountNumber, routingNumber = routingNumber)
        // A synchronous Stripe network call. fromCallable defers it to subscription time, so the
        // subscriber's scheduler decides which thread blocks.
        stripe.createBankAccountTokenSynchronous(bankParams)
    }

    /**
     * A token that comes back without card details is turned into an IllegalStateException error.
     */
    fun createDebitCardToken(card: CardParams): Single<Token> = Single
        .fromCallable { stripe.createCardTokenSynchronous(card) }
        .flatMap { token ->
            if (token.card != null) Single.just(token)
            else Single.error(IllegalStateException("Token has no card"))
        }

    fun createBusinessAccountToken(type: AccountParams.BusinessTypeParams): Single<Token> {
        // Both branches look the same, but the when narrows the sealed type so the matching
        // AccountParams.create overload is chosen; true marks the terms of service as accepted.
        val params = when (type) {
            is AccountParams.BusinessTypeParams.Individual -> AccountParams.create(true, type)
            is AccountParams.BusinessTypeParams.Company -> AccountParams.create(true, type)
        }
        // A null token throws on !! inside fromCallable and so arrives as an error of the Single.
        return Single.fromCallable { stripe.createAccountTokenSynchronous(params)!! }
    }

    //endregion

    //region Request Payment APIs

    fun requestPayments(
        srOid: Long,
        consumerEntityId: Long,
        chargeAmountCents: Long,
        totalProPayoutCents: Long,
        totalCostCents: Long,
        service: String,
        note: String,
        firstName: String,
        lastName: String?,
        isWinJobs: Boolean,
        paymentReason: PaymentReason?
    ): Single<RequestPaymentResponseV3> = run {
        // Returns the server's response body, unlike requestPayment, which only completes. The
        // body takes total cost before pro payout, the reverse of this method's parameter order.
        // isWinJobs chooses WinJobs over HAPay.
        val spId: Long = getSpId()
        webservice
            .requestPayments(
            RequestPaymentBodyV3(
                chargeAmountCents,
                totalCostCents,
                totalProPayoutCents,
                RequestPaymentBodyV3.Service(srOid, spId, if (isWinJobs) ApiPaymentType.WinJobs else ApiPaymentType.HAPay, service, note),
                RequestPaymentBodyV3.Consumer(consumerEntityId, firstName, lastName),
                paymentReason))
            .doOnSuccess { }
    }

    /**
     * Builds the same body as requestPayments but only signals completion.
     */
    fun requestPayment(
        srOid: Long,
        consumerEntityId: Long,
        chargeAmountCents: Long,
        totalProPayoutCents: Long,
        totalCostCents: Long,
        service: String,
        note: String,
        firstName: String,
        lastName: String?,
        isWinJobs: Boolean,
        paymentReason: PaymentReason?
    ): Completable = run {
        val spId = getSpId()
        webservice
            .requestPayment(
                RequestPaymentBodyV3(
                    chargeAmountCents,
                    totalCostCents,
                    totalProPayoutCents,
                    RequestPaymentBodyV3.Service(
                        srOid,
                        spId,
                        if (isWinJobs) ApiPaymentType.WinJobs else ApiPaymentType.HAPay,
                        service,
                        note
                    ),
                    RequestPaymentBodyV3.Consumer(
                        consumerEntityId,
                        firstName,
                        lastName
                    ),
                    paymentReason
                )
            )
            .doOnComplete { }
    }

    /**
     * Only the note and the pro id are sent as service fields; the amount order follows the body's
     * charge, total cost, payout order.
     */
    fun updateRequestedPayment(
        paymentUUID: String,
        chargeAmountCents: Long,
        totalProPayoutCents: Long,
        totalCostCents: Long,
        note: String,
        paymentReason: PaymentReason?
    ): Completable =
        webservice
            .updateRequestedPayment(
                paymentUUID,
                UpdatePaymentBodyV3(
                    chargeAmountCents,
                    totalCostCents,
                    totalProPayoutCents,
                    UpdatePaymentBodyV3.Service(note, getSpId()),
                    paymentReason))
            .doOnComplete { }

    /**
     * Posts a STATUS_UPDATE event with the reason's enum name; the optional status and cost go as
     * null when omitted.
     */
    fun declinePayment(
        projectPaymentId: String,
        projectId: String,
        paymentType: String,
        declineReason: DeclinePaymentReason,
        paymentStatus: String? = null,
        totalCostCents: Int? = null
    ): Completable = webservice.declinePaymentEvent(
        PaymentEventRequest(
            PaymentEvent.STATUS_UPDATE.value,
            projectPaymentId,
            projectId,
            declineReason.name,
            paymentType,
            paymentStatus,
            totalCostCents
        )
    )

    /**
     * Sends the status string "CANCELLED".
     */
    fun cancelPayment(paymentUUID: String): Completable =
        webservice
            .updatePaymentStatus(paymentUUID, PaymentStatusRequest("Cancelled".uppercase()))

    /**
     * The flag is set before the request and is not reset on error, so a failed lookup is not
     * retried until clearInterchangeData. The handlers run without observeOn, on the io thread.
     */
    fun checkProActive() {
        if (!proEndpointFlag) {
            proEndpointFlag = true
            disposables.add(
                getNewProviderId()
                    .subscribeOn(schedulers.io())
                    .flatMap {
                        webservice.getProAccount(it)
                    }
                    .subscribe(::handleProAccountSuccess, ::handleProAccountError)
            )
        }
    }

    /**
     * arePaymentsEnabled already writes angiKeyEnabled inside its map, so this assignment repeats
     * it; on error the previous value stays.
     */
    private fun checkAngiKey(){
        disposables.add(
            arePaymentsEnabled()
                .subscribeOn(schedulers.io())
                .subscribe(
                    { angiKeyEnabled = it },
                    {
                        Timber.tag("PaymentManager").i("Error retrieving angi_Key_enabled_param")
                    }
                )
        )
    }

    /**
     * Fetches when nothing is cached or force is true, and then calls the callback on the UI
     * scheduler after either success or error. With a cached response the callback runs at once on
     * the caller's thread.
     */
    fun checkProActive(callback: () -> Unit, force: Boolean = false) {
        if (proAccountResponse == null || force) {
            disposables.add(
                getNewProviderId()
                    .subscribeOn(schedulers.io())
                    .flatMap {
                        webservice.getProAccount(it)
                    }
                    .observeOn(schedulers.ui())
                    .subscribe({
                        handleProAccountSuccess(it)
                        callback()
                    }, {
                        handleProAccountError(it)
                        callback()
                    })
            )
        } else {
            callback()
        }
    }

    /**
     * With a cached response and force false, this throws a plain Exception synchronously instead
     * of returning a Single. Callers must pass force or check proAccountResponse first.
     */
    @Throws(Exception::class)
    fun checkProActiveRx(force: Boolean = false): Single<ProAccountResponse> {
        return if (proAccountResponse == null || force) {
            getNewProviderId()
                .flatMap {
                    webservice.getProAccount(it)
                }
                .doOnSuccess {
                    handleProAccountSuccess(it)
                }.doOnError {
                    handleProAccountError(it)
                }
        } else {
            throw Exception()
        }
    }

    /**
     * Errors from the request become a `isSuccess = false` response. The catch covers exceptions
     * thrown while building the Single.
     */
    fun requestLookupClient(body: PaymentLookupClientRequest): Single<PaymentLookupAndCreateResponse> = try {
        webserviceMain.requestLookupClient(body)
            .subscribeOn(schedulers.io())
            .flatMap {
                // Retrofit gives a null body for non-2xx responses, so !! throws and that too ends
                // as isSuccess = false.
                Single.just(it.body()!!)
            }
            .onErrorReturnItem(PaymentLookupAndCreateResponse(isSuccess = false))
    } catch (e: Throwable) {
        Single.just(PaymentLookupAndCreateResponse(isSuccess = false))
    }

    /**
     * Same error handling as requestLookupClient: request errors, a missing body and exceptions
     * while building the Single all become isSuccess = false.
     */
    fun createClientForPFA(body: PaymentCreateUserForPfaRequest): Single<PaymentLookupAndCreateResponse> = try{
          webserviceMain.createClientForPFA(body)
              .subscribeOn(schedulers.io())
              .flatMap {
                  Single.just(it.body()!!)
              }.onErrorReturnItem(PaymentLookupAndCreateResponse(isSuccess = false))
      } catch (e: Throwable) {
          Single.just(PaymentLookupAndCreateResponse(isSuccess = false))
      }

    private fun getNewProviderId(): Single<Long> {
        // Caches the new provider id in providerId as a side effect of mapping, before the pro
        // account request uses it.
        return webserviceMain.getNewProviderId(getSpId())
            .subscribeOn(schedulers.io())
            .map {
                handleNewProviderIdSuccess(it)
            }
    }

    private fun handleNewProviderIdSuccess(response: ProviderIdResponse): Long {
        providerId = response.providerId
        return providerId
    }

    /**
     * Also starts a fresh payments-enabled check. The pro counts as active only when the status is
     * exactly "ACTIVE".
     */
    private fun handleProAccountSuccess(response: ProAccountResponse) {
        proAccountResponse = response
        checkAngiKey()
        setProActive(response.status == ACTIVE)
        interchangeFeeAccepted = response.interchangeFeeAccepted
        onboarded = response.onboarded
    }

    fun setOnboardedFlag(status: Boolean = false) {
        onboarded = status
    }

    /**
     * On failure the pro is treated as active and the fee as not accepted. proAccountResponse is
     * left as it was, so a still-null cache makes the next checkProActive(callback) retry.
     */
    private fun handleProAccountError(error: Throwable) {
        setProActive(true)
        interchangeFeeAccepted = false
        Timber.e(error)
    }

    fun requestNonHaPayment(
        amountCents: Long,
        service: String,
        taskOid: Long?,
        note: String,
        firstName: String,
        lastName: String?,
        phone: String?,
        email: String?,
        entityId: Int?,
        paymentReason: PaymentReason?
    ): Single<RequestPaymentResponseV3> {
        // The entityId parameter shadows the class field of the same name; the consumer below gets
        // the parameter.
        val MHCEnabled = isMHCEnabled()

        // All three amounts are the single requested amount. The type is MHC_VIA_PFA when
        // isMHCEnabled holds, otherwise PayForAll.
        val body = RequestNonHaPaymentBodyV3(
            chargeAmountCents = amountCents,
            totalCostCents = amountCents,
            totalProPayoutCents = amountCents,
            service = RequestNonHaPaymentBodyV3.Service(
                spId = getSpId(),
                message = service,
                taskOid = taskOid,
                description = note,
                type = if (MHCEnabled){
                    ApiPaymentType.MHC_VIA_PFA
                } else {
                    ApiPaymentType.PayForAll
                }
            ),
            consumer = RequestNonHaPaymentBodyV3.Consumer(
                entityId,
                firstName,
                lastName,
                phone,
                email
            ),
            paymentReason = paymentReason
        )
        return webservice.requestNonHaPayment(body)
    }

    fun getRequestPaymentSmsContent(paymentUuid: String, amountCents: Long, qrCode: Boolean = false): Single<SmsContentResponse> = smsWebservice.postForSmsContent(SmsContentRequestBody(spInfoManager.requireSpInfo().entityId, amountCents, paymentUuid, qrCode))


    fun checkForUnseenPayments(numberOfDays: Int): Maybe<Pair<PaymentV3, Boolean>> {
        // The cutoff is midnight at the start of the day numberOfDays ago; for example,
        // numberOfDays = 7 keeps payments charged, or else requested, after the start of the day
        // one week back.
        val daysBack = DateTime.now().minusDays(numberOfDays).withTimeAtStartOfDay()
        return webservice
            .getPaymentsV3(
                getSpId(),
                getEntityHash(),
                getSpId(),
                PaymentWebservice.Factory.statusParamFor(listOf(ApiPaymentStatus.PayoutCreated, ApiPaymentStatus.PayoutUpdated)),
                2
            )
            .map { payments ->
                payments.filter { (it.chargeDateTime ?: it.requestDateTime)?.isAfter(daysBack) == true }
                    .let { (it.size > 1) to it }
            }
            .filter { it.second.isNotEmpty() }
            .flatMap { (hasUnseenBundledPayments, unseenPayments) ->
                val activeTransaction = unseenPayments.first()
                // The filter above kept only payments with a charge or request date, so one of
                // them is set here.
                val txChargeDate = (activeTransaction.chargeDateTime ?: activeTransaction.requestDateTime)!!
                // With no stored last-seen time the check is null != false, which is true, so the
                // first payment is always shown once.
                val paymentToShow = activeTransaction.takeIf { getLastSeenCompletedPaymentDatetime()?.isBefore(txChargeDate) != false }
                return@flatMap when {
                    paymentToShow != null -> {
                        // The date is stored before emitting, so a second call for the same
                        // payment completes empty. The Boolean is true only when both fetched
                        // payouts passed the date filter, since at most 2 are requested.
                        setLastSeenCompletedPaymentDatetime(txChargeDate)
                        Maybe.just(parseV3Payment(paymentToShow) to hasUnseenBundledPayments)
                    }
                    else -> Maybe.empty()
                }
            }
    }

    //endregion

    //region Local push schedulers

    private fun shouldScheduleRequestPaymentReminder(): Single<Boolean> {
        // Each lookup falls back on error, so zip never fails. The result is true for a pro with
        // payments enabled and a payment method but no payments yet.
        return when (isFeatureEnabled()) {
            true -> Single.zip(
                arePaymentsEnabled().onErrorReturnItem(false),
                getPaymentMethods().onErrorReturnItem(listOf()),
                getAllPayments().onErrorReturnItem(listOf()),

                ({ enabled, paymentMethods, payments ->
                    (enabled && paymentMethods.isNotEmpty() && payments.isEmpty())
                })
            )
            else -> Single.just(false)
        }
    }

    /**
     * True when payments are enabled but the pro has neither a payment method nor any payment.
     */
    private fun shouldSchedulePaymentOnboardingReminder(): Single<Boolean> {
        return when (isFeatureEnabled() && isOnboardingReminderEnabled()) {
            true -> Single.zip(
                arePaymentsEnabled().onErrorReturnItem(false),
                getPaymentMethods().onErrorReturnItem(listOf()),
                getAllPayments().onErrorReturnItem(listOf()),

                ({ enabled, paymentMethods, payments ->
                    (enabled && paymentMethods.isEmpty() && payments.isEmpty())
                })
            )
            else -> Single.just(false)
        }
    }

    /**
     * True when a method exists and any pro-initiated payment was requested before midnight at the
     * start of the day 21 days ago; payments with no request time do not count.
     */
    fun shouldScheduleInactivePaymentLocalPush(): Single<Boolean> {
        return when (isFeatureEnabled() && isInactivePaymentLocalPushEnabled()) {
            true -> Single.zip(
                arePaymentsEnabled().onErrorReturnItem(false),
                getPaymentMethods().onErrorReturnItem(listOf()),
                getAllPayments().onErrorReturnItem(listOf()),

                ({ enabled, paymentMethods, payments ->
                    val threeWeeksAgo = DateTime.now().minusDays(21).withTimeAtStartOfDay()
                    val anyRequestedTooLongAgo = payments.any { it.initiatedBy == InitiatedBy.Pro && it.requestedDatetime?.isBefore(threeWeeksAgo) == true }
                    (enabled && paymentMethods.isNotEmpty() && anyRequestedTooLongAgo)
                })
            )
            else -> Single.just(false)
        }
    }

    //endregion

    //region Model mappings

    private fun getState(status: ApiPaymentStatus?, initiatedBy: PaymentInitiatedBy?): PaymentState = when (status) {

        // These statuses count as Requested only for pro-initiated payments; a consumer or null
        // initiator gives Pending.
        ApiPaymentStatus.Created, ApiPaymentStatus.Notified,
        ApiPaymentStatus.ReEngaged, ApiPaymentStatus.Modified -> when (initiatedBy) {
            PaymentInitiatedBy.Pro -> PaymentState.Requested
            else -> PaymentState.Pending
        }

        ApiPaymentStatus.Charged, ApiPaymentStatus.ProReminder -> PaymentState.Pending

        ApiPaymentStatus.ProCancelled,
        ApiPaymentStatus.ConsumerCancelled,
        ApiPaymentStatus.Expired -> PaymentState.Cancelled

        ApiPaymentStatus.Complete, ApiPaymentStatus.Paid -> PaymentState.Received

        ApiPaymentStatus.Error, ApiPaymentStatus.PayoutFailed -> PaymentState.Error

        // Any other status, including null, falls to the else branch and is shown as Cancelled.
        ApiPaymentStatus.PayoutCreated, ApiPaymentStatus.PayoutUpdated -> PaymentState.InTransit

        else -> PaymentState.Cancelled
    }

    /**
     * A null initiator or any other value maps to null.
     */
    private fun getInitiatedBy(initiatedBy: PaymentInitiatedBy?): InitiatedBy? = when (initiatedBy) {
        PaymentInitiatedBy.Pro -> InitiatedBy.Pro
        PaymentInitiatedBy.Consumer -> InitiatedBy.Consumer
        else -> null
    }

    /**
     * A missing uuid or consumer name becomes "". extTransId is the first customer-paid
     * transaction id, or null when that list is null or empty.
     */
    private fun parseV3Payment(item: PaymentsResponseV3): PaymentV3 =
        PaymentV3(
            item.paymentUuid ?: "",
            item.totalCost,
            getState(item.status, item.initiatedBy),
            item.requestDateTime,
            item.chargeDateTime,
            item.service?.message,
            item.service?.description,
            consumerFirstName = item.consumer?.firstName ?: "",
            consumerLastName = item.consumer?.lastName ?: "",
            initiatedBy = getInitiatedBy(item.initiatedBy),
            paymentReason = item.paymentReason,
            extTransId = item.transaction?.customerPaid?.takeUnless { it.isEmpty() }?.first(),
            projectId = item.service?.projectId
        )

    //endregion

    fun getPaymentSummary(): Single<HAPayForAllPaymentHistory> =
        webservice.getPaymentSummary(getSpId())
            .map(PaymentSummaryMapper)

    /**
     * Work is unique per lead id with REPLACE, so scheduling again for the same lead replaces the
     * pending reminder. A supplied request is used as is and appointmentTime is then ignored.
     * Nothing is queued when the gate is off.
     */
    fun startHaPayReminderNotificationWorkManager(leadId: Long, appointmentTime: Date, workRequest: OneTimeWorkRequest? = null) {
        if (isHAPayReminderNotificationEnabled()) {
            workRequest?.let {
                workManager.enqueueUniqueWork(leadId.toString(), ExistingWorkPolicy.REPLACE, workRequest)
            } ?: run {
                workManager.enqueueUniqueWork(leadId.toString(), ExistingWorkPolicy.REPLACE, createWorkRequest(leadId, appointmentTime))
            }
        }
    }

    fun checkCanShowPaymentTips(): Single<Boolean> {
        // Once the tips are marked seen this is always false. Otherwise each filter that fails
        // (payments disabled, no methods, no Notified or ReEngaged payment on the first page of
        // 50) empties the Maybe, and toSingle turns that into false. Errors are not caught.
        return if (paymentsKvStore.get(PREF_SEEN_TIPS, false)) {
            Single.just(false)
        } else {
            arePaymentsEnabled()
                .filter { it }
                .flatMap { getPaymentMethods().toMaybe() }
                .filter { it.isNotEmpty() }
                .flatMap {
                    getPaymentsPaginated(
                        listOf(ApiPaymentStatus.Notified, ApiPaymentStatus.ReEngaged), 50, 0
                    )
                        .map { transactions ->
                            transactions.sortedByDescending { it.requestedDatetime }
                        }
                        .filter { it.isNotEmpty() }
                }
                .map { it.isNotEmpty() }
                .toSingle(false)
        }
    }

    /**
     * Cleared only by the logout wipe of the payments store.
     */
    fun setHasSeenPaymentTips() {
        paymentsKvStore.put(PREF_SEEN_TIPS, true)
    }

    /**
     * Needs both the user attribute and the app version to meet the MHC minimum version property.
     */
    private fun isMHCEnabled(): Boolean {
        val mhcAttribute = spInfoManager.userAttribute(UserAttribute.MHCviaPFAAvailable)
        val mhcMinVerForToggle = VersionComparator().greaterOrEqual(appVersion, appPropManager.getMinVersion(AppProp.MHCViaPFAEnabledMinVersion))
        return mhcAttribute && mhcMinVerForToggle
    }

    /**
     * Blocks on the invoice count, so subscribe off the main thread. An error counts as 0
     * invoices, so with the version gate on, 0 or 1 invoices, or a failed count, means blocked. A
     * block is recorded in the sticky flag, which only clearHAPayBlockedByFraudProtectionFlag or
     * logout removes.
     */
    fun didFraudProtectionBlockHAPayForAll(): Single<Boolean> {
        return Single.fromCallable {
            val forceEnabled = testSettings.isForceEnabled(TestSetting.HAPayFraudProtection)
            val proNeedsToHaveApp = appVersion.greaterOrEqualToVersion(appPropManager.getMinVersion(AppProp.HAPayForAllFraudBlockerMinVersion))
            val hasFewInvoices = spInfoManager.getInvoiceCount().onErrorReturnItem(0).blockingGet() < 2
            val blocked = forceEnabled || (proNeedsToHaveApp && hasFewInvoices)
            if (blocked) {
                paymentsKvStore.put(PREFS_WAS_HA_PAY_FOR_ALL_BLOCKED, true)
            }
            blocked
        }
    }

    fun clearHAPayBlockedByFraudProtectionFlag() {
        paymentsKvStore.remove(PREFS_WAS_HA_PAY_FOR_ALL_BLOCKED)
    }

    /**
     * Resets the cached pro-account state so the next checkProActive calls fetch again; it does
     * not touch the key-value store.
     */
    fun clearInterchangeData() {
        onboarded = false
        interchangeFeeAccepted = false
        providerId = 0L
        angiKeyEnabled = false
        proAccountResponse = null
        proEndpointFlag = false
    }

    fun isDebitCardEnabled(): Boolean = true

    sealed class BusinessInfo : Parcelable {

        @Parcelize
        data class Corporation(val einTaxId: String) : BusinessInfo()

        @Parcelize
        data class SoleProprietor(val ssn: String,
                                  val dob: LocalDate) : BusinessInfo()
    }

    /**
     * DebitCard wraps Stripe CardParams, whose currency associateDebitCard overwrites with USD.
     * Bank carries the raw numbers that createBankAccountToken tokenizes.
     */
    sealed class PaymentMethodParams : Parcelable {
        @Parcelize
        data class DebitCard(val params: CardParams) : PaymentMethodParams()

        @Parcelize
        data class Bank(val accountNumber: String, val routingNumber: String) : PaymentMethodParams()
    }

    @Parcelize
    data class BankInfo(
        val accountNumber: String,
        val routingNumber: String
    ) : Parcelable

    @Parcelize
    data class BillingInfo(
        val firstName: String,
        val lastName: String,
        val businessName: String,
        val businessAddress1: String,
        val businessAddress2: String,
        val businessAddressCity: String,
        val businessAddressState: String,
        val businessAddressZip: String,
        val phoneNumber: String,
        val email: String
    ) : Parcelable {
        @IgnoredOnParcel
        val missingFirstName = firstName.isBlank()
        @IgnoredOnParcel
        val missingLastName = lastName.isBlank()
        @IgnoredOnParcel
        val missingName = missingFirstName || missingLastName
        @IgnoredOnParcel
        val missingBusinessName = businessName.isBlank()
        @IgnoredOnParcel
        val missingAddress1 = businessAddress1.isBlank()
        @IgnoredOnParcel
        val missingAddressCity = businessAddressCity.isBlank()
        @IgnoredOnParcel
        val missingAddressState = businessAddressState.isBlank()
        @IgnoredOnParcel
        val missingAddressZip = businessAddressZip.isBlank()
        @IgnoredOnParcel
        val missingAddress = missingAddress1 || missingAddressCity || missingAddressState || missingAddressZip
        @IgnoredOnParcel
        val missingPhoneNumber = phoneNumber.isBlank()
        /**
         * Counts digits only: "(555) 123-4567" has 10 and passes; "+1 555 123 4567" has 11 and
         * fails. A blank number also fails here.
         */
        @IgnoredOnParcel
        val invalidPhoneNumber = phoneNumber.filter { it.isDigit() }.length != 10
        @IgnoredOnParcel
        val missingEmail = email.isBlank()
        /**
         * The second address line is optional; every other field must be non-blank and the phone
         * must have exactly 10 digits.
         */
        @IgnoredOnParcel
        val isValid = !missingName && !missingBusinessName && !missingAddress && !missingPhoneNumber && !invalidPhoneNumber && !missingEmail
        @IgnoredOnParcel
        val fullName = "$firstName $lastName"
        /**
         * "1 Main St", "", "Springfield", "IL", "62701" gives "1 Main St, Springfield, IL 62701".
         * With state and zip blank, trim leaves "1 Main St, Springfield," and removeSuffix drops
         * the final comma.
         */
        @IgnoredOnParcel
        val fullAddress = ((if (businessAddress1.isNotBlank()) "$businessAddress1, " else businessAddress1) +
                (if (businessAddress2.isNotBlank()) "$businessAddress2, " else businessAddress2) +
                (if (businessAddressCity.isNotBlank()) "$businessAddressCity, " else businessAddressCity) +
                (if (businessAddressState.isNotBlank()) "$businessAddressState " else businessAddressState) +
                businessAddressZip).trim().removeSuffix(",")
    }
}
