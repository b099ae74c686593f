/*
 * Saves a mobile number from the add-number screen. It either reuses a stored contact entry that
 * already holds the number or assigns a new one. onViewCreated must run first, because it stores
 * the list that onSaveClicked searches and updates. Both paths run their request on the io
 * scheduler, come back on the ui scheduler, and end in completed. completed then hands the list
 * back (onboarding) or moves on to the update screen.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.PhoneNumberUtility
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DefaultConfirmContactInfoAddNumberViewPresenter(
    private val spInfoManager: SpInfoManager,
    private val view: ConfirmContactInfoAddNumberView,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val isFromOnboarding: Boolean = false
) : ConfirmContactInfoAddNumberViewPresenter {
    /**
     * Set only by onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException. It is replaced, not mutated, when a number is added.
     */
    lateinit var contactInfos: List<SpContactInfoDTO>
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onViewCreated(contactInfos: List<SpContactInfoDTO>) {
        eventLogger.onPageView(if (isFromOnboarding) "Onboarding Add Number" else "Basic Add Number")
        this.contactInfos = contactInfos
    }

    override fun onSaveClicked(phoneNumber: String) {
        view.showLoadingDialog()
        eventLogger.event(if (isFromOnboarding) "Onboarding Add Mobile Number: Save" else "Basic Add Number: Save")

        // The input is compared only after non-digits are removed and it passes through
        // stripLeadingOne, so "(555) 123-4567" can match a stored digit-only address. Only the
        // first match is used.
        val contactInfoToReplace = contactInfos.firstOrNull {
            it.contactAddress == PhoneNumberUtility.stripLeadingOne(PhoneNumberValidator.stripNonDigits(phoneNumber))
        }

        contactInfoToReplace?.apply {
            // An entry already used for leads needs no request, so the flow completes at once.
            if (!useForLead) {
                disposables.add(spInfoManager.enableSms(this)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        useForLead = true
                        completed()
                    }, {
                        Timber.e(it)
                        completed()
                    }))
            } else {
                completed()
            }
        } ?: kotlin.run {
            disposables.add(spInfoManager.assignSms(phoneNumber)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    contactInfos = contactInfos + it
                    completed()
                }, {
                    Timber.e(it)
                    view.dismissLoadingDialog()
                }))
        }
    }

    private fun completed() {
        view.dismissLoadingDialog()
        if (isFromOnboarding) {
            view.returnDataAndFinish(contactInfos)
        } else {
            view.finish()
            view.launchConfirmContactInfoUpdateActivity(contactInfos)
        }
    }
}
