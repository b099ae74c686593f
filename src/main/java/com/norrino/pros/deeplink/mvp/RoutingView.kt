/*
 * Callbacks a routing presenter calls on its view. Each one sends the user to a single destination
 * screen, shows a notice or the API hosts, signals readiness, or ends the session through one of
 * three log-out variants.
 */
package com.norrino.pros.deeplink.mvp

import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import java.net.URI

interface RoutingView : MvpView {
    fun showRootMessage()
    fun navigateToHome()
    fun navigateToBrowser(route: URI)
    fun navigateToLogIn()
    fun navigateToValuePropositionLogIn()
    fun navigateToAppMaintenance()
    fun navigateToSetPassword(tempLogin: SpLoginDTO)
    fun navigateToLeadPipeline()
    fun readyToNavigate()
    fun showApiHosts()
    fun logOutInvalid()
    fun logOut()
    fun logOutUnauthorized()
    fun navigateTo(target: DeepLinkRouter.DeepLinkTarget)
}
