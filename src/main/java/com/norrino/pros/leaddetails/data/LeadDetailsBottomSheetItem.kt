/*
 * Models the kinds of content a lead-details bottom sheet can hold as a closed set of immutable
 * items. Contact and NextSteps also act as ConfirmDialogContent, so the same object can feed a
 * confirm dialog whose confirm and dismiss run the item's expand and collapse callbacks. Because
 * the class is sealed, a `when` over the item can cover every subtype without an else branch.
 */
package com.norrino.pros.leaddetails.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class LeadDetailsBottomSheetItem {
    /**
     * Data-class equality includes the lambda properties, so two items built with new lambda
     * instances compare unequal even when all their text matches.
     */
    @Instrumented
    data class Contact(
        val collapsedTimestamp: String,
        val collapsedTitle: String,
        val expandedTimestamp: String,
        val expandedTitle: String,
        val showMessage: Boolean,
        val onMessage: () -> Unit,
        val showText: Boolean,
        val onText: () -> Unit,
        val showEmail: Boolean,
        val onEmail: () -> Unit,
        val onCall: () -> Unit,
        val showReminder: Boolean,
        val timeSinceReminderText: String,
        val hasConsumerPhoneNumber: Boolean,
        val onExpand: () -> Unit,
        val onCollapse: () -> Unit
    ) : LeadDetailsBottomSheetItem(), ConfirmDialogContent {
        /**
         * The dialog's heading is the expanded title and its body is the collapsed title.
         */
        override val title: String get() = expandedTitle
        override val message: String get() = collapsedTitle
        override val confirmAction: () -> Unit get() = onExpand
        override val dismissAction: () -> Unit get() = onCollapse
    }

    @Instrumented
    data class NextSteps(
        val variant: Variant,
        val collapsedTitle: String,
        val expandedTitle: String,
        val actions: Map<String, () -> Unit>,
        val onExpand: () -> Unit,
        val onCollapse: () -> Unit,
        val showMessage: Boolean,
        val onMessage: () -> Unit,
        val onCall: () -> Unit,
        val hasConsumerPhoneNumber: Boolean
    ) : LeadDetailsBottomSheetItem(), ConfirmDialogContent {
        enum class Variant { PostCall, PostMessage, FinalUpdate }

        override val title: String get() = expandedTitle
        override val message: String get() = collapsedTitle
        override val confirmAction: () -> Unit get() = onExpand
        override val dismissAction: () -> Unit get() = onCollapse
    }

    /**
     * Each Boolean flag pairs with the callback of the same channel, and every callback is held
     * whether or not its flag is set.
     */
    @Instrumented
    data class Actions(
        val call: Boolean,
        val text: Boolean,
        val message: Boolean,
        val email: Boolean,
        val onCall: () -> Unit,
        val onMessage: () -> Unit,
        val onText: () -> Unit,
        val onEmail: () -> Unit
    ) : LeadDetailsBottomSheetItem()

    /**
     * Empty carries no data and is a single shared instance.
     */
    @Instrumented
    object Empty : LeadDetailsBottomSheetItem()
}
