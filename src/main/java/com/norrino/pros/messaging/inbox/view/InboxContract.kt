/*
 * Pairs the inbox view and presenter on the bottom-nav contracts, adding only the compose-message
 * feature check.
 */
package com.norrino.pros.messaging.inbox.view

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface InboxContract {

    interface View : BottomNavView
    interface Presenter : BottomNavPresenter<View> {
        fun isComposeNewMessageEnabled(): Boolean
    }
}
