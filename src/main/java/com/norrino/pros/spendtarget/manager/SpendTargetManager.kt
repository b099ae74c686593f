/*
 * Fetches the total spend target for the current SP entity's id; one shared instance is made by
 * init, which must run before getInstance.
 */
package com.norrino.pros.spendtarget.manager

import com.norrino.pros.spendtarget.webservice.SpendTargetWebService
import com.norrino.pros.spinfomanager.SpInfoManager

import io.reactivex.Single

import java.math.BigDecimal

open class SpendTargetManager(
    private val spInfoManager: SpInfoManager,
    private val webService: SpendTargetWebService,
) {
    fun getTotalSpendTarget(): Single<BigDecimal> {
        // Read on each call, so the request uses the SP info current at that moment.
        val spEntityId = spInfoManager.requireSpInfo().entityId
        return webService.getTotalSpendTarget(spEntityId).map { it.totalSpendTarget }
    }

    companion object {
        @Volatile
        private var instance: SpendTargetManager? = null

        /**
         * Once an instance exists, later init arguments are ignored; the second null check inside
         * the lock stops two threads from both building one.
         */
        fun init(spInfoManager: SpInfoManager, webService: SpendTargetWebService) =
            instance ?: synchronized(this) {
                instance ?: SpendTargetManager(
                    spInfoManager = spInfoManager,
                    webService = webService
                ).also { instance = it }
            }

        fun getInstance() = instance
            ?: throw IllegalStateException("You must call init() before calling getInstance()")

        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }
}
