package com.norrino.pros.messaging.inbox.view

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter

internal class InboxPresenter : BaseBottomNavPresenter<InboxContract.View>(),
    InboxContract.Presenter {
    /**
     * Marks messages as the selected bottom navigation tab.
     */
    override val bottomNavItemId: Int
        get() = R.id.action_messages

    /**
     * Read from spInfoManager on every call, not cached.
     */
    override fun isComposeNewMessageEnabled(): Boolean =
        spInfoManager.isComposeNewMessageEnabled()
}
