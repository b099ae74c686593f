/*
 * Fills the pending job opportunity screen from the lead and lets the user send an intro message
 * tied to the lead token. attachView sets the name, task, location and intro area, then may ask to
 * add the zip to coverage. When the intro feature's test group allows it, the intro shows either
 * the lead's existing message or the fetched default. Sending can also save the text as the new
 * default without blocking the send. The class doubles as the ZipPrompter that the zip prompt
 * manager calls back into.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.opportunityleads.manager.OppLeadMessagingManager
import com.norrino.pros.opportunityleads.manager.ZipPromptManager
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

internal class DefaultOppLeadPendingPresenter(
        schedulerProvider: SchedulerProvider,
        private val lead: OpportunityLeadDTO,
        private val leadToken: String,
        private val eventLogger: EventLogger,
        private val oppLeadMessagingManager: OppLeadMessagingManager,
        private val testManager: ABTestManager,
        private val testSettings: TestSettings,
        private val zipPromptManager: ZipPromptManager
) : BasePresenter<OppLeadPendingView>(schedulerProvider), OppLeadPendingPresenter, ZipPromptManager.ZipPrompter {

    companion object {
        /**
         * Shared cap for the character counter and the intro input's maximum length.
         */
        private const val MAX_MSG_LENGTH = 255
    }

    override fun attachView(mvpView: OppLeadPendingView) {
        super.attachView(mvpView)

        setConsumerName()
        setTaskDescription()
        setLocation()
        setUpIntroMessage()
        promptZipCoverage()
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onSendIntroClicked(message: String, saveAsDefault: Boolean) {
        eventLogger.event("Job Opportunity Pending:Send Intro")
        view?.introInProgress()
        // Saving as default swallows its own errors, so only a failed association can reach
        // introFailed.
        val updateSpIntroCompletable = if (saveAsDefault) {
            oppLeadMessagingManager.updateSpIntro(message)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

                    // if not successful, complete right away so the message is still sent.
                    .onErrorComplete()
        } else {
            Completable.complete()
        }

        val associateMessageWithLeadCompletable = oppLeadMessagingManager
                .associateMessageWithLead(message, leadToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // mergeDelayError waits for both completables before reporting, so introSent fires only
        // after both finish, and introFailed fires once the association has failed.
        disposables.add(Completable.mergeDelayError(listOf(
                updateSpIntroCompletable,
                associateMessageWithLeadCompletable
        )).observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            view?.introSent(message)
                        },
                        {
                            view?.introFailed()
                        }
                ))
    }

    /**
     * Blank text, such as only spaces, disables both send and save-as-default, while the counter
     * still counts every character.
     */
    override fun afterMessageTextChanged(text: String) {
        view?.updateCharacterCount(text.length, MAX_MSG_LENGTH)
        view?.setUpdateDefaultIntroCheckboxEnabled(text.isNotBlank())
        view?.setSendButtonEnabled(text.isNotBlank())
    }

    private fun setConsumerName() {
        val firstName = lead.conFirstName.orEmpty()
                .capitalize()

        // Only the first character of the last name is kept, e.g. "smith" gives "S"; a null or
        // empty last name gives "".
        val lastInitial = lead.conLastName
                ?.firstOrNull()
                ?.toString()
                .orEmpty()
                .trim()
                .capitalize()

        view?.setConsumerName(firstName, lastInitial)
    }

    private fun setTaskDescription() {
        view?.setTaskDescription(lead.taskDescription ?: "")
    }

    private fun setLocation() {
        val location = lead.run {
            val city = conCity
            val state = conState.orEmpty()
            val zip = conZip.orEmpty()

            // Trim removes the stray space when either part is empty, e.g. state "TX" with no zip
            // gives "TX", and neither gives "".
            val stateAndZip = "$state $zip".trim()
            Utility.safeCombine(city, stateAndZip, ", ")
        }
        view?.setLocation(location)
    }

    private fun setUpIntroMessage() {
        if (introMessageFeatureEnabled()) {
            view?.setIntroMessageFeatureEnabled(true)
            setMaxIntroLength()
            // A non-blank message already on the lead is shown as sent, and the default intro is
            // not fetched; otherwise the default is loaded.
            lead.potentialLead.spMessage?.takeIf { it.isNotBlank() }
                    ?.let { view?.introSent(it) }
                    ?: getSpIntroMessage()
        } else {
            view?.setIntroMessageFeatureEnabled(false)
        }
    }

    private fun introMessageFeatureEnabled(): Boolean {
        // The forced test setting is passed into the test, and any group except control turns the
        // feature on.
        val override = testSettings.isForceEnabled(TestSetting.OppLeadMessaging)
        val test = testManager.test(ABTest.OppLeadMessaging(override))
        return test.isNotControlGroup
    }

    private fun setMaxIntroLength() {
        view?.setMaxIntroLength(MAX_MSG_LENGTH)
    }

    private fun getSpIntroMessage() {
        // Send and save-as-default stay disabled while the default intro loads; after loading this
        // method only sets the text and hides the overlay.
        view?.showMessageLoadingOverlay()
        view?.setUpdateDefaultIntroCheckboxEnabled(false)
        view?.setSendButtonEnabled(false)

        disposables.add(oppLeadMessagingManager.getSpIntroMessage()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .onErrorReturnItem("") // fall back to an empty message on error
                .subscribe { msg ->
                    view?.setIntroMessage(msg)
                    view?.hideMessageLoadingOverlay()
                })
    }

    private fun promptZipCoverage() {
        val zip = lead.conZip.orEmpty()
        // The prompt runs only for a lead with a non-empty zip that lies outside the service area.
        if (zip.isNotEmpty() && lead.potentialLead.isOutsideServiceArea) {
            zipPromptManager.promptZipCoverage(zip, this)
        }
    }

    /**
     * Subscriptions started by the zip prompt manager are held in this presenter's disposables
     * with its own.
     */
    override fun disposeOf(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * These ZipPrompter callbacks pass the manager's requests straight on to the view.
     */
    override fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit) {
        view?.promptAddZipCoverage(zip, onNegative, onPositive)
    }

    override fun informAddZipSuccess(zip: String) {
        view?.informAddZipSuccess(zip)
    }

    override fun informAddZipFailure() {
        view?.informAddZipFailure()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }
}
