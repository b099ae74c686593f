/*
 * Drives the screen for one app message, known only by its id and type code. attachView logs a
 * page view, sets which buttons show and sets the secondary label. Each click handler then logs an
 * event and either records the message as read through AppMessageManager or stores a
 * remind-me-later record, before closing the screen or leaving it via the view. The back key
 * reuses the secondary button path, which falls through to dismissClicked for every type except
 * suggested updates.
 */
package com.norrino.pros.appmessage

import com.norrino.pros.R
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.library.utils.SchedulerProvider
import org.joda.time.DateTime

interface AppMessagePresenter : MvpPresenter<AppMessageView> {
    fun primaryButtonClicked()
    fun secondaryButtonClicked()
    fun dismissClicked()
    fun onBackPressed()

    class Default(
        schedulerProvider: SchedulerProvider,
        coroutineProvider: CoroutineProvider,
        private val managerFactory: ManagerFactory,
        private val resourceProvider: ContextResourceProvider,
        private val messageId: Int,
        private val messageTypeId: Int
    ) : BasePresenter<AppMessageView>(schedulerProvider, coroutineProvider), AppMessagePresenter {

        override fun attachView(mvpView: AppMessageView) {
            super.attachView(mvpView)
            // Unknown type codes log a page view with an empty name.
            managerFactory.eventLogger.onPageView(when (messageTypeId) {
                AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE -> "Forced Update App Message"
                AppMessageManager.MESSAGE_TYPE_SUGGESTED_UPDATE -> "Suggested Update App Message"
                AppMessageManager.MESSAGE_TYPE_INFO_NEW_FEATURES -> "New Feature App Message"
                AppMessageManager.MESSAGE_TYPE_INFO_GENERAL -> "General App Message"
                else -> ""
            })
            // A forced update shows only the primary button; a suggested update shows all three;
            // the two info types show dismiss and a secondary button labelled dismiss.
            view?.toggleDismissButtonVisible(messageTypeId != AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE)
            view?.togglePrimaryButtonVisible(messageTypeId == AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE || messageTypeId == AppMessageManager.MESSAGE_TYPE_SUGGESTED_UPDATE)
            view?.toggleSecondaryButtonVisible(messageTypeId != AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE)

            view?.setSecondaryButtonText(resourceProvider.getString(
                if (messageTypeId == AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE
                    || messageTypeId == AppMessageManager.MESSAGE_TYPE_SUGGESTED_UPDATE) R.string.remind_me_later
                else R.string.dismiss)
            )
        }

        override fun onBackPressed() {
            // Back does nothing on a forced update, leaving the primary button as the only way on.
            if (messageTypeId != AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE)
                secondaryButtonClicked()
        }

        // Update now.
        override fun primaryButtonClicked() {
            // Only non-forced messages are recorded as read, matching saveReadMessage. The
            // AppMessage is built with just the two fields that method reads.
            if (messageTypeId == AppMessageManager.MESSAGE_TYPE_FORCED_UPDATE)
                managerFactory.eventLogger.event("Forced Update App Message: Update Now")
            else {
                managerFactory.eventLogger.event("Suggested Update App Message: Update Now")
                val messageToSave = AppMessage()
                messageToSave.id = messageId
                messageToSave.typeId = messageTypeId
                managerFactory.appMessageManager.saveReadMessage(messageToSave)
            }
            view?.navigateToPlayStore()
        }

        override fun secondaryButtonClicked() {
            // Putting off a suggested update writes the id and current time that showNextMessage
            // compares against, without recording the message as read. Other types treat this
            // button as dismiss.
            if (messageTypeId == AppMessageManager.MESSAGE_TYPE_SUGGESTED_UPDATE) {
                managerFactory.eventLogger.event("Suggested Update App Message: Remind Me Later")

                managerFactory.appKeyValueStore.put(AppMessageManager.REMIND_ME_LATER_LAST_MESSAGE_ID, messageId)
                managerFactory.appKeyValueStore.put(AppMessageManager.REMIND_ME_LATER_LAST_MESSAGE_TIMESTAMP, DateTime.now().millis)

                view?.dismissMessage()
            } else
                dismissClicked()
        }

        override fun dismissClicked() {
            when (messageTypeId) {
                AppMessageManager.MESSAGE_TYPE_INFO_GENERAL ->
                    managerFactory.eventLogger.event("General App Message: Dismiss")
                AppMessageManager.MESSAGE_TYPE_INFO_NEW_FEATURES ->
                    managerFactory.eventLogger.event("New Feature App Message: Dismiss")
                AppMessageManager.MESSAGE_TYPE_SUGGESTED_UPDATE ->
                    managerFactory.eventLogger.event("Suggested Update App Message: Dismiss")
            }

            // A forced update reaching here logs no event, and saveReadMessage ignores it.
            managerFactory.appMessageManager.saveReadMessage(AppMessage(messageId, messageTypeId))
            view?.dismissMessage()
        }
    }
}
