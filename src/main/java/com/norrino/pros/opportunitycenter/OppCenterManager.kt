/*
 * Process-wide singleton that loads opportunity leads for the current SP's entityId and keeps
 * LeadDetailsManager's unread count in step with the server. Loading sets the count from the
 * unread items, and marking one as read lowers it by one. init must run before getInstance, which
 * throws otherwise.
 */
package com.norrino.pros.opportunitycenter

import android.content.Context
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.opportunitycenter.webservice.OpportunityCenterWebService
import com.norrino.pros.opportunitycenter.webservice.model.OppLeadCenterLeadModel
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework
import io.reactivex.Completable
import io.reactivex.Single

class OppCenterManager(
    private val app: Context,
    private val spInfoManager: SpInfoManager,
    private val webserviceFactory: OpportunityCenterWebService.Factory,
    private val leadDetailsManager: LeadDetailsManager,
    private val unifiedOkhttp3Framework: UnifiedOkhttp3Framework?,
) {
    /**
     * A new webservice is built on every request instead of being cached.
     */
    private fun getWebservice(): OpportunityCenterWebService =
        OpportunityCenterWebService.Factory.create(app, unifiedOkhttp3Framework)

    fun loadNewOpportunities(): Single<OppLeadCenterLeadModel> {
        return getWebservice().loadOpportunities(spInfoManager.requireSpInfo().entityId)
            .flatMap { response ->
                val count = response.opportunityLeadsList?.count { !it.read } ?: 0
                // The count is the number of leads with read false. For example, three leads with
                // one already read give 2, and a null list gives 0.
                leadDetailsManager.setOppLeadUnreadCount(count)
                // The response is passed on unchanged; flatMap is used only for the side effect
                // above.
                Single.just(response)
            }
    }

    /**
     * The local decrement runs only after the server call completes. A server error skips it,
     * while onErrorComplete stops a failure in the decrement itself from failing the returned
     * Completable.
     */
    fun markOpportunityAsRead(srOid: Long): Completable {
        return getWebservice().markOpportunityAsRead(spInfoManager.requireSpInfo().entityId, srOid)
            .andThen(
                Completable.fromAction {
                    leadDetailsManager.adjustOppLeadUnreadCount(-1)
                }.onErrorComplete()
            )
    }

    companion object {
        @Volatile
        private var instance: OppCenterManager? = null

        fun init(
            app: Context,
            spInfoManager: SpInfoManager,
            webserviceFactory: OpportunityCenterWebService.Factory,
            leadDetailsManager: LeadDetailsManager,
            unifiedOkhttp3Framework: UnifiedOkhttp3Framework?,
        ): OppCenterManager =
            instance ?: synchronized(this) {
                // The check is repeated under the lock so that racing threads cannot build two
                // managers. Once an instance exists, arguments to later init calls are ignored.
                instance ?: OppCenterManager(
                    app,
                    spInfoManager,
                    webserviceFactory,
                    leadDetailsManager,
                    unifiedOkhttp3Framework
                ).also { instance = it }
            }

        /**
         * checkNotNull throws IllegalStateException with this message while instance is null.
         */
        fun getInstance(): OppCenterManager = checkNotNull(instance) {
            "You must call init() before calling getInstance()"
        }

        /**
         * Clearing under the same lock lets a test call init again with fresh dependencies.
         */
        fun cleanUpForTesting() {
            synchronized(this) { instance = null }
        }
    }
}
