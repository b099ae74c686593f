/*
 * Declares one call per tracked action on the automated message screens, plus on-prefixed calls
 * named after lifecycle events. None has a default body, so every implementation must supply all
 * of them.
 */
package com.norrino.sharedcomponents.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate

/**
 * Analytics for the automated message screens: taps, screens and lifecycle callbacks.
 */
interface AutomatedMessageLogger {
    fun trackTypesInMessageBox()
    fun trackScreenShown()
    fun trackPasteInMessageBox()
    fun trackTurnOnTapped()
    fun trackStayOnPage()
    fun trackCustomizeTapped()
    fun trackCustomMessageDismissed()
    fun trackOnboardingTryItNow()
    /**
     * The on-prefixed calls take no arguments, so an implementation learns only that the event
     * happened.
     */
    fun onDismissed()
    fun trackTemplateSaved()
    fun onResumed()
    /**
     * The template calls take the template concerned; the chooser and toggle calls take a single
     * flag instead.
     */
    fun trackTemplateEnabled(automatedMessageTemplate: AutomatedMessageTemplate)
    fun trackOnboardingClosed()
    fun trackTemplateDropdownTapped(automatedMessageTemplate: AutomatedMessageTemplate)
    fun trackCustomMessageSaved()
    fun trackTemplateChooserClosed(isTempletChooser: Boolean)
    fun trackCustomMessageClosed()
    fun trackUnsavedChangesModalShown()
    fun trackAutomationToggled(enabled: Boolean)
    fun onPaused()
    fun trackCustomMessageCancelled()
    fun trackChangeTemplateScreenShown()
    fun onStarted()
    fun trackOnboardingShown()
    fun trackCustomMessageScreenShown()
    fun trackCustomMessageBack()
    fun trackCustomMessagePreviewed()
    fun trackLeaveUnsavedChanges()
    fun trackDefaultTemplateSelected(automatedMessageTemplate: AutomatedMessageTemplate)
    fun onStopped()
    fun trackTemplateChooserDismissed()
    fun onCleared()
    fun trackTemplateChooserCancelled()
    fun trackChangeTemplateTapped()
}
