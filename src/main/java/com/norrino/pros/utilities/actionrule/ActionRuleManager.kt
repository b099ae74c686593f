/*
 * Resolves server-side action rules into TestVariant values and holds the evaluators built on
 * them, behind a process-wide singleton. init must run before getInstance, and a later init call
 * returns the existing instance unchanged. Both lookup methods either answer from
 * SharedPreferences, when asked to and a value is stored, or call the webservice on the io
 * scheduler. They then map the response short name through TestVariant.fromString and, when
 * caching was requested, store the result. The two methods differ only in the session value they
 * send: the login session id or the SP entity id.
 */
package com.norrino.pros.utilities.actionrule

import android.content.SharedPreferences

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.user.manager.UserManager
import com.norrino.pros.utilities.abtest.evaluators.KeycloakEvaluator
import com.norrino.pros.utilities.actionrule.evaluators.LeadsPauseDurationEvaluator
import com.norrino.pros.utilities.actionrule.evaluators.OnBoardingCardEvaluator

import io.reactivex.Single

import timber.log.Timber

class ActionRuleManager(
    private val webservice: ActionRuleWebservice,
    private val sessionManager: SessionManager,
    private val sharedPreferences: SharedPreferences,
    private val schedulerProvider: SchedulerProvider,
    private val spInfoManager: SpInfoManager,
    private val appPropertyManager: AppPropertyManager,
    private val userManager: UserManager
) {
    companion object {
        /**
         * These are action rule keys. With caching on, a key is also the SharedPreferences key its
         * variant is stored under.
         */
        const val ON_BOARDING_CARD_ACTION_RULE_KEY = "PRO_ANDROID_APM_394_ONBOARDING_CARD"
        const val KEY_CLOAK_KEY = "mobile_keycloak_transition_20230323"

        /**
         * Volatile so the unlocked first read in init and getInstance sees an instance published
         * by another thread.
         */
        @Volatile
        private var instance: ActionRuleManager? = null

        fun init(
            webservice: ActionRuleWebservice,
            sessionManager: SessionManager,
            sharedPreferences: SharedPreferences,
            schedulerProvider: SchedulerProvider,
            spInfoManager: SpInfoManager,
            appPropertyManager: AppPropertyManager,
            userManager: UserManager
        ) = instance ?: synchronized(this) {
            // The second check inside the lock stops two racing threads from each building a
            // manager. The arguments of the losing call are ignored.
            instance ?: ActionRuleManager(
                webservice = webservice,
                sessionManager = sessionManager,
                sharedPreferences = sharedPreferences,
                schedulerProvider = schedulerProvider,
                spInfoManager = spInfoManager,
                appPropertyManager = appPropertyManager,
                userManager = userManager
            ).apply { instance = this }
        }


        fun getInstance() = instance
            ?: throw IllegalStateException("You must call init() before calling getInstance()")

        /**
         * Clears the singleton so that a later init builds a fresh manager with new dependencies.
         */
        fun cleanUpForTesting() = synchronized(this) {
            instance = null
        }
    }

    /**
     * The evaluators receive this manager while it is being constructed, so they exist as soon as
     * init returns.
     */
    val onBoardingCardEvaluator = OnBoardingCardEvaluator(this, userManager, schedulerProvider)
    val leadsPauseDurationEvaluator = LeadsPauseDurationEvaluator(this, schedulerProvider)
    val keycloakEvaluator = KeycloakEvaluator(
        appPropertyManager = appPropertyManager,
        actionRuleManager = this
    )

    private fun actionRuleResponseToVariant(actionRuleShortName: String) =
        TestVariant.fromString(actionRuleShortName)

    /**
     * When checkSharedPreferences is true, a read-through cache is used: a stored key skips the
     * network, and a fetched variant is written back as variant.toString(). When it is false,
     * every call goes to the network and nothing is stored.
     */
    fun getActionRule(key: String, checkSharedPreferences: Boolean = false): Single<TestVariant> {
        return if (checkSharedPreferences && sharedPreferences.contains(key))
            Single.just(
                actionRuleResponseToVariant(
                    sharedPreferences.getString(key, "control")!!
                )
            )
        else webservice.getActionRule(
            key = key,
            session = sessionManager.getSessionId()
        )
            .subscribeOn(schedulerProvider.io())
            .map { response ->
                actionRuleResponseToVariant(response.shortName)
            }
            .doOnSuccess { variant ->
                if (checkSharedPreferences) {
                    // apply writes to disk asynchronously, so the value may not be persisted yet
                    // when the Single emits.
                    sharedPreferences.edit()
                        .putString(key, variant.toString())
                        .apply()
                }
            }
            .doOnError {
                // Logs the failure before it is passed on to the subscriber.
                Timber.e(it)
                TestVariant.CONTROL
            }
    }

    /**
     * Works the same as getActionRule, except that the session sent is the SP entity id. That id
     * is read from requireSpInfo when this method is called, not when the Single is subscribed.
     */
    fun getActionRuleBySpId(key: String, checkSharedPreferences: Boolean = false): Single<TestVariant> {
        return if (checkSharedPreferences && sharedPreferences.contains(key))
            Single.just(
                actionRuleResponseToVariant(
                    sharedPreferences.getString(key, "control")!!
                )
            )
        else webservice.getActionRule(
            key = key,
            session = spInfoManager.requireSpInfo().entityId.toString()
        )
            .subscribeOn(schedulerProvider.io())
            .map { response ->
                actionRuleResponseToVariant(response.shortName)
            }
            .doOnSuccess { variant ->
                if (checkSharedPreferences) {
                    sharedPreferences.edit()
                        .putString(key, variant.toString())
                        .apply()
                }
            }
            .doOnError {
                // Logs the failure before it is passed on to the subscriber.
                Timber.e(it)
                TestVariant.CONTROL
            }
    }

}
