/*
 * Handles signing out and moving the signed-in user to another business entity. logout clears each
 * dependent store in a fixed order. softLogoutUser runs that logout through a shared throttler and
 * then resets the stored company. switchBusiness watches the current entity id and checks access
 * to the requested one. It then either reports success at once or hands off to switchTheUser,
 * which logs out, stores the new company and runs the login flow. The switch flows log errors and
 * emit them as failed Results instead of throwing.
 */
package com.norrino.pros.utility.business

import com.newrelic.agent.android.instrumentation.Instrumented
import com.belnomex.angipropreferences.permissions.UserAttributeService
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver
import com.norrino.pros.network.AlRepository
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.sprig.SprigManager
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@Singleton
@Instrumented
class BusinessSwitcher @Inject constructor(
    private val zipPromptRepository: ZipPromptRepository,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val alRepository: AlRepository,
    private val leadDetailsManager: LeadDetailsManager,
    private val splitManager: SplitManager,
    private val splitRepository: SplitRepository,
    private val automatedMessageRepo: AutomatedMessageRepository,
    private val dataStore: PreferenceStore,
    private val sprigWrapper: SprigManager,
    private val leadsMessagingAuthObserver: MessagingAuthObserver,
    private val permissionsRepository: UserAttributeService,
) {

    /**
     * Held by this singleton, so every softLogoutUser call goes through the same Throttler
     * instance.
     */
    private val logoutThrottler = Throttler()

    suspend fun logout() {
        // User attributes are synced only while the split test is on treatment, and before the
        // data store and split client below are cleared.
        if (splitRepository.getTestGroup(SplitTest.PRO_LEADS_MOBILE_KMP_TEST) == SplitTreatment.OnTreatment) {
            permissionsRepository.syncUserAttributes()
        }

        leadDetailsManager.handleLogInOut(false)
        zipPromptRepository.clearZipPromptsSeen()
        dataStore.clear()
        automatedMessageRepo.clearCache()
        leadsMessagingAuthObserver.logOut()
        // Suspends until the Rx sign-out completes, so the split client is destroyed and Sprig
        // logged out only afterwards.
        spInfoManager.doLogOut().await()
        splitManager.destroyClient()
        sprigWrapper.logout()
    }

    /**
     * The flow emits no values and runs only when collected. It stores -1 with an empty name as
     * the company, and it logs and swallows any error instead of emitting it.
     */
    fun softLogoutUser(): Flow<Unit> {
        return flow<Unit> {
            logoutThrottler.perform {
                logout()
                alRepository.storeUserCompany(-1, "")
            }
        }.catch { Timber.e(it) }
    }

    /**
     * Switches the current business to [entityId].
     *
     * The algorithm for it is,
     * - check the id is accessible [AlRepository.hasAccessToBusiness]
     * - if the user is logged in and the stored company == the requested company
     *   - return Result.success
     * - else
     *   - log out and store the provided company
     *   - make an al login call
     *   - return the result
     */
    fun switchBusiness(entityId: Long, companyName: String = ""): Flow<Result<Any>> {
        // flatMapLatest cancels the pending inner flow whenever a new entity id arrives and
        // repeats the access check for that id.
        return spInfoRepository.entityIdFlow2
            .flatMapLatest { spId ->
                val isAccessibleInAl = alRepository.hasAccessToBusiness(entityId).first()
                if (isAccessibleInAl.isSuccess) {
                    // With spId 42 and entityId 42 while logged in, success is returned without
                    // logging out; with spId 42 and entityId 7, the user is switched.
                    if (spInfoManager.isLoggedIn() && spId == entityId) {
                        // already on this business, nothing to switch
                        flowOf(Result.success(Unit))

                    } else {
                        switchTheUser(entityId, companyName)
                    }
                } else {
                    // Only isSuccess of the access result is checked; its value is ignored.
                    flowOf(Result.failure(Exception("Entity not accessible")))
                }
            }
            .catch {
                Timber.e(it)
                // Failures from the access check or the inner flows become a failed Result, and
                // the flow then completes.
                emit(Result.failure(it))
            }
    }

    fun switchTheUser(entityId: Long, companyName: String = ""): Flow<Result<Any>> {
        // Logout and storing the company finish before the single Unit is emitted, so the login
        // flow starts only on a cleared session.
        return flow<Unit> {
            logout()
            alRepository.storeUserCompany(entityId, companyName)
            emit(Unit)
        }.flatMapLatest { spInfoManager.alLoginFlow(entityId) }
            .map {
                if (it.isSuccess) {
                    // The user is identified to Sprig by the entity id string only after a
                    // successful login.
                    sprigWrapper.identifyUser(entityId.toString())
                    Result.success(Unit)
                } else {
                    // A generic exception stands in when the failed login result carries none.
                    Result.failure(
                        it.exceptionOrNull()
                            ?: Exception("spInfoManager.alLoginFlow.unknownException")
                    )
                }
            }
            .catch {
                Timber.e(it)
                emit(Result.failure(it))
            }
    }
}
