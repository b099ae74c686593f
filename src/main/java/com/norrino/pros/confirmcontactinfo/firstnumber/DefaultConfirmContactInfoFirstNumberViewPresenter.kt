/*
 * Drives the screen that asks the user for a first mobile number. onViewCreated logs the page view
 * and stores the contact list, and it must run before onAddNumberClicked, which reads that
 * lateinit list. Adding a number takes one of three paths: it enables SMS on a matching contact,
 * keeps a match that is already used for leads, or assigns a new number. Each success path ends in
 * completed(). Close, No Thanks and Remind Me Later record a prompt state through the persistence
 * helper and then finish the view.
 */
package com.norrino.pros.confirmcontactinfo.firstnumber

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.PhoneNumberUtility
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DefaultConfirmContactInfoFirstNumberViewPresenter(
    private val spInfoManager: SpInfoManager,
    private val view: ConfirmContactInfoFirstNumberView,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider
) : ConfirmContactInfoFirstNumberViewPresenter {

    /**
     * Holds the enableSms and assignSms subscriptions started by onAddNumberClicked.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by onViewCreated, replaced with a longer list when assignSms succeeds, and handed to the
     * update activity by completed().
     */
    private lateinit var contactInfos: List<SpContactInfoDTO>

    /**
     * ------------------------------------------------
     *
     *
     * LIFECYCLE METHODS
     *
     * ------------------------------------------------
     */
    override fun onViewCreated(contactInfos: List<SpContactInfoDTO>) {
        eventLogger.onPageView("Add First Mobile Number")
        this.contactInfos = contactInfos
    }

    /**
     * ------------------------------------------------
     *
     *
     * CALLBACK METHODS
     *
     * ------------------------------------------------
     */
    override fun onCloseClicked() {
        // Closing is recorded the same way as No Thanks: the dismissed state, which
        // ConfirmContactInfoHelper turns into a month-based reprompt delay.
        eventLogger.event("Add First Mobile Number: Close")
            .let {
                ManagerFactory.getInstance()
                    .confirmContactInfoPersistenceHelper
                    .saveDismissedState()
                view.finish()
            }
    }

    override fun onAddNumberClicked(phoneNumber: String) {
        view.showLoadingDialog()
        eventLogger.event("Add First Mobile Number: Add This Number")
        // The typed number goes through stripNonDigits and then stripLeadingOne before it is
        // compared with each contactAddress; find returns the first match or null.
        val matchingContactInfo = contactInfos.find {
            it.contactAddress == PhoneNumberUtility.stripLeadingOne(PhoneNumberValidator.stripNonDigits(phoneNumber))
        }
        matchingContactInfo?.let {
            // A matched contact already used for leads needs no server call and goes straight to
            // completed().
            if (!matchingContactInfo.useForLead) {
                disposables.add(
                    spInfoManager.enableSms(matchingContactInfo)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // The local flag changes only after the server call succeeds, so the
                            // list handed to the update activity reflects the result.
                            matchingContactInfo.useForLead = true
                            completed()
                        }) {
                            // On failure the flow still completes, launching the update activity
                            // with this contact's flag left false.
                            Timber.e(it)
                            completed()
                        }
                )
            } else {
                completed()
            }
        } ?: run {
            // With no match, the raw, unnormalized phoneNumber is sent to assignSms, and the
            // returned contact is appended to the list.
            disposables.add(
                spInfoManager.assignSms(phoneNumber)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        contactInfos = contactInfos.plus(response)
                        completed()
                    }) {
                        // Unlike the enableSms failure path, a failed assignment only hides the
                        // loading dialog and keeps the user on this screen.
                        Timber.e(it)
                        view.dismissLoadingDialog()
                    }
            )
        }
    }

    /**
     * Shared end of the add paths: it hides the dialog shown at the start of onAddNumberClicked
     * and opens the update screen with the current list.
     */
    fun completed() {
        view.dismissLoadingDialog()
        view.launchUpdateActivity(contactInfos)
    }

    /**
     * Stores the remind-me mode, which ConfirmContactInfoHelper turns into a day-based delay, and
     * then closes the screen.
     */
    override fun onRemindMeLaterClicked() {
        eventLogger.event("Add First Mobile Number: Remind Me Later")
            .let {
                ManagerFactory.getInstance()
                    .confirmContactInfoPersistenceHelper
                    .saveRemindMeLaterState()
                view.finish()
            }
    }

    override fun onNoThanksClicked() {
        eventLogger.event("Add First Mobile Number: No Thanks")
            .let {
                ManagerFactory.getInstance()
                    .confirmContactInfoPersistenceHelper
                    .saveDismissedState()
                view.finish()
            }
    }
}
