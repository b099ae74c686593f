/*
 * Builds the content of a lead's "more actions" popup: a vertical LinearLayout that inflates its
 * rows into itself, shows or hides some rows from constructor flags, and sends each row tap to a
 * MoreActionsListener after dismissing the PopupWindow. The secondary constructor accepts a
 * LeadDetailsMoreActionsPresenter instead and wraps it in a MoreActionsListener that forwards each
 * callback to the presenter's matching handler. The popup is passed in rather than created here,
 * so the caller owns showing it and this view only closes it.
 */
package com.norrino.pros.leaddetails.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.norrino.pros.databinding.LeadDetailsMoreActionsBinding
import com.norrino.pros.utilities.kotlinextensions.dpToPx
import com.norrino.pros.utilities.kotlinextensions.setHiddenIf
import com.norrino.pros.utilities.kotlinextensions.setVisibilityByCondition

/**
 * listener and popup are kept as properties because the click handlers and passToListener use them
 * after construction; the three Boolean flags are read once, in init.
 */
class LeadDetailsMoreActionsView(
    context: Context, showRequestCredit: Boolean, showAddToContacts: Boolean,
    shouldHideEmail: Boolean, private val listener: MoreActionsListener,
    private val popup: PopupWindow
) : LinearLayout(context) {
    /**
     * LeadDetailsActivity2's handler: its presenter takes the menu button and each popup option.
     */
    interface LeadDetailsMoreActionsPresenter {
        fun onMoreActionsClicked()
        fun onMoreActionsEmailClicked()
        fun onMoreActionsAddToCalendarClicked()
        fun onMoreActionsRequestCreditClicked()
        fun onMoreActionsAddToContactsClicked()
        fun onMoreActionsAddNoteClicked()
        fun onMoreActionsRequestReviewClicked()
        fun onMoreActionsRequestPaymentClicked()
    }

    /**
     * LeadDetailsActivity2's form: each option goes to the presenter's matching handler. The
     * popup's layout has no request-payment row, so showMenuItemRequestPayment shows nothing.
     */
    constructor(
        context: Context, showMenuItemRequestCredit: Boolean, showMenuItemAddToContacts: Boolean,
        showMenuItemRequestPayment: Boolean, shouldHideEmail: Boolean,
        viewActionListener: LeadDetailsMoreActionsPresenter, popup: PopupWindow
    ) : this(context, showMenuItemRequestCredit, showMenuItemAddToContacts, shouldHideEmail,
        object : MoreActionsListener {
            override fun onAddToContacts() = viewActionListener.onMoreActionsAddToContactsClicked()
            override fun onRequestReview() = viewActionListener.onMoreActionsRequestReviewClicked()
            // onOptionSelected has no presenter counterpart, so this adapter does nothing for it.
            override fun onOptionSelected() = Unit
            override fun onEmail() = viewActionListener.onMoreActionsEmailClicked()
            override fun onAddToCalendar() = viewActionListener.onMoreActionsAddToCalendarClicked()
            override fun onRequestCredit() = viewActionListener.onMoreActionsRequestCreditClicked()
            override fun onAddNote() = viewActionListener.onMoreActionsAddNoteClicked()
        }, popup)

    interface MoreActionsListener {
        fun onAddToContacts()
        fun onRequestReview()
        fun onOptionSelected()
        fun onEmail()
        fun onAddToCalendar()
        fun onRequestCredit()
        fun onAddNote()
    }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in source
     * order, so moving init above this line would read binding before it is set. Passing this as
     * the parent attaches the inflated rows directly to this layout.
     */
    val binding: LeadDetailsMoreActionsBinding = LeadDetailsMoreActionsBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        orientation = VERTICAL
        minimumWidth = dpToPx(230)

        // Request credit and add-to-contacts take show flags while email takes a hide flag, so a
        // true argument has the opposite effect for email; the calendar, review and note rows have
        // no flag here.
        binding.moreActionsRequestCredit.setVisibilityByCondition(showRequestCredit)
        binding.moreActionsAddToContacts.setVisibilityByCondition(showAddToContacts)
        binding.moreActionsEmail.setHiddenIf(shouldHideEmail)

        // Every row handler dismisses the popup before notifying the listener, so the popup is
        // already closing when the listener's action starts.
        binding.moreActionsAddToCalendar.setOnClickListener {
            popup.dismiss()
            listener.onAddToCalendar()
        }

        binding.moreActionsRequestReview.setOnClickListener {
            popup.dismiss()
            listener.onRequestReview()
        }

        binding.moreActionsEmail.setOnClickListener {
            popup.dismiss()
            listener.onEmail()
        }

        binding.moreActionsRequestCredit.setOnClickListener {
            popup.dismiss()
            listener.onRequestCredit()
        }

        binding.moreActionsAddToContacts.setOnClickListener {
            popup.dismiss()
            listener.onAddToContacts()
        }

        binding.moreActionsAddNote.setOnClickListener {
            popup.dismiss()
            listener.onAddNote()
        }
    }

    /**
     * Keeps the same dismiss-then-act order as the row handlers, for an action the caller supplies
     * instead of a listener method.
     */
    fun passToListener(callback: () -> Unit) {
        popup.dismiss()
        callback()
    }
}
