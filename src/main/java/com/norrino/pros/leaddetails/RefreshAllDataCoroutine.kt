package com.norrino.pros.leaddetails

import com.norrino.pros.data.isWinJobs

import io.reactivex.Observable

import timber.log.Timber

internal class RefreshAllDataCoroutine(
    private val presenter: LeadDetailsPresenter2.Default,
    private val scrollToTop: Boolean
) {
    /**
     * Any exception thrown before the subscription is set up ends in onFailure, which hides
     * loading and offers a retry.
     */
    suspend fun run() = runCatching {
        presenter.view?.showLoading()
        presenter.view?.disableToolbarItems()

        // Must finish first, because every later step reads leadData.
        presenter.leadData = presenter.io(RefreshAllDataLoadLead(presenter))

        presenter.isWinJobs = presenter.leadData.lead.isWinJobs()
        // logWinJobs is cleared after logging, so later refreshes don't log the event again.
        if (presenter.isWinJobs && presenter.pushTemplateId != null && presenter.logWinJobs) {
            presenter.logWinJobsEvent()
            presenter.logWinJobs = false
        }

        presenter.markLeadAsViewed()

        // A null name becomes empty, so a single missing name leaves a leading or trailing space.
        presenter.view?.setTitle("${(presenter.leadData.lead.consumerFirstName.orEmpty()).capitalize()} ${(presenter.leadData.lead.consumerLastName.orEmpty()).capitalize()}")

        presenter.leadData.apply {
            // Data not loaded from the API shows the outdated-info message.
            if (this.loadedFromApi()) {
                presenter.view?.hideOutdatedInfoMessage()
            } else {
                presenter.view?.showOutdatedInfoMessage()
            }
        }

        presenter.determineWhichMenuItemsToShow()
        presenter.determineWhichBottomSheetToShow()
        presenter.view?.enableToolbarItems()

        // Each section stream subscribes on the IO scheduler, so combineLatest doesn't load them
        // on the calling thread.
        val firstBannerSection = presenter.firstBannerSection
            .subscribeOn(presenter.schedulerProvider.io())
        val secondBannerSection = presenter.secondBannerSection
            .subscribeOn(presenter.schedulerProvider.io())
        val followUpReminderSection = presenter.followUpReminderSection
            .subscribeOn(presenter.schedulerProvider.io())
        val appointmentReminderSection = presenter.appointmentReminderSection
            .subscribeOn(presenter.schedulerProvider.io())
        val jobRequestPaymentSection = presenter.jobRequestPaymentSection
            .subscribeOn(presenter.schedulerProvider.io())
        val chatSection = presenter.chatSection
            .subscribeOn(presenter.schedulerProvider.io())
        val notesSection = presenter.notesSection
            .subscribeOn(presenter.schedulerProvider.io())
        val historySection = presenter.historySection
            .subscribeOn(presenter.schedulerProvider.io())
        // refreshLeadInfoSection feeds asyncInfoSection, which is one of the sources combined
        // below.
        presenter.refreshLeadInfoSection()
        presenter.refreshPaymentsSection()

        // combineLatest emits only after all ten sources have emitted once, and each later
        // emission re-renders. The subscription is passed to presenter.dispose.
        presenter.dispose(Observable.combineLatest(
            listOf(
                firstBannerSection,
                secondBannerSection,
                followUpReminderSection,
                appointmentReminderSection,
                jobRequestPaymentSection,
                chatSection,
                presenter.asyncInfoSection,
                presenter.asyncPaymentsSection,
                notesSection,
                historySection
            ),
            RefreshAllDataSections
        )
            .observeOn(presenter.schedulerProvider.ui())
            .subscribe(RefreshAllDataRender(presenter, scrollToTop))
        )
    }.onFailure {
        Timber.e(it, "Error loading lead")
        presenter.view?.hideLoading()
        presenter.view?.showRetryRefreshDialog(RefreshAllDataRetry(presenter))
    }
}
