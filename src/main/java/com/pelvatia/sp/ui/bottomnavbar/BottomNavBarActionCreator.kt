/*
 * Supplies the bottom bar's one action, the user-agreement check, which it takes unchanged from
 * the accept-user-agreement action creator.
 */
package com.pelvatia.sp.ui.bottomnavbar

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class BottomNavBarActionCreator @Inject constructor(
    private val acceptUserAgreementScreenActionCreator: AcceptUserAgreementScreenActionCreator,
    private val analytics: ALAnalytics
) {
    /** Opens the user agreement when an agreement is still unsigned. */
    fun showUserAgreementIfNeeded() = acceptUserAgreementScreenActionCreator.toAcceptUserAgreementScreenIfNeeded()
}
