/*
 * Turns automated-message UI callbacks into calls on one injected AnalyticsInterface, and keeps no
 * other state. Taps usually produce a trackAction keyed by screen and action descriptions. Many of
 * them also produce a structured trackDescribed or trackSnowplowEvent whose ComponentAttributes
 * carry a label, a location and sometimes a screen. Screen-shown callbacks pair trackScreen with
 * trackPageView, and the two may use different location descriptions. Each method is independent
 * of the others, so their call order does not matter, and the on-prefixed overrides do nothing.
 */
package com.norrino.pros.messaging.automatedmessages

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.AutomatedMessageToggle
import com.norrino.sharedcomponents.analytics.model.events.ModalShow
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate

/**
 * Inside each override, the calls run in the order written, and every value sent comes from an
 * enum description, a template title or a Boolean argument.
 */
@Instrumented
class AutomatedMessageAnalyticsTracker(
    private val analyticsInterface: AnalyticsInterface,
) : AutomatedMessageLogger {

    /**
     * Sends one action under the custom-message sheet screen and no structured event.
     */
    override fun trackTypesInMessageBox() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_TYPES_IN_MESSAGE_BOX.description,
        )
    }

    /**
     * The screen and page-view names differ: AUTOMATED_MESSAGE goes to trackScreen and
     * MESSAGES_AUTOMATION to trackPageView, so renaming one leaves the other unchanged.
     */
    override fun trackScreenShown() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.AUTOMATED_MESSAGE.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.MESSAGES_AUTOMATION.description)
    }

    /**
     * Shares its screen with trackTypesInMessageBox; only the action description separates a paste
     * from typing.
     */
    override fun trackPasteInMessageBox() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_PASTES_IN_MESSAGE_BOX.description,
        )
    }

    /**
     * Sends only an action, with no Snowplow toggle event; trackAutomationToggled is the method
     * that sends that.
     */
    override fun trackTurnOnTapped() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_TURN_ON_AUTOMATION_TAPPED.description,
        )
    }

    /**
     * Sends a structured event only. trackLeaveUnsavedChanges uses the same description and
     * location, so the label (STAY_ON_THIS_PAGE versus LEAVE) is the only field telling the two
     * modal buttons apart.
     */
    override fun trackStayOnPage() {
        analyticsInterface.trackDescribed(
            description = AnalyticsUserAction.UNSAVED_CHANGES_MODAL_CTA_TAPPED.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.STAY_ON_THIS_PAGE.description,
                    componentLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
                )
            )
        )
    }

    /**
     * Sends a flat action first and then a structured event for the same tap.
     */
    override fun trackCustomizeTapped() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_CUSTOMIZE_TAPPED.description,
        )
        // No componentLocation is set here. The description matches trackChangeTemplateTapped, and
        // only the label (WRITE_YOUR_OWN versus CHANGE_TEMPLATE) separates them.
        analyticsInterface.trackDescribed(
            description = AnalyticsUserAction.EDIT_AUTOMATED_MESSAGE.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.WRITE_YOUR_OWN.description,
                )
            )
        )
    }

    /**
     * Sends only an action. The close, cancel and back methods for the same sheet use different
     * action descriptions and also add structured events.
     */
    override fun trackCustomMessageDismissed() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_DISMISS_CUSTOM_MESSAGE_SHEET.description,
        )
    }

    /**
     * Sends one action under the onboarding modal screen.
     */
    override fun trackOnboardingTryItNow() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_ONBOARDING_MODAL.description,
            message = AnalyticsUserAction.ONBOARDING_MODAL_TRY_IT_NOW_TAPPED.description,
        )
    }

    /**
     * Like the other on-prefixed overrides in this class, this body is empty and emits nothing.
     */
    override fun onDismissed() {}

    override fun trackTemplateSaved() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_TEMPLATE_CHOOSER.description,
            message = AnalyticsUserAction.TEMPLATE_CHOOSER_SAVE_TAPPED.description,
        )
        // The description comes from AnalyticsScreenLocation, not AnalyticsUserAction.
        // trackTemplateChooserCancelled sends the same description and location, so its label
        // (SAVE versus CANCEL) is the only difference.
        analyticsInterface.trackDescribed(
            description = AnalyticsScreenLocation.CHANGE_YOUR_TEMPLATE_CTA_TAPPED.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.SAVE.description,
                    componentLocation = AnalyticsScreenLocation.AUTOMATIONS_CHANGE_YOUR_TEMPLATE.description
                )
            )
        )
    }

    override fun onResumed() {}

    /**
     * A null title is sent as an empty string, so the "template" param is always present and
     * never null.
     */
    override fun trackTemplateEnabled(automatedMessageTemplate: AutomatedMessageTemplate) {
        // The map has exactly one entry, so the title is the only template field sent; a template
        // titled "A" yields {"template": "A"}.
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            eventName = AnalyticsUserAction.AUTOMATED_MESSAGE_ENABLED_TEMPLATE.description,
            additionalProperties = mapOf(Pair("template", automatedMessageTemplate.title ?: ""))
        )
    }

    /**
     * Sends one action under the onboarding modal screen, the same screen used by
     * trackOnboardingTryItNow.
     */
    override fun trackOnboardingClosed() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_ONBOARDING_MODAL.description,
            message = AnalyticsUserAction.ONBOARDING_MODAL_CLOSE_TAPPED.description,
        )
    }

    /**
     * Emits a param-style event and a structured event for the same tap. Both identify the
     * template by its title.
     */
    override fun trackTemplateDropdownTapped(automatedMessageTemplate: AutomatedMessageTemplate) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_TEMPLATE_CHOOSER.description,
            eventName = AnalyticsUserAction.TEMPLATE_CHOOSER_DROPDOWN_TAPPED.description,
            additionalProperties = mapOf(Pair("template", automatedMessageTemplate.title ?: ""))
        )
        // One location value serves as both the description and the componentLocation, so the two
        // always match.
        val eventLocation = AnalyticsScreenLocation.AUTOMATIONS_CHANGE_YOUR_TEMPLATE.description
        // Unlike the param event above, the label takes the title as it is. A null title therefore
        // reaches ComponentAttributes as null, not as an empty string.
        analyticsInterface.trackDescribed(
            description = eventLocation,
            entities = listOf(
                ComponentAttributes(
                    label = automatedMessageTemplate.title,
                    componentScreen = AnalyticsUserAction.CHOOSE_A_TEMPLATE.description,
                    componentLocation = eventLocation
                )
            )
        )
    }

    /**
     * Saving reports an action and then a structured event.
     */
    override fun trackCustomMessageSaved() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_SAVE_CUSTOM_MESSAGE.description,
        )
        val eventLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
        // componentScreen is PREVIEW_YOUR_MESSAGE_CTA_TAPPED, as in trackCustomMessageBack, so the
        // label (SAVE versus BACK) separates the two.
        analyticsInterface.trackDescribed(
            description = eventLocation,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.SAVE.description,
                    componentScreen = AnalyticsScreenLocation.PREVIEW_YOUR_MESSAGE_CTA_TAPPED.description,
                    componentLocation = eventLocation
                )
            )
        )
    }

    /**
     * The flat action is the same whatever the flag is; only the structured event's location
     * depends on it.
     */
    override fun trackTemplateChooserClosed(isTempletChooser: Boolean) {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_TEMPLATE_CHOOSER.description,
            message = AnalyticsUserAction.TEMPLATE_CHOOSER_CLOSE_TAPPED.description,
        )
        // Example: true sends EXIT_ICON at AUTOMATIONS_CHANGE_YOUR_TEMPLATE, while false sends the
        // same label at AUTOMATIONS_WRITE_YOUR_MESSAGE. The two branches differ only in that
        // location.
        if (isTempletChooser) {
            val eventLocation =
                AnalyticsScreenLocation.AUTOMATIONS_CHANGE_YOUR_TEMPLATE.description
            analyticsInterface.trackDescribed(
                description = eventLocation,
                entities = listOf(
                    ComponentAttributes(
                        label = AnalyticsUserAction.EXIT_ICON.description,
                        componentLocation = eventLocation
                    )
                )
            )
        } else {
            val eventLocation =
                AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
            analyticsInterface.trackDescribed(
                description = eventLocation,
                entities = listOf(
                    ComponentAttributes(
                        label = AnalyticsUserAction.EXIT_ICON.description,
                        componentLocation = eventLocation
                    )
                )
            )
        }
    }

    /**
     * Sends only an action, with a close description distinct from the dismiss, cancel and back
     * descriptions.
     */
    override fun trackCustomMessageClosed() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_CLOSE_CUSTOM_MESSAGE_SHEET.description,
        )
    }

    override fun trackUnsavedChangesModalShown() {
        // The second argument is passed positionally as the entity list, and its one entity sets
        // only componentLocation.
        analyticsInterface.trackSnowplowEvent(
            event = ModalShow(
                modalName = AnalyticsUserAction.AUTOMATION_UNSAVED_CHANGES_MODAL.description,
                modalType = AnalyticsUserAction.CONFIRMATION.description
            ),
            listOf(
                ComponentAttributes(
                    componentLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
                )
            )
        )
    }

    /**
     * Two events are sent, each with its own on/off pair.
     */
    override fun trackAutomationToggled(enabled: Boolean) {
        // The first event is a flat action using the TOGGLE_TURNED_ON or TOGGLE_TURNED_OFF
        // description.
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            message = if (enabled) {
                AnalyticsUserAction.AUTOMATED_MESSAGE_TOGGLE_TURNED_ON
            } else {
                AnalyticsUserAction.AUTOMATED_MESSAGE_TOGGLE_TURNED_OFF
            }.description
        )
        // The second event takes its name from a separate AUTOMATED_MESSAGE_ON/OFF pair. For
        // example, enabled = true sends the TOGGLE_TURNED_ON action, then AutomatedMessageToggle
        // with the AUTOMATED_MESSAGE_ON description at MESSAGES_AUTOMATION.
        val eventName = if (enabled) {
            AnalyticsUserAction.AUTOMATED_MESSAGE_ON
        } else {
            AnalyticsUserAction.AUTOMATED_MESSAGE_OFF
        }.description
        analyticsInterface.trackSnowplowEvent(
            event = AutomatedMessageToggle(eventName),
            listOf(
                ComponentAttributes(
                    componentLocation = AnalyticsScreenLocation.MESSAGES_AUTOMATION.description
                )
            )
        )
    }

    override fun onPaused() {}

    /**
     * Cancelling reports an action and then a structured event.
     */
    override fun trackCustomMessageCancelled() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_CANCEL_CUSTOM_MESSAGE_SHEET.description,
        )
        val eventLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
        // componentScreen is WRITE_YOUR_MESSAGE_CTA_TAPPED, the same as in
        // trackCustomMessagePreviewed.
        analyticsInterface.trackDescribed(
            description = eventLocation,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CANCEL.description,
                    componentScreen = AnalyticsScreenLocation.WRITE_YOUR_MESSAGE_CTA_TAPPED.description,
                    componentLocation = eventLocation
                )
            )
        )
    }

    /**
     * Sends only a page view; unlike the other shown methods, there is no trackScreen call.
     */
    override fun trackChangeTemplateScreenShown() {
        analyticsInterface.trackPageView(AnalyticsScreenLocation.AUTOMATIONS_CHANGE_YOUR_TEMPLATE.description)
    }

    override fun onStarted() {}

    /**
     * Unlike trackScreenShown and trackCustomMessageScreenShown, one location feeds both calls
     * here.
     */
    override fun trackOnboardingShown() {
        val eventLocation = AnalyticsScreenLocation.AUTOMATED_MESSAGE_ONBOARDING_MODAL.description
        analyticsInterface.trackScreen(eventLocation)
        analyticsInterface.trackPageView(eventLocation)
    }

    /**
     * trackScreen gets the sheet name, while the page view uses the write-your-message location.
     */
    override fun trackCustomMessageScreenShown() {
        analyticsInterface.trackScreen(AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description)
        analyticsInterface.trackPageView(AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description)
    }

    /**
     * Going back reports an action and then a structured event whose label is BACK.
     */
    override fun trackCustomMessageBack() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET_BACK.description,
        )
        val eventLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
        analyticsInterface.trackDescribed(
            description = eventLocation,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.BACK.description,
                    componentScreen = AnalyticsScreenLocation.PREVIEW_YOUR_MESSAGE_CTA_TAPPED.description,
                    componentLocation = eventLocation
                )
            )
        )
    }

    /**
     * Makes three calls: an action, a structured tap event, and then a page view for the preview.
     */
    override fun trackCustomMessagePreviewed() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_PREVIEW_CUSTOM_MESSAGE.description,
        )
        val eventLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
        // The label reuses the preview action's description, so both events carry the same text.
        analyticsInterface.trackDescribed(
            description = eventLocation,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.AUTOMATED_MESSAGE_PREVIEW_CUSTOM_MESSAGE.description,
                    componentScreen = AnalyticsScreenLocation.WRITE_YOUR_MESSAGE_CTA_TAPPED.description,
                    componentLocation = eventLocation
                )
            )
        )
        // The page view comes after both tap events and names the preview location rather than the
        // write-your-message one.
        analyticsInterface.trackPageView(AnalyticsScreenLocation.AUTOMATIONS_PREVIEW_YOUR_MESSAGE.description)
    }

    /**
     * Counterpart of trackStayOnPage; it has the same description and location and differs only in
     * its LEAVE label.
     */
    override fun trackLeaveUnsavedChanges() {
        analyticsInterface.trackDescribed(
            description = AnalyticsUserAction.UNSAVED_CHANGES_MODAL_CTA_TAPPED.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.LEAVE.description,
                    componentLocation = AnalyticsScreenLocation.AUTOMATIONS_WRITE_YOUR_MESSAGE.description
                )
            )
        )
    }

    /**
     * Same shape as trackTemplateEnabled, including the empty-string fallback, with only the event
     * name changed.
     */
    override fun trackDefaultTemplateSelected(automatedMessageTemplate: AutomatedMessageTemplate) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            eventName = AnalyticsUserAction.AUTOMATED_MESSAGE_DEFAULT_TEMPLATE.description,
            additionalProperties = mapOf(Pair("template", automatedMessageTemplate.title ?: ""))
        )
    }

    override fun onStopped() {}

    /**
     * Sends only an action under the template chooser screen.
     */
    override fun trackTemplateChooserDismissed() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_TEMPLATE_CHOOSER.description,
            message = AnalyticsUserAction.TEMPLATE_CHOOSER_DISMISS_TAPPED.description,
        )
    }

    override fun onCleared() {}

    /**
     * Reports an action and then a structured event with a CANCEL label under
     * AUTOMATIONS_CHANGE_YOUR_TEMPLATE.
     */
    override fun trackTemplateChooserCancelled() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE_TEMPLATE_CHOOSER.description,
            message = AnalyticsUserAction.TEMPLATE_CHOOSER_CANCEL_TAPPED.description,
        )
        analyticsInterface.trackDescribed(
            description = AnalyticsScreenLocation.CHANGE_YOUR_TEMPLATE_CTA_TAPPED.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CANCEL.description,
                    componentLocation = AnalyticsScreenLocation.AUTOMATIONS_CHANGE_YOUR_TEMPLATE.description
                )
            )
        )
    }

    /**
     * Reports an action on the main screen and then an EDIT_AUTOMATED_MESSAGE event labelled
     * CHANGE_TEMPLATE, again without componentLocation.
     */
    override fun trackChangeTemplateTapped() {
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.AUTOMATED_MESSAGE.description,
            message = AnalyticsUserAction.AUTOMATED_MESSAGE_CHANGE_TEMPLATE_TAPPED.description,
        )
        analyticsInterface.trackDescribed(
            description = AnalyticsUserAction.EDIT_AUTOMATED_MESSAGE.description,
            entities = listOf(
                ComponentAttributes(
                    label = AnalyticsUserAction.CHANGE_TEMPLATE.description
                )
            )
        )
    }
}
