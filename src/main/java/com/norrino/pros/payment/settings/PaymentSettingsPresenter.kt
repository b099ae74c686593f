/*
 * Drives a payment settings screen: attaching the view checks approval and the payments feature,
 * then loads whether payments are enabled and, if so, the first payment method, switching the view
 * between an enable button, an empty state and the saved method. Add and edit clicks offer a
 * debit-card or bank-account choice when debit cards are enabled; enable and disable go through
 * the manager, with a retry prompt on failure. The loaders run blocking Rx calls on IO inside
 * launched coroutines, while disabling uses an Rx chain kept in disposables. Every view call is
 * null-safe, so a detached view just skips UI updates; user actions also go to the event logger
 * and the Segment logger.
 */
package com.norrino.pros.payment.settings

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.AngiPayScreenActionMetric
import com.norrino.pros.analytics.payment.AngiPayScreenDisplayMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.VersionComparator
import kotlinx.coroutines.launch
import timber.log.Timber

interface PaymentSettingsPresenter : BottomNavPresenter<PaymentSettingsView> {
    fun onAddPaymentMethodClicked()
    fun onEditPaymentMethodClicked()
    fun onEnablePaymentsClicked()
    fun onDisablePaymentsClicked()

    fun onBankAccountAdded()
    fun onDebitCardAdded()

