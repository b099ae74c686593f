/*
 * Holds one immutable snapshot of the lead details screen and derives contact-display flags from
 * it. The raw contact fields (email, phone, masking state, isNorthStar, isContactInfoExpanded)
 * feed the computed getters, which recompute on each read. To change what is shown, create a new
 * copy; there is no mutable state. The visibility and chevron fields are plain Int values carried
 * through unchanged.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.ui.leads.LeadAddress
import com.pelvatia.sp.ui.leads.QnAResponse

data class LeadDetailsViewModel(
    val name: String,
    val address: LeadAddress?,
    val leadStatus: String,
    val leadType: Int,
    val leadCategoryName: String,
    val leadCustomerEmail: String?,
    val leadCustomerPhoneNumber: String?,
    val isMaskedPhone: Boolean,
    val isMaskedPhoneActive: Boolean,
    val leadNotes: String,
    val spNotes: String,
    val messageButtonEnabled: Boolean,
    val progressVisibility: Int,
    val dateTime: String,
    val busMgmtToolsVisibility: Int,
    val videoCallVisibility: Int,
    val leadQualityCardVisibility: Int,
    val dividerLeadNotesSectionVisibility: Int,
    val isContactInfoExpanded: Boolean,
    val projectDetailsVisibility: Int,
    val questionsAndAnswers: List<QnAResponse>,
    val moreProjectDetailsText: String,
    val moreProjectDetailsChevron: Int,
    val moreProjectDetailsVisibility: Int,
    val bmtVisibility: Int,
    val projectDetailsRecyclerViewState: RecyclerViewState,
    val isNorthStar: Boolean
) {
    /**
     * An email counts only when it is non-empty and isNorthStar is false. A North Star lead with
     * an email still yields false, which hides displayEmail and can make displayContactInfo false.
     */
    val hasEmail: Boolean
        get() = leadCustomerEmail.isNullOrEmpty().not() && isNorthStar.not()

    val hasPhoneNumber: Boolean
        get() = leadCustomerPhoneNumber.isNullOrEmpty().not()

    val displayEmail: Boolean
        get() = isContactInfoExpanded && hasEmail

    val displayPhone: Boolean
        get() = isContactInfoExpanded && hasPhoneNumber

    /**
     * Texting is offered only for an unmasked number, whatever its active state.
     */
    val displayTextOption: Boolean
        get() = hasPhoneNumber && isMaskedPhone.not()

    val displayContactInfo: Boolean
        get() = hasEmail || hasPhoneNumber

    /**
     * True only for a present masked number that is no longer active. An unmasked number never
     * expires.
     */
    val expired: Boolean
        get() = hasPhoneNumber && isMaskedPhone && isMaskedPhoneActive.not()

    /**
     * For a present masked number this is the opposite of expired. With no phone number, both this
     * and expired return false.
     */
    fun isPhoneActive(): Boolean {
        val phoneStillActive = when (isMaskedPhone) {
            true -> isMaskedPhoneActive
            else -> true // non-masked numbers will always be active if they exist
        }
        return hasPhoneNumber && phoneStillActive
    }
}
