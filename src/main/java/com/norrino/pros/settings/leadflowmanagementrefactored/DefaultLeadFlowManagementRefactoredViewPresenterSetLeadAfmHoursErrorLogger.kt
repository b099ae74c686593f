/*
 * Error callback that logs the throwable through Timber.e, with a fixed message about setting
 * afmHours.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import timber.log.Timber

internal object DefaultLeadFlowManagementRefactoredViewPresenterSetLeadAfmHoursErrorLogger
    : (Throwable) -> Unit by {
        Timber.e(it, "Error setting afmHours")
    }
