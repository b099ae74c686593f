/*
 * Collects the legal identity of a business during payment setup and passes it on to the
 * billing-info step. A sole proprietor needs a nine-digit SSN and a date of birth, while an LLC or
 * corporation needs a nine-digit EIN. Each input handler stores its value in presenter state and
 * then calls validateInfoFields, which turns the view's Next button on or off. When Next is
 * clicked, the matching PaymentManager.BusinessInfo is built from that state and given to the view
 * for navigation. Attaching the view logs a page view and a display metric.
 */
package com.norrino.pros.payment.businessinfo

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.payment.BusinessInfoScreenActionMetric
import com.norrino.pros.analytics.payment.BusinessInfoScreenDisplayMetric
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

interface EnterBusinessInfoPresenter : MvpPresenter<EnterBusinessInfoView> {
    fun onBackPressed()
    fun onSoleProprietorClicked()
    fun onLlcCorporationClicked()
    fun onDobClicked()
    fun onSsnChanged(ssn: String)
    fun onSsnFocusChanged(hasFocus: Boolean)
    fun onEinTaxIdChanged(id: String)
    fun onNextClicked()

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val paymentMethodParams: PaymentManager.PaymentMethodParams,
        private val eventLogger: EventLogger,
        protected val spInfoManager: SpInfoManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BasePresenter<EnterBusinessInfoView>(schedulers, coroutines), EnterBusinessInfoPresenter {

        companion object {
            /**
             * This is compared with the EIN after non-digits are removed. For example,
             * "12-3456789" becomes "123456789", which has length 9 and enables Next.
             */
            const val EIN_TAXID_LENGTH = 9
        }

        // This stays null until the date-picker callback sets it. Next is enabled for a sole
        // proprietor only once it is set, and the dob!! in onNextClicked depends on that.
        private var dob: LocalDate? = null
        // The default is sole proprietor, so the first validation in attachView requires an SSN
        // and a date of birth.
        private var soleProprietor: Boolean = true
        // The SSN and the EIN are both kept when the business type changes, so switching back
        // restores the earlier input without re-entry.
        private var ssn: String = ""
        private var einTaxId: String = ""

        override fun attachView(mvpView: EnterBusinessInfoView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Mobile Payments Business Info")
            recordBusinessInfoScreenMetrics()
            // This sets the starting state of the Next button. With the defaults it is disabled,
            // because the SSN is empty and the date of birth is null.
            validateInfoFields()
        }

        override fun onBackPressed() {
            eventLogger.event("Mobile Payments Business Info: Back")
        }

        override fun onSoleProprietorClicked() {
            soleProprietor = true
            eventLogger.event("Mobile Payments Business Info: Switch to Sole Proprietor")
            view?.showSoleProprietorFields()
            validateInfoFields()
        }

        override fun onLlcCorporationClicked() {
            soleProprietor = false
            eventLogger.event("Mobile Payments Business Info: Switch to LLC/Corporation")
            view?.showLlcCorporationFields()
            validateInfoFields()
        }

        override fun onDobClicked() {
            // Passes the date thirteen years before today, which the view interface names
            // latestAllowed.
            val initialDate = LocalDate().minusYears(13)
            view?.promptDate(initialDate) { date ->
                onDobSelected(date)
            }
        }

        override fun onSsnChanged(ssn: String) {
            // Only digits are stored, so formatted input such as "123-45-6789" becomes "123456789"
            // and passes the length-9 check.
            this.ssn = ssn.filter { it.isDigit() }
            validateInfoFields()
        }

        override fun onEinTaxIdChanged(id: String) {
            this.einTaxId = id.filter { it.isDigit() }
            validateInfoFields()
        }

        override fun onNextClicked() {
            eventLogger.event("Mobile Payments Business Info: Edit Billing Info")
            recordBusinessInfoActionMetrics(AnalyticsUserAction.NEXT)
            view?.navigateToEditBillingInfo(
                paymentMethodParams,
                if (soleProprietor) {
                    // The dob!! call is safe here only because validation keeps Next disabled for
                    // a sole proprietor until dob is set. The check is enforced only through the
                    // button.
                    PaymentManager.BusinessInfo.SoleProprietor(ssn, dob!!)
                } else {
                    PaymentManager.BusinessInfo.Corporation(einTaxId)
                }
            )
        }

        override fun onSsnFocusChanged(hasFocus: Boolean) {
            // The SSN is shown in full while its field has focus and is masked again when focus
            // leaves.
            if (hasFocus) {
                view?.unmaskSsn()
            } else {
                view?.maskSsn()
            }
        }

        private fun onDobSelected(date: LocalDate) {
            dob = date
            // For example, the date 2001-03-07 is shown as "3/7/01".
            val formatter = DateTimeFormat.forPattern("M/d/yy")
            view?.showDob(formatter.print(date))
            validateInfoFields()
        }

        private fun validateInfoFields() {
            view?.setNextButtonEnabled(
                if (soleProprietor) {
                    // The SSN must have exactly 9 digits after filtering and a date of birth must
                    // be chosen. The EIN uses the named constant instead.
                    ssn.length == 9 && dob != null
                } else {
                    einTaxId.length == EIN_TAXID_LENGTH
                }
            )
        }

        /**
         * Sends analytics metrics when the business info screen is displayed.
         */
        private fun recordBusinessInfoScreenMetrics() {
            // The entityId of the SP info identifies the metric.
            val spInfo = spInfoManager.requireSpInfo()

            segmentAnalyticsLogger.log(BusinessInfoScreenDisplayMetric(spInfo.entityId))
        }

        /**
         * Sends analytics metrics for a user action on the business info screen.
         *
         * @param action The action taken by the user on the business info screen
         */
        private fun recordBusinessInfoActionMetrics(
            action: AnalyticsUserAction,
            additionalProperties: Map<String, Any>? = null
        ) {
            val spInfo = spInfoManager.requireSpInfo()

            val metric = BusinessInfoScreenActionMetric(action, spInfo.entityId)
            // Extra properties are merged only when the metric's properties map is non-null, and
            // otherwise they are skipped without notice. The only caller, onNextClicked, passes
            // none.
            if (additionalProperties != null) {
                metric.properties?.putAll(additionalProperties)
            }

            segmentAnalyticsLogger.log(metric)
        }

    }
}
