/*
 * Drives the update screen. On attach it logs a page view and shows the contact list it was built
 * with. It turns each user action into event logging, SMS enable or disable requests through
 * spInfoManager, and persistence calls. A toggle updates the shared DTO's useForLead at once and
 * rolls it back if the request fails. Done stores the dismissed state and the confirmed user
 * attribute before sending the view to the lead pipeline.
 */
package com.norrino.pros.confirmcontactinfo.update

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.confirmcontactinfo.manager.ConfirmContactInfoPersistenceHelper
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.CoroutineProvider

class DefaultConfirmContactInfoUpdatePresenter(
    schedulerProvider: SchedulerProvider,
    coroutineProvider: CoroutineProvider,
    private val infos: List<SpContactInfoDTO>,
    private val eventLogger: EventLogger,
    private val spInfoManager: SpInfoManager,
    private val persistenceHelper: ConfirmContactInfoPersistenceHelper,
    private val isFromOnboarding: Boolean
) : BasePresenter<ConfirmContactInfoUpdateView>(schedulerProvider, coroutineProvider), ConfirmContactInfoUpdatePresenter {

    override fun attachView(mvpView: ConfirmContactInfoUpdateView) {
        super.attachView(mvpView)

        eventLogger.onPageView("Modify Mobile Number")

        view?.setItems(infos)
    }

    override fun onAddNumberClicked() {
        eventLogger.event("Modify Mobile Number: Add Number")

        // infos is the list given at construction, and numbers added through onNumberAdded reach
        // only the view, not this list.
        view?.launchAddNumberActivity(infos)
    }

    override fun onNumberAdded(number: String) {
        persistenceHelper
            .createContactInfo(number)
            .let { view?.addItem(it) }
    }

    override fun onCheckedChanged(contactInfo: SpContactInfoDTO, checked: Boolean) {
        // The event name depends on both flags; for example, isFromOnboarding false with checked
        // true logs the Modify Mobile Number toggle-on event.
        eventLogger.event(
            when {
                isFromOnboarding && checked -> "Onboarding Contact Info: Toggle Number On"
                isFromOnboarding && !checked -> "Onboarding Contact Info: Toggle Number Off"
                checked -> "Modify Mobile Number: Toggle Number On"
                else -> "Modify Mobile Number: Toggle Number Off"
            }
        )

        // The request runs on the io scheduler. A failure restores the previous flag value, and
        // onErrorComplete then turns it into a completion.
        when (checked) {
            // Because errors arrive through observeOn(ui), doOnError runs after the assignment at
            // the end of this method, so that assignment does not overwrite the rollback.
            true -> spInfoManager.enableSms(contactInfo)
            else -> spInfoManager.disableSms(contactInfo)
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnError { contactInfo.useForLead = !checked }
            .onErrorComplete()
            .subscribe()
            .let { disposables.add(it) }

        // Set straight away and restored if the request fails. This changes the shared DTO instance
        // the adapter row was bound to.
        contactInfo.useForLead = checked
    }

    override fun onDoneClicked() {
        eventLogger.event("Modify Mobile Number: Done")

        persistenceHelper.saveDismissedState()
        persistenceHelper.saveConfirmedUserAttribute()

        view?.goToLeadPipeline()
    }
}
