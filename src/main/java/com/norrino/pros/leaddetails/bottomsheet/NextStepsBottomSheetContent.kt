/*
 * Provides the next-steps sheet body in collapsed and expanded forms, each inflated fresh and
 * bound from the same sheet item. The expanded binding shows a post-message section only for one
 * variant. It also shows the Call and mark-as-called options only when a consumer phone number
 * exists. The secondary constructor maps the presenter's variant to the item's variant by enum
 * name; valueOf throws IllegalArgumentException if a name has no match. The sheet's expand and
 * collapse requests reach the item's confirm and dismiss actions.
 */
package com.norrino.pros.leaddetails.bottomsheet

import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf

/**
 * Expandable next-steps sheet. The collapsed view shows the message, and the expanded view builds
 * one button per entry in actions and adds call and message options.
 */
class NextStepsBottomSheetContent(private val sheet: LeadDetailsBottomSheetItem.NextSteps) : LeadDetailsBottomSheet.Companion.ExpandableSheetContent {

    /**
     * LeadDetailsActivity2's sheet (the presenter's form); its mark-as-called and request-payment
     * callbacks are not wired by this content.
     */
    constructor(sheet: LeadDetailsPresenter2.BottomSheet.NextSteps) : this(
        LeadDetailsBottomSheetItem.NextSteps(
            LeadDetailsBottomSheetItem.NextSteps.Variant.valueOf(sheet.variant.name),
            sheet.collapsedTitle, sheet.expandedTitle, sheet.actions, sheet.onExpand, sheet.onCollapse,
            sheet.showMessage, sheet.onMessage, sheet.onCall, sheet.hasConsumerPhoneNumber
        )
    )


    override fun generateContent(container: ViewGroup): View {
        // false is passed positionally as attachToRoot, the same as the named argument in
        // generateExpandedContent.
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_next_steps_collapsed, false).also {
            bindCollapsed(it)
        }
    }

    override fun generateExpandedContent(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_next_steps_expanded, attachToRoot = false).also {
            bindExpanded(it)
        }
    }

    override val highlightColor: Int = R.color.royal_blue
    override val expandedHighlightColor: Int = R.color.gray_f7

    override val collapsedArrowColor: Int = R.color.white
    override val expandedArrowColor: Int = R.color.gray_6

    private fun bindCollapsed(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetNextStepsCollapsedTitle).text = sheet.message
    }

    private fun bindExpanded(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetNextStepsExpandedTitle).text = sheet.title
        // Action buttons are appended here, so the expanded layout must contain this id. Otherwise
        // container is null and the first addView throws.
        val container = content.findViewById<ViewGroup>(R.id.leadDetailsBottomSheetNextStepsExpandedItemContainer)
        // One arrow button per labelled next-step action
        sheet.actions.forEach { (label, action) ->
            container.inflateLayout(R.layout.view_button_borderless_elevated_arrow, false).run {
                // The cast requires the inflated root to be a Button. Any other root view throws
                // ClassCastException here.
                this as Button
                // Each button captures its own map entry's action, so a press runs only that
                // action, routed through the setOnSafeClickListener extension.
                setOnSafeClickListener {
                    action()
                }
                text = label
                // Buttons are added in actions iteration order. An empty map leaves the
                // container without buttons.
                container.addView(this)
            }
        }
        // Only the PostMessage variant shows this section; every other variant hides it.
        content.findViewById<View>(R.id.leadDetailsBottomSheetNextStepsExpandedPostMessageContainer).setVisibleIf(sheet.variant == LeadDetailsBottomSheetItem.NextSteps.Variant.PostMessage)

        // Mark-as-called and Call both follow hasConsumerPhoneNumber, so they always appear or hide
        // together.
        content.findViewById<View>(R.id.leadDetailsBottomSheetNextStepsExpandedMarkAsCalled).isVisible = sheet.hasConsumerPhoneNumber
        // Message visibility follows showMessage alone and does not depend on the phone number.
        content.findViewById<View>(R.id.leadDetailsBottomSheetNextStepsExpandedMessage).setVisibleIf(sheet.showMessage)
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetNextStepsExpandedMessage).setOnClickListener(::onMessageClicked)
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetNextStepsExpandedCall).setOnClickListener(::onCallClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetNextStepsExpandedCall).isVisible = sheet.hasConsumerPhoneNumber
    }

    /**
     * The handlers ignore the clicked view and only run the sheet's lambda.
     */
    private fun onMessageClicked(view: View) {
        sheet.onMessage()
    }

    private fun onCallClicked(view: View) {
        sheet.onCall()
    }

    /**
     * Expand and collapse requests go to the item's confirmAction and dismissAction, not to its
     * onExpand and onCollapse.
     */
    override val onCollapse = { this.onCollapseRequested() }

    override val onExpand = { this.onExpandRequested() }

    private fun onCollapseRequested() {
        sheet.dismissAction()
    }

    private fun onExpandRequested() {
        sheet.confirmAction()
    }
}
