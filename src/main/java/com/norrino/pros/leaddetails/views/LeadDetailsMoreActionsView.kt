package com.norrino.pros.leaddetails.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.norrino.pros.databinding.LeadDetailsMoreActionsBinding
import com.norrino.pros.utilities.kotlinextensions.dpToPx
import com.norrino.pros.utilities.kotlinextensions.setHiddenIf
import com.norrino.pros.utilities.kotlinextensions.setVisibilityByCondition

class LeadDetailsMoreActionsView(
    context: Context, showRequestCredit: Boolean, showAddToContacts: Boolean,
    shouldHideEmail: Boolean, private val listener: MoreActionsListener,
    private val popup: PopupWindow
) : LinearLayout(context) {
    interface MoreActionsListener {
        fun onAddToContacts()
        fun onRequestReview()
        fun onOptionSelected()
        fun onEmail()
        fun onAddToCalendar()
        fun onRequestCredit()
        fun onAddNote()
    }

    val binding: LeadDetailsMoreActionsBinding = LeadDetailsMoreActionsBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        orientation = VERTICAL
        minimumWidth = dpToPx(230)

        // setVisibilityByCondition takes true to show, while setHiddenIf takes true to hide. The
        // email flag therefore has the opposite sense of the other two flags.
        binding.moreActionsRequestCredit.setVisibilityByCondition(showRequestCredit)
        binding.moreActionsAddToContacts.setVisibilityByCondition(showAddToContacts)
        binding.moreActionsEmail.setHiddenIf(shouldHideEmail)

        binding.moreActionsAddToCalendar.setOnClickListener {
            // The popup is dismissed first so it is already closed when the listener acts, for
            // example when it opens another screen or dialog.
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
     * Uses the same dismiss-then-act order as the built-in options, for callers wiring their own
     * actions to this popup.
     */
    fun passToListener(callback: () -> Unit) {
        popup.dismiss()
        callback()
    }
}
