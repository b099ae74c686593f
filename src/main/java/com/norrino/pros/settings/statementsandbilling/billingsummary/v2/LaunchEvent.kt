/*
 * Lists the navigation actions the billing summary can request as a closed set, so a when over
 * LaunchEvent can be exhaustive; only the help-center event carries data, its URL.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

sealed class LaunchEvent {

    /**
     * Each singleton here overrides toString and hashCode with fixed values, while equality stays
     * by identity.
     */
    object LaunchBillingStatements : LaunchEvent() {
        override fun toString(): String {
            return "LaunchBillingStatements"
        }

        override fun hashCode(): Int {
            return -1402737201
        }
    }

    object LaunchEditBudget : LaunchEvent() {
        override fun toString(): String {
            return "LaunchEditBudget"
        }

        override fun hashCode(): Int {
            return 1337213919
        }
    }

    data class LaunchVisitHelpCenter(val url: String) : LaunchEvent()

    object LaunchChatWithSupport : LaunchEvent() {
        override fun toString(): String {
            return "LaunchChatWithSupport"
        }

        override fun hashCode(): Int {
            return 1359705537
        }
    }

}
