/*
 * Names every outcome a set-password flow can signal: logout variants, a root message, readiness
 * and navigation targets. Only NavigateToSetPassword and NavigateTo carry data. The others are
 * data objects with no fields. Since the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.norrino.pros.deeplink.events

import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.spinfomanager.model.SpLoginDTO

sealed class SetPasswordEvents {
    data object LogOut: SetPasswordEvents()
    data object LogOutUnauthorized: SetPasswordEvents()
    data object LogOutInvalid: SetPasswordEvents()
    data object LogOutInvalidPermissions: SetPasswordEvents()
    data object ShowRootMessage: SetPasswordEvents()
    data object NavigateToHome: SetPasswordEvents()
    data object NavigateToBusinessList : SetPasswordEvents()

    data object NavigateToBusinessListNoAccess : SetPasswordEvents()
    data object NavigateToAppMaintenance: SetPasswordEvents()
    data object NavigateToLogIn: SetPasswordEvents()
    data class NavigateToSetPassword(val tempLogin: SpLoginDTO): SetPasswordEvents()
    data object ReadyToNavigate : SetPasswordEvents()
    data class NavigateTo(val target: DeepLinkRouter.DeepLinkTarget) : SetPasswordEvents()
}
