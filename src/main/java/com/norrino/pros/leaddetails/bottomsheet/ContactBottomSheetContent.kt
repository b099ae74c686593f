/*
 * Provides the two-state contact sheet body. generateContent inflates and binds the collapsed
 * layout, and generateExpandedContent does the same for the expanded layout. The four colour
 * properties choose the highlight and arrow colours for each state. Both bindings read the same
 * sheet item, so text, visibility flags and callbacks come from one source. Clicks on the expanded
 * buttons, and the sheet's expand and collapse requests, are all forwarded to lambdas on that
 * item.
 */
package com.norrino.pros.leaddetails.bottomsheet

import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf

class ContactBottomSheetContent(private val sheet: LeadDetailsBottomSheetItem.Contact) : LeadDetailsBottomSheet.Companion.ExpandableSheetContent {

    /**
     * LeadDetailsActivity2's sheet (the presenter's form); the mark-as-called and edit-reminder
     * callbacks are not wired by this content.
     */
    constructor(sheet: LeadDetailsPresenter2.BottomSheet.Contact) : this(
        LeadDetailsBottomSheetItem.Contact(
            sheet.collapsedTimestamp, sheet.collapsedTitle, sheet.expandedTimestamp, sheet.expandedTitle,
            sheet.showMessage, sheet.onMessage, sheet.showText, sheet.onText, sheet.showEmail, sheet.onEmail,
            sheet.onCall, sheet.showReminder, sheet.timeSinceReminderText, sheet.hasConsumerPhoneNumber,
            sheet.onExpand, sheet.onCollapse
        )
    )


    /**
     * Each call inflates and binds a new view, so calling again yields a separate view bound to
     * the same sheet.
     */
    override fun generateContent(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_contact_collapsed, attachToRoot = false).also {
            bindCollapsed(it)
        }
    }

    override fun generateExpandedContent(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_contact_expanded, attachToRoot = false).also {
            bindExpanded(it)
        }
    }

    override val highlightColor: Int = R.color.red_orange
    override val expandedHighlightColor: Int = R.color.red_orange

    override val collapsedArrowColor: Int = R.color.white
    override val expandedArrowColor: Int = R.color.gray_6

    /**
     * The collapsed layout gets one line of text, taken from the sheet's message.
     */
    fun bindCollapsed(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactCollapsedTitle).text = sheet.message
    }

    fun bindExpanded(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactExpandedTimestamp).text = sheet.expandedTimestamp
        // The timestamp and the reminder exclude each other: showReminder true hides the
        // timestamp, even though its text was set on the line above.
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedTimestamp).setVisibleIf(!sheet.showReminder)
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactExpandedTitle).text = sheet.title
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setVisibleIf(sheet.showMessage)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setOnClickListener(::onMessageClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedText).setVisibleIf(sheet.showText)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedText).setOnClickListener(::onTextClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedEmail).setVisibleIf(sheet.showEmail)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedEmail).setOnClickListener(::onEmailClicked)
        // The message button is bound a second time here. A view holds only one click listener, so
        // onMessageLinkClicked replaces onMessageClicked; both call sheet.onMessage.
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setVisibleIf(sheet.showMessage)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setOnClickListener(::onMessageLinkClicked)
        // Call and the no-phone label read the same flag in opposite senses, so exactly one of
        // them shows. For example, hasConsumerPhoneNumber false hides Call and shows the label.
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall).setOnClickListener(::onCallClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall).isVisible = sheet.hasConsumerPhoneNumber

        content.findViewById<View>(R.id.leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel).isVisible = !sheet.hasConsumerPhoneNumber
    }

    /**
     * The handlers ignore the clicked view. invoke() and a direct call on the lambda do the same
     * thing.
     */
    private fun onMessageClicked(view: View) {
        sheet.onMessage.invoke()
    }

    private fun onTextClicked(view: View) {
        sheet.onText()
    }

    private fun onEmailClicked(view: View) {
        sheet.onEmail()
    }

    private fun onMessageLinkClicked(view: View) {
        sheet.onMessage()
    }

    private fun onCallClicked(view: View) {
        sheet.onCall()
    }

    /**
     * These are properties from the interface. Each lambda forwards through a private method to
     * the matching onCollapse or onExpand on the sheet item.
     */
    override val onCollapse = { this.onCollapseRequested() }

    override val onExpand = { this.onExpandRequested() }

    private fun onCollapseRequested() {
        sheet.onCollapse()
    }

    private fun onExpandRequested() {
        sheet.onExpand()
    }
}
