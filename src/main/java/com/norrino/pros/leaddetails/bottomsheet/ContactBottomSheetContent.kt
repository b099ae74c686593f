package com.norrino.pros.leaddetails.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet
import com.norrino.pros.utilities.kotlinextensions.inflateLayout
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf

/**
 * Expandable contact sheet. The collapsed view shows only the message, and the expanded view shows
 * the title, timestamp and contact options.
 */
class ContactBottomSheetContent(private val sheet: LeadDetailsBottomSheetItem.Contact) : LeadDetailsBottomSheet.SheetContents.ExpandableSheetContent {

    override fun createContentView(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_contact_collapsed, attachToRoot = false).also {
            bindCollapsed(it)
        }
    }

    override fun createExpandedView(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_contact_expanded, attachToRoot = false).also {
            bindExpanded(it)
        }
    }

    /**
     * The highlight is the same when collapsed and expanded. Only the arrow color changes, white
     * when collapsed and gray when expanded.
     */
    override val highlightColor: Int = R.color.red_orange
    override val expandedHighlightColor: Int = R.color.red_orange

    override val collapsedArrowColor: Int = R.color.white
    override val expandedArrowColor: Int = R.color.gray_6

    fun bindCollapsed(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactCollapsedTitle).text = sheet.message
    }

    fun bindExpanded(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactExpandedTimestamp).text = sheet.expandedTimestampValue
        // The timestamp text is always set, but the view is hidden whenever showReminder is true.
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedTimestamp).setVisibleIf(!sheet.showReminder)
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetContactExpandedTitle).text = sheet.title
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setVisibleIf(sheet.showMessage)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setOnClickListener(::onMessageClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedText).setVisibleIf(sheet.showText)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedText).setOnClickListener(::onTextClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedEmail).setVisibleIf(sheet.showEmail)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedEmail).setOnClickListener(::onEmailClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setVisibleIf(sheet.showMessage)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedMessage).setOnClickListener(::onMessageLinkClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall).setOnClickListener(::onCallClicked)
        // The Call button and the no-phone label below use the same flag with opposite values, so
        // exactly one of the two is visible.
        content.findViewById<View>(R.id.leadDetailsBottomSheetContactExpandedCall).isVisible = sheet.hasConsumerPhoneNumberValue

        content.findViewById<View>(R.id.leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel).isVisible = !sheet.hasConsumerPhoneNumberValue
    }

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
     * These lambdas capture this instance. Collapse and expand only forward to the sheet item's
     * collapseAction and expandAction.
     */
    override val onCollapse = { this.onCollapseRequested() }

    override val onExpand = { this.onExpandRequested() }

    private fun onCollapseRequested() {
        sheet.collapseAction()
    }

    private fun onExpandRequested() {
        sheet.expandAction()
    }
}
