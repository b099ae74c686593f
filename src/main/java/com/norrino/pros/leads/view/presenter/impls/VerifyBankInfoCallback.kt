/*
 * Handles the bank-info verification dialog. It logs each dialog event and sets the
 * verify-bank-info reminder on every button. Only the verify button also opens the
 * add-payment-method prompt.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.R
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getMinVersion
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.utilities.VersionComparator

class VerifyBankInfoCallback(
    private val presenter: DefaultLeadsViewPresenter
): DialogUtils.VerifyBankInfoDialogCallback {

    override fun onShowDialog() {
        presenter.eventLogger.onPageView("ObriDex Pay Tax Verification Overlay")
    }

    override fun onClickVerifyInfoBtn() {
        presenter.eventLogger.event("ObriDex Pay Tax Verification Overlay: Reverify Information")
        presenter.paymentManager.setReminderVerifyBankInfo()
        // Offers ACH only when the running app version is at least the minimum version for
        // debit-card onboarding.
        val shouldOfferAch = VersionComparator().greaterOrEqual(
            presenter.appVersion,
            presenter.appPropertyManager.getMinVersion(AppProp.DebitCardOnboardingMinVersion)
        )
        // The three lambdas lead to adding a debit card, doing nothing, or adding a bank account.
        // Each one rechecks the view, since it may have been cleared before the user chooses.
        presenter.view?.promptAddPaymentMethod(
            R.string.payment_prompt_add,
            shouldOfferAch,
            { presenter.view?.navigateToAddDebitCard() },
            {},
            { presenter.view?.navigateToAddBankAccount() }
        )
    }

    override fun onClickReminderBtn() {
        presenter.eventLogger.event("ObriDex Pay Tax Verification Overlay: Remind Me Later")
        presenter.paymentManager.setReminderVerifyBankInfo()
    }

    override fun onClickCloseBtn() {
        // Closing also sets the reminder, but logs no event.
        presenter.paymentManager.setReminderVerifyBankInfo()
    }
}
