/*
 * Error callback that logs the throwable through Timber.e, with a fixed message about saving the
 * accepted-offer attribute.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import timber.log.Timber

internal object DefaultLeadFlowManagementRefactoredViewPresenterClaimOfferErrorLogger
    : (Throwable) -> Unit by {
        Timber.e(it, "Error saving user attribute AFMV3LeadDiscountOfferAccepted")
    }
