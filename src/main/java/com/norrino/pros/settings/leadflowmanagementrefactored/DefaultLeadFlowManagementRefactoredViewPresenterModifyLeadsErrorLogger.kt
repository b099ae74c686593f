/*
 * Error callback that logs the throwable through Timber.e, with a fixed message about saving the
 * rejected-offer attribute.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import timber.log.Timber

internal object DefaultLeadFlowManagementRefactoredViewPresenterModifyLeadsErrorLogger :
    (Throwable) -> Unit by {
        Timber.e(it, "Error saving user attribute AFMV3LeadDiscountOfferRejected")
    }
