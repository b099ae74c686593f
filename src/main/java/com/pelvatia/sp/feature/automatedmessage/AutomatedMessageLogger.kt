/*
 * Sends analytics screens and events for the automated message feature, covering the onboarding
 * modal, the automated message tab and the template modal. Each method builds one payload through
 * the ALAnalytics builder and adds user and SPID properties read from the store's current state at
 * the moment of the call. Most events share the name "Item Tapped" and differ only by their
 * activityLocation and description values. The methods do not depend on each other, so the caller
 * decides when and in what order each one fires.
 */
package com.pelvatia.sp.feature.automatedmessage

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

/**
 * The class keeps no state of its own and only reads the store, so every payload reflects whatever
 * state exists when its method runs.
 */
class AutomatedMessageLogger(
    private val analytics: ALAnalytics,
    private val store: Store<AppState, Any>
) {

    /**
     * Two of these constants serve as both a screen name and an activityLocation value, so
     * renaming one changes both the screen and the events grouped under it.
     */
    companion object {
        const val AUTOMATED_MESSAGE_ONBOARDING_MODAL = "automated message onboarding modal"
        const val AUTOMATED_MESSAGE_TEMPLATE_MODAL = "automated message template modal"
        const val AUTOMATED_MESSAGE = "automated message"
    }

    /**
     * Screen payloads carry only the user and SPID properties, with no activityLocation or
     * description.
     */
    fun onOnboardingModalShown() {
        analytics.sendScreen {

            name { AUTOMATED_MESSAGE_ONBOARDING_MODAL }

            properties {
                putUserAndSPIDProps(store.currentState())
            }
        }
    }

    fun onOnboardingTryItNowTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE_ONBOARDING_MODAL)
                putValue("description", "try it now")
            }
        }
    }

    /**
     * This uses the same event name and location as the "try it now" tap, so only the description
     * "dismiss" tells the two apart.
     */
    fun onOnboardingModalDismissed() {

        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE_ONBOARDING_MODAL)
                putValue("description", "dismiss")
            }
        }
    }


    fun onAutomatedMessageTabShown() {
        analytics.sendScreen {

            name { AUTOMATED_MESSAGE }

            properties {
                putUserAndSPIDProps(store.currentState())
            }
        }
    }

    /**
     * The flag picks the description: true sends "turn on" and false sends "turn off".
     */
    fun onAutomatedMessageToggled(enabled: Boolean) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE)
                putValue("description", if (enabled) "turn on" else "turn off")
            }
        }
    }

    /**
     * This uses its own event name instead of "Item Tapped", and the template's analyticsName
     * replaces a description.
     */
    fun onDefaultTemplate(automatedMessageTemplate: AutomatedMessageTemplate) {
        analytics.sendEvent {
            name { "default template" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE)
                putValue("template", automatedMessageTemplate.analyticsName)
            }
        }
    }

    fun onChangeTemplateTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE)
                putValue("description", "change template")
            }
        }
    }

    /**
     * Its description "turn on automation" is kept separate from the toggle's "turn on", even
     * though both share the tab's activityLocation.
     */
    fun onUseAutomationTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE)
                putValue("description", "turn on automation")
            }
        }
    }


    /**
     * The template's analyticsName is sent alongside the "dropdown" description, so this tap also
     * records which template was picked.
     */
    fun onTemplateModalDropdownTapped(automatedMessageTemplate: AutomatedMessageTemplate) {

        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE_TEMPLATE_MODAL)
                putValue("description", "dropdown")
                putValue("template", automatedMessageTemplate.analyticsName)
            }
        }


    }

    fun onTemplateModalCancelTapped() {

        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE_TEMPLATE_MODAL)
                putValue("description", "cancel")
            }
        }

    }

    /**
     * This shares the "dismiss" description with the onboarding modal, and only the
     * activityLocation separates the two.
     */
    fun onTemplateModalDismissTapped() {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE_TEMPLATE_MODAL)
                putValue("description", "dismiss")
            }
        }
    }

    /**
     * This is logged under the tab's location, not the template modal's, so it sits next to
     * onDefaultTemplate and is told apart only by the event name.
     */
    fun onTemplateSaved(automatedMessageTemplate: AutomatedMessageTemplate) {
        analytics.sendEvent {
            name { "enabled template" }
            properties {
                putUserAndSPIDProps(store.currentState())
                putValue("activityLocation", AUTOMATED_MESSAGE)
                putValue("template", automatedMessageTemplate.analyticsName)
            }
        }
    }

}
