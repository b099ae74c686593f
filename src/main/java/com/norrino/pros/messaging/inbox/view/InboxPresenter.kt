/*
 * Inbox presenter built on the shared bottom-nav presenter. It reports the messages tab as its
 * bottom-nav item and passes the compose-message check to the inherited spInfoManager.
 */
package com.norrino.pros.messaging.inbox.view

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory

internal class InboxPresenter(
    managerFactory: ManagerFactory,
    schedulerProvider: SchedulerProvider,
) : BaseBottomNavPresenter<InboxContract.View>(managerFactory, schedulerProvider),
    InboxContract.Presenter {
    override val bottomNavItemId: Int
        get() = R.id.action_messages

    override fun isComposeNewMessageEnabled(): Boolean =
        spInfoManager.isComposeNewMessageEnabled()
}
