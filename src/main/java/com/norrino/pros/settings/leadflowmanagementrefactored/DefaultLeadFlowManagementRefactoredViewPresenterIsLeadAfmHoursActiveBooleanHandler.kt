/*
 * Function object that accepts a Boolean and discards it with no effect.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

internal object DefaultLeadFlowManagementRefactoredViewPresenterIsLeadAfmHoursActiveBooleanHandler
    : (Boolean) -> Unit by {}
