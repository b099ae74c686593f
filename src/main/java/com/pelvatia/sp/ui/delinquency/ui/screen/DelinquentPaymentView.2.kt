package com.pelvatia.sp.ui.delinquency.ui.screen

import android.content.res.Resources
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.formatDelinquencyDescriptionText
import com.pelvatia.sp.ui.delinquency.formatNewContactsText
import com.pelvatia.sp.ui.delinquency.getDaysBeforeLockout
import com.pelvatia.sp.ui.delinquency.isLockedOut

fun toDelinquentPaymentViewModel(
    resources: Resources
): (AppState) -> DelinquentPaymentViewModel = { appState ->

    val reviewCount = appState.unreadCounts.reviewsUnreadCount
    val contactCount = appState.unreadCounts.run {
        dealsUnreadCount + messagesUnreadCount + quoteRequestsUnreadCount
    }

    val sp = appState.session.sp
    DelinquentPaymentViewModel(
        daysRemaining = sp?.getDaysBeforeLockout() ?: 0,
        newReviews = reviewCount,
        newContacts = contactCount,
        unreadBoxVisibility = ((reviewCount + contactCount) > 0).visibleIfTrue(),
        spToolbarVisibility = (sp?.isLockedOut() ?: false).visibleIfTrue(),
        plainToolbarVisibility = (sp?.isLockedOut()?.not() ?: false).visibleIfTrue(),
        logoutButtonVisibility = (sp?.isLockedOut() ?: false).visibleIfTrue(),
        delinquencyDescriptionText = formatDelinquencyDescriptionText(resources, sp?.getDaysBeforeLockout() ?: 0),
        newContactsText = formatNewContactsText(resources, contactCount.toInt(), reviewCount.toInt()),
        sbaLoanBannerVisibility = appState.featureFlagsState.mobileFlags.contains("sbaLoanBannerAndroid").visibleIfTrue()
    )
}
