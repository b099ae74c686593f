/*
 * Logs the user out as soon as a view attaches. A Completable runs local cleanup steps first and
 * then the SpInfoManager log out, on the io scheduler, and reports back on the ui scheduler. On
 * success and on error alike, payment interchange data is cleared and the view is sent to a login
 * screen. The two assisted flags are set per instance through Factory; they are logged at the
 * start and decide which login screen follows.
 */
package com.norrino.pros.logout.mvp

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.library.session.SessionManager
import com.norrino.sharedcomponents.split.SplitManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import timber.log.Timber

@Suppress("LongParameterList")
class DefaultLogOutPresenter @AssistedInject constructor(
    schedulerProvider: SchedulerProvider,
    @Assisted(UNAUTHORIZED_KEY) private val unauthorized: Boolean,
    @Assisted(INVALID_SP) private val invalidSp: Boolean,
    private val spInfoManager: SpInfoManager,
    private val pushNotificationManager: PushNotificationManager,
    private val leadDetailsManager: LeadDetailsManager,
    private val managerFactory: ManagerFactory,
    private val sessionManager: SessionManager,
    private val zipPromptManager: ZipPromptManager,
    private val loginValuePropositionManager: LoginValuePropositionManager,
    private val paymentManager: PaymentManager,
    private val splitManager: SplitManager
) : BasePresenter<LogOutView>(schedulerProvider), LogOutPresenter {

    /**
     * Dagger supplies every other constructor argument; callers pass only the two flags.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted(UNAUTHORIZED_KEY) unauthorized: Boolean,
            @Assisted(INVALID_SP) invalidSp: Boolean
        ): DefaultLogOutPresenter

    }

    /**
     * Each attach starts a fresh log-out run.
     */
    override fun attachView(mvpView: LogOutView) {
        super.attachView(mvpView)

        doLogOut()
    }

    private fun doLogOut() {
        if (unauthorized) {
            Timber.w("Logging out because SP is unauthorized")
        }
        if (invalidSp) {
            Timber.w("Logging out because SP is invalid")
        }

        // Shared by the doOnSubscribe and doOnTerminate lambdas below, so the elapsed time covers
        // only the SpInfoManager step.
        var start = 0L

        // Each step is wrapped, so a failing step is logged and the next still runs. An exception
        // from destroyClient is not caught. It ends this Completable, so the SpInfoManager
        // log out is skipped, but the error branch still navigates.
        var cleanupOp = Completable.fromAction {
            logOperation("Disabling push notifications...") {
                pushNotificationManager.unregisterRegistration()
            }
             logOperation("Cleaning up session...") {
                 sessionManager.cleanUpSession()
                 val oldSession = sessionManager.getSession()
                 sessionManager.createSessionAsync(
                     url = oldSession.referralUrl ?: "",
                     affiliateCode = "promobiledroid",
                     entryCodeId = oldSession.entryPointId?.toString() ?: "",
                     linkId = oldSession.linkId,
                     entityId = 0,
                     responsysEid = oldSession.entryPointId?.toString() ?: "",
                     todoId = oldSession.todoId?.toString() ?: ""
                 )
            }
            logOperation("Clearing zip prompts...") {
                zipPromptManager.forgetPrompts()
            }
             logOperation("Clearing shared prefs...") {
                 managerFactory.clearSharedPreferencesOnLogout()
            }
            splitManager.destroyClient()
        }

        // andThen subscribes to this only after every cleanup step has finished.
        var logOutOp: Completable = spInfoManager.doLogOut()

        cleanupOp = cleanupOp
            .andThen(logOutOp.doOnSubscribe {
                Timber.i("Calling SpInfoManager doLogOut()...")
                // doOnTerminate runs on completion or error but not on disposal, so a disposed run
                // logs no duration.
                start = System.currentTimeMillis()
            }.doOnTerminate {
                Timber.i("    --> ${System.currentTimeMillis() - start} ms")
            })
        // subscribeOn keeps the blocking cleanup off the main thread, and observeOn delivers the
        // result callbacks where the view can be touched. Because doOnSubscribe sits after
        // subscribeOn, showProgressBar runs on the thread that subscribes.
        cleanupOp = cleanupOp
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                Timber.i("Starting log out")
                view?.showProgressBar()
            }

        cleanupOp
            .subscribe(
                {
                    Timber.i("Done, starting LoginRedirect")
                    paymentManager.clearInterchangeData()
                    goToLoginScreen()
                },
                { e ->
                    Timber.e(e, "Error during log out")
                    // The error branch repeats the success steps, so a failed log out still leaves
                    // this screen.
                    paymentManager.clearInterchangeData()
                    goToLoginScreen()
                }
            )
    }

    /**
     * Through view?, nothing happens if the view detached before the result arrived.
     */
    private fun goToLoginScreen() {
        // only show value prop if this wasn't a forced redirect to the login screen and value prop hasn't been seen
        if (unauthorized || invalidSp || loginValuePropositionManager.hasSeenValuePropositionAndLoggedIn) {
            view?.goToLogInScreen(unauthorized, invalidSp)
        } else {
            view?.goToValuePropositionLogInScreen()
        }
    }

    /**
     * Catches any Throwable and logs it, then logs the elapsed milliseconds whether or not the
     * operation threw.
     */
    private inline fun logOperation(description: String, operation: () -> Unit) {
        Timber.i(description)
        val start = System.currentTimeMillis()
        try {
            operation()
        } catch (e: Throwable) {
            Timber.e(e)
        }
        Timber.i("    --> ${System.currentTimeMillis() - start} ms")
    }

    companion object {
        /**
         * Identifiers that tell apart the two Boolean assisted parameters, which share one type.
         */
        const val UNAUTHORIZED_KEY = "unauthorized"
        const val INVALID_SP = "invalid_sp"
    }
}
