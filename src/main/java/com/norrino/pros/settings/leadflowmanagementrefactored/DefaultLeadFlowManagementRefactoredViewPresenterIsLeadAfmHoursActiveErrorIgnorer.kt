/*
 * Function object that accepts a Throwable and does nothing, so the error is dropped silently.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

internal object DefaultLeadFlowManagementRefactoredViewPresenterIsLeadAfmHoursActiveErrorIgnorer
    : (Throwable) -> Unit by {}
