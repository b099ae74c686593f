/*
 * Sealed model of help screen rows; the base class keeps each title resource, and subtypes add
 * callbacks, an icon color or flags.
 */
package com.norrino.pros.settings.help.subscreens

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Each subtype passes its own title here, so screenTitle always equals title.
 */
sealed class HelpScreenItem(@StringRes val screenTitle: Int) {

    data class RequestCredit(@StringRes val title: Int, val shouldShowCreditRequest: Boolean) :
        HelpScreenItem(title)

    /**
     * Equality and hashCode include onClick, which compares by reference, so items rebuilt with
     * new lambda instances are unequal.
     */
    data class Billing(@StringRes val title: Int, val onClick: () -> Unit) : HelpScreenItem(title)

    data class PauseLeads(
        @StringRes val title: Int,
        @ColorRes val iconColor: Int,
        val onClick: () -> Unit
    ) :
        HelpScreenItem(title)

    data class AdjustMembership(@StringRes val title: Int) : HelpScreenItem(title)

    data class ReportBug(
        @StringRes val title: Int,
        val isCustomerSupportVisible: Boolean,
        val onClick: () -> Unit
    ) : HelpScreenItem(title)

    data class RequestFeature(
        @StringRes val title: Int,
        val isCustomerSupportVisible: Boolean,
        val onClick: () -> Unit
    ) : HelpScreenItem(title)

    data class Other(@StringRes val title: Int, val onClick: () -> Unit) : HelpScreenItem(title)
}
