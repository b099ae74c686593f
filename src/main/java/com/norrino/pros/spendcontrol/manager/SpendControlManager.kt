package com.norrino.pros.spendcontrol.manager

import com.norrino.pros.spendcontrol.model.SpendControlModel
import com.norrino.pros.spendcontrol.webservice.SpendControlWebservice
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.KeyValueStore

import io.reactivex.Single

class SpendControlManager (
    private val webservice: SpendControlWebservice,
    private val spInfoManager: SpInfoManager,
    private val converter: SpendControlModelConverter,
    private val kvStore: KeyValueStore,
    private val abTestManager: ABTestManager
) {

    companion object {
        /**
         * Use [init] for injection of dependent managers and call [getInstance] when an instance is required.
         */
        @Volatile
        private var instance: SpendControlManager? = null

        /**
         * Initialise an instance of [SpendControlManager], or return the existing one.
         */
        fun init(webservice: SpendControlWebservice,
                 spInfoManager: SpInfoManager,
                 converter: SpendControlModelConverter,
                 kvStore: KeyValueStore,
                 abTestManager: ABTestManager): SpendControlManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two concurrent first calls from
                // building two instances. Once an instance exists, later arguments are ignored.
                instance ?: SpendControlManager(webservice, spInfoManager, converter, kvStore, abTestManager).also { instance = it }
            }

        /**
         * Never creates an instance. It throws until init has run, and again after
         * cleanUpForTesting.
         */
        fun getInstance(): SpendControlManager =
            instance ?: throw IllegalStateException("You must call init() before calling getInstance()")

        /**
         * The next init then builds a fresh instance with the dependencies it is given.
         */
        fun cleanUpForTesting() = synchronized(this) {
            instance = null
        }

        /**
         * Renaming this key loses the stored flag, so the badge would show again through the true
         * default.
         */
        private const val KEY_SETTINGS_BADGE = "SPEND_CONTROL_ACTIVITY_REPORT_SETTINGS_BADGE"
    }

    /**
     * The entity id is read when getData is called, not on subscription. Errors thrown by the
     * converter arrive as the Single's error.
     */
    fun getData(leadsAreOn: Boolean): Single<SpendControlModel> =
        webservice.getSpendData(spInfoManager.requireSpInfo().entityId)
            .flatMap { Single.just(converter.apiToAppModel(it, leadsAreOn)) }

    /**
     * Is the activity report feature enabled?
     * <p>
     * Enabled when this installation is not in the control group of the spend control A/B test.
     */
    fun isSpendControlFeatureEnabled(): Boolean =
        abTestManager.test(ABTest.SpendControl).isNotControlGroup

    /**
     * Should the settings item within the account menu show a badge to indicate new/different functionality?
     * <p>
     * Defaults to true so the badge will show until explicitly disabled.
     * To disable the badge, set this variable to false.
     */
    var showSettingsBadge: Boolean
        get() = kvStore.get(KEY_SETTINGS_BADGE, true)
        set(newVal) = kvStore.put(KEY_SETTINGS_BADGE, newVal)

}
