/*
 * Builds the body of the actions sheet in the lead-details bottom sheet. generateContent inflates
 * the layout and passes it to bindActions. bindActions shows or hides the call, text, message and
 * email buttons from the sheet's flags, then routes each button's clicks to the matching callback
 * on the sheet. The secondary constructor copies the presenter's actions sheet into the item form,
 * so both forms go through the same binding.
 */
package com.norrino.pros.leaddetails.bottomsheet

import com.norrino.pros.leaddetails.LeadDetailsPresenter2
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet
import com.norrino.pros.utilities.kotlinextensions.inflateLayout

/**
 * The sheet item is kept for the object's lifetime, and every click handler reads its callback
 * from it.
 */
class ActionsBottomSheetContent(private val sheet: LeadDetailsBottomSheetItem.Actions) : LeadDetailsBottomSheet.Companion.SheetContent {

    /**
     * LeadDetailsActivity2's sheet (the presenter's form); its pay action is not wired by this
     * content.
     */
    constructor(sheet: LeadDetailsPresenter2.BottomSheet.Actions) : this(
        LeadDetailsBottomSheetItem.Actions(
            sheet.call, sheet.text, sheet.message, sheet.email,
            sheet.onCall, sheet.onMessage, sheet.onText, sheet.onEmail
        )
    )


    /**
     * The view is inflated unattached, so the caller decides where it goes. Binding runs before
     * the view is returned, so the caller always gets a fully bound view.
     */
    override fun generateContent(container: ViewGroup): View {
        return container.inflateLayout(R.layout.view_lead_details_bottom_sheet_actions, attachToRoot = false).also {
            bindActions(it)
        }
    }

    override val highlightColor: Int = R.color.gray_f7

    fun bindActions(content: View) {
        // Each action button is only shown when the sheet enables it
        listOf(
            sheet.call to content.findViewById<View>(R.id.leadDetailsBottomSheetCall),
            sheet.text to content.findViewById<View>(R.id.leadDetailsBottomSheetText),
            sheet.message to content.findViewById<View>(R.id.leadDetailsBottomSheetMessage),
            sheet.email to content.findViewById<View>(R.id.leadDetailsBottomSheetEmail)
        ).forEach { (flag, button) ->
            button.isVisible = flag
        }
        // Listeners are set on hidden buttons too. isVisible false makes a view GONE, and a GONE
        // view gets no touches, so only enabled actions can fire.
        content.findViewById<View>(R.id.leadDetailsBottomSheetCall).setOnClickListener(::onCallClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetMessage).setOnClickListener(::onMessageClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetText).setOnClickListener(::onTextClicked)
        content.findViewById<View>(R.id.leadDetailsBottomSheetEmail).setOnClickListener(::onEmailClicked)
    }

    /**
     * The clicked view is ignored. Each handler only forwards to the sheet's lambda; the View
     * parameter is there so the method reference fits setOnClickListener.
     */
    private fun onCallClicked(view: View) {
        sheet.onCall()
    }

    private fun onMessageClicked(view: View) {
        sheet.onMessage()
    }

    private fun onTextClicked(view: View) {
        sheet.onText()
    }

    private fun onEmailClicked(view: View) {
        sheet.onEmail()
    }
}
