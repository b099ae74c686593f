/*
 * Presenter contract that turns a possibly null route string into navigation on a RoutingView.
 */
package com.norrino.pros.deeplink.mvp

import com.norrino.pros.mvp.MvpPresenter

interface RoutingPresenter : MvpPresenter<RoutingView> {
    fun navigate(routeString: String?)
}
