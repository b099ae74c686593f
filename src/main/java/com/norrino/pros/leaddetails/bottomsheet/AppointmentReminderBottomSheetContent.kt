/*
 * Turns an appointment-reminder sheet model into the two views that a lead-details bottom sheet
 * swaps between, one collapsed and one expanded. The sheet calls generateContent or
 * generateExpandedContent, each of which inflates its own layout and fills it from the same sheet
 * model. Expand and collapse events, along with taps on the expanded view's action buttons, are
 * passed straight back to callbacks on that model, so this class holds no state of its own.
 */
package com.norrino.pros.leaddetails.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrino.pros.R
import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.setSafeOnClickListener
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class AppointmentReminderBottomSheetContent(
    private val sheet: LeadDetailsPresenter2.BottomSheet.AppointmentReminder
) : LeadDetailsBottomSheet.Companion.ExpandableSheetContent {

    /**
     * Colour resource IDs for the header and arrow in each state; the sheet picks which pair to
     * apply.
     */
    override val highlightColor: Int
        get() = R.color.red_orange
    override val expandedHighlightColor: Int
        get() = R.color.gray_f7
    override val collapsedArrowColor: Int
        get() = R.color.white
    override val expandedArrowColor: Int
        get() = R.color.gray_6

    /**
     * These lambdas look up sheet when they run, so the owning bottom sheet can call them at any
     * time after construction.
     */
    override val onExpand: () -> Unit = { sheet.onExpand() }
    override val onCollapse: () -> Unit = { sheet.onCollapse() }

    /**
     * The view is bound before it is returned, so callers always get a filled view.
     */
    override fun generateContent(container: ViewGroup): View =
        container.inflateIntoSelf(R.layout.view_lead_details_bottom_sheet_appointment_collapsed, false)
            .apply { bindCollapsed(this) }

    override fun generateExpandedContent(container: ViewGroup): View =
        container.inflateIntoSelf(R.layout.view_lead_details_bottom_sheet_appointment_expanded, false)
            .apply { bindExpanded(this) }

    private fun bindExpanded(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetAppointmentExpandedTimestamp).text =
            sheet.timestamp
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedMessage)
            .visibleIf(sheet.showMessage)

        val self = this
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedMessage).setOnClickListener {
            self.sheet.onMessage()
        }

        // Each action button is hidden or shown by its own flag on the model, and a tap calls the
        // matching callback.
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedText).visibleIf(sheet.showText)
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedText).setOnClickListener {
            self.sheet.onText()
        }

        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedEmail).visibleIf(sheet.showEmail)
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedEmail).setOnClickListener {
            self.sheet.onEmail()
        }

        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedMessage).visibleIf(sheet.showMessage)
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedMessage).setOnClickListener {
            self.sheet.onMessage()
        }

        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedCall).setOnClickListener {
            self.sheet.onCall()
        }
        // Uses GONE, so when there is no consumer phone number the call button takes up no layout
        // space.
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedCall).visibility =
            if (sheet.hasConsumerPhoneNumber) View.VISIBLE else View.GONE

        // This button has no visibility flag, so it always keeps the visibility set in the layout.
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedRequestPayment).setOnClickListener {
            self.sheet.onRequestPayment()
        }

        // Tapping anywhere on the expanded container, outside the buttons, opens reminder editing.
        content.findViewById<View>(R.id.leadDetailsBottomSheetAppointmentExpandedContainer).setSafeOnClickListener {
            sheet.onEditReminder()
        }
    }

    /**
     * The collapsed view has no controls, only the timestamp and title text.
     */
    private fun bindCollapsed(content: View) {
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetAppointmentCollapsedTimestamp).text =
            sheet.timestamp
        content.findViewById<TextView>(R.id.leadDetailsBottomSheetAppointmentCollapsedTitle).text =
            sheet.collapsedTitle
    }
}