    fun onConfirmDisablePayments()
    fun onCancelDisablePayments()

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val manager: PaymentManager,
        private val eventLogger: EventLogger,
        private val appVersion: String,
        private val appPropertyManager: AppPropertyManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<PaymentSettingsView>(dependencies, schedulers, coroutines),
        PaymentSettingsPresenter {
        override val bottomNavItemId: Int = R.id.action_place_holder

        // The base attach must run first so that view is set before the view?. calls below; an
        // unapproved account gets a message without loading, a disabled feature closes the screen,
        // and the display metric is logged in all three branches, even when finishing.
        override fun attachView(mvpView: PaymentSettingsView) {
            super.attachView(mvpView)
            val spInfo = spInfoManager.requireSpInfo()
            if (spInfo.isApproved) {
                if (manager.isFeatureEnabled()) {
                    eventLogger.onPageView("Mobile Payments Settings")
                    loadData()
                } else {
                    Timber.w("Payments feature is disabled")
                    view?.finish()
                }
            } else {
                view?.showNotApprovedMessage()
            }

            recordAngiPayScreenMetrics()
        }

        override fun onAddPaymentMethodClicked() {
            eventLogger.event("Mobile Payments Settings: Enrollment Callout")

            // True when appVersion is at least the minimum version from app properties; it only
            // affects the action sheet, yet it is computed even when the sheet is skipped.
            val contentDebitCard = VersionComparator()
                .greaterOrEqual(
                    appVersion,
                    appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion)
                )
            // With debit cards off, the user goes straight to bank account entry and no sheet is
            // shown.
            if (manager.isDebitCardEnabled()) {
                eventLogger.onPageView("Mobile Payments Method Action Sheet")
                // The three lambdas are positional (debit card, cancel, bank account), so their
                // order must match the parameters of promptAddPaymentMethod.
                view?.promptAddPaymentMethod(
                    R.string.payment_prompt_add,
                    contentDebitCard,
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Debit Card")
                        view?.navigateToDebitCardEntry()
                    },
                    { eventLogger.event("Mobile Payments Method Action Sheet: Cancel") },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Bank Account")
                        view?.navigateToBankAcountEntry()
                    }
                )
            } else {
                view?.navigateToBankAcountEntry()
            }
            // hasPaymentMethod false marks this as the add path; the edit path sends true with the
            // same action.
            recordAngiActionMetrics(
                AnalyticsUserAction.PAYMENT_METHOD,
                mutableMapOf("hasPaymentMethod" to false)
            )
        }

        // Same flow as adding, differing only in the prompt text and hasPaymentMethod being true,
        // so changes to one usually belong in both.
        override fun onEditPaymentMethodClicked() {
            eventLogger.event("Mobile Payments Settings: Edit Payment Method")

            val contentDebitCard = VersionComparator()
                .greaterOrEqual(
                    appVersion,
                    appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion)
                )
            if (manager.isDebitCardEnabled()) {
                eventLogger.onPageView("Mobile Payments Method Action Sheet")
                view?.promptAddPaymentMethod(
                    R.string.payment_prompt_update,
                    contentDebitCard,
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Debit Card")
                        view?.navigateToDebitCardEntry()
                    },
                    { eventLogger.event("Mobile Payments Method Action Sheet: Cancel") },
                    {
                        eventLogger.event("Mobile Payments Method Action Sheet: Bank Account")
                        view?.navigateToBankAcountEntry()
                    }
                )
            } else {
                view?.navigateToBankAcountEntry()
            }
            recordAngiActionMetrics(
                AnalyticsUserAction.PAYMENT_METHOD,
                mutableMapOf("hasPaymentMethod" to true)
            )
        }

        override fun onEnablePaymentsClicked() {
            eventLogger.event("Mobile Payments Settings: Enable Mobile Payments")
            recordAngiActionMetrics(AnalyticsUserAction.ENABLE_ANGI_PAY)
            // enablePayments shows its own loading indicator, so none is shown here.
            enablePayments()
        }

        override fun onDisablePaymentsClicked() {
            eventLogger.event("Mobile Payments Settings: Disable Mobile Payments")
            eventLogger.onPageView("Mobile Payments Settings Disable Dialog")
            recordAngiActionMetrics(AnalyticsUserAction.DISABLE_ANGI_PAY)
            // Nothing is disabled yet; the manager is called only from onConfirmDisablePayments.
            view?.confirmDisablePayments()
        }

        override fun onBankAccountAdded() {
            view?.showLoading()
            // loadPaymentMethods hides loading but never shows it, so callers that want a spinner
            // must show it first.
            loadPaymentMethods()
        }

        override fun onDebitCardAdded() {
            view?.showLoading()
            loadPaymentMethods()
        }

        override fun onConfirmDisablePayments() {
            eventLogger.event("Mobile Payments Settings Disable Dialog: Disable")
            disablePayments()
        }

        // Cancelling only logs; the screen state is left unchanged.
        override fun onCancelDisablePayments() {
            eventLogger.event("Mobile Payments Settings Disable Dialog: Cancel")
        }

        internal fun loadData() {
            launch {
                view?.showLoading()

                // The Rx result is awaited with blockingGet on the IO context, and any thrown
                // error is captured here instead of escaping the coroutine.
                runCatching {
                    runOnIo { manager.arePaymentsEnabled().blockingGet() }
                }.onFailure {
                    Timber.e(it, "Error checking if payments are enabled")
                    view?.hideLoading()
                    // Retry reruns the whole check, which shows loading again; cancel closes the
                    // screen.
                    view?.promptRetry(
                        message = R.string.payment_settings_error_loading,
                        onRetry = { loadData() },
                        onCancel = { view?.finish() }
                    )
                }.onSuccess {
                    // When enabled, the loading indicator stays up until loadPaymentMethods
                    // finishes; when disabled, the screen shows the enable button and
                    // showEmpty(false).
                    if (it) {
                        loadPaymentMethods()
                    } else {
                        view?.hideLoading()
                        view?.showEnablePaymentsButton()
                        view?.showEmpty(false)
                    }
                }
            }
        }

        internal fun loadPaymentMethods() {
            launch {
                // The disable button is shown before the fetch because this loader runs only when
                // payments are enabled.
                view?.showDisablePaymentsButton()

                runCatching {
                    runOnIo { manager.getFirstPaymentMethod().blockingGet() }
                }.onFailure {
                    Timber.e(it, "Error getting first payment method")
                    view?.hideLoading()
                    view?.promptRetry(
                        message = R.string.payment_settings_error_loading,
                        onRetry = {
                            view?.showLoading()
                            loadPaymentMethods()
                        },
                        onCancel = { view?.finish() }
                    )
                }.onSuccess {
                    view?.hideLoading()
                    // A null result means no saved method, shown as showEmpty(true), unlike the
                    // showEmpty(false) of the disabled state.
                    if (it != null) {
                        view?.showPaymentMethod(it)
                    } else {
                        view?.showEmpty(true)
                    }
                }
            }
        }

        internal fun enablePayments() {
            launch {
                view?.showLoading()

                runCatching {
                    runOnIo { manager.enablePayments().blockingAwait() }
                }.onFailure {
                    Timber.e(it, "Error enabling payments")
                    view?.hideLoading()
                    // Cancel does nothing, leaving the previous screen as is, with loading already
                    // hidden.
                    view?.promptRetry(
                        message = R.string.payment_settings_error_enabling,
                        onRetry = { enablePayments() },
                        onCancel = { }
                    )
                }.onSuccess {
                    // The key flag is set only after the server call succeeds; the spinner from
                    // the start of this method stays up until loadPaymentMethods hides it.
                    manager.angiKeyEnabled = true
                    loadPaymentMethods()
                }
            }
        }

        internal fun disablePayments() {
            // doOnTerminate runs before the terminal event reaches subscribe, so loading is hidden
            // before either the success update or the retry prompt.
            disposables.add(
                manager.disablePayments()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { view?.showLoading() }
                    .doOnTerminate { view?.hideLoading() }
                    .subscribe(
                        {
                            // This resets the screen to the same state that loadData shows when
                            // payments are found disabled.
                            manager.angiKeyEnabled = false
                            view?.showEnablePaymentsButton()
                            view?.showEmpty(false)
                        },
                        {
                            Timber.e(it, "Error disabling payments")
                            // Each retry builds and adds a new subscription to disposables.
                            view?.promptRetry(
                                message = R.string.payment_settings_error_disabling,
                                onRetry = { disablePayments() },
                                onCancel = { }
                            )
                        }
                    )
            )
        }

        private fun recordAngiPayScreenMetrics() {
            val spInfo = spInfoManager.requireSpInfo()
            // Logs the screen display against the account's entity id.
            segmentAnalyticsLogger.log(
                AngiPayScreenDisplayMetric(spInfo.entityId)
            )
        }

        private fun recordAngiActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: Map<String, Any>? = null
        ) {
            val spInfo = spInfoManager.requireSpInfo()
            val metric = AngiPayScreenActionMetric(action, spInfo.entityId)
            // The extras, such as {"hasPaymentMethod" to true}, are merged into the metric's
            // properties map only when both are non-null; if the metric has no map, they are
            // dropped.
            additionalProperties?.let {
                metric.properties?.run {
                    putAll(it)
                }
            }
            segmentAnalyticsLogger.log(metric)
        }
    }
}
