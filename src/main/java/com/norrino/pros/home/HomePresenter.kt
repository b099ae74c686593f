/*
 * Drives the home screen of the bottom-navigation area. When a view attaches, it fills the header,
 * new-leads, reviews and resources sections from the current SP info, picks either the onboarding
 * task card or the welcome section, and starts loading leads. Each Rx stream subscribes on the io
 * scheduler, delivers on the ui scheduler, and is added to the base presenter's disposables. Click
 * handlers log a named event, record a Segment action metric keyed by the SP entity id, and ask
 * the view to navigate. View calls go through the nullable `view`, so they are skipped whenever it
 * is null.
 */
package com.norrino.pros.home

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.home.HomeScreenActionMetric
import com.norrino.pros.analytics.home.HomeScreenDisplayMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.model.SupportLevel
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import com.norrino.pros.utilities.di.ResourceProvider
import timber.log.Timber

/**
 * Contract between the home screen and its presenter; the view forwards user gestures here, and
 * the presenter answers through HomeView methods.
 */
interface HomePresenter : BottomNavPresenter<HomeView> {
    fun onRequestReviewsClicked()
    fun onLearnMoreClicked()
    fun onManageLeadsClicked()
    fun onGetHelpClicked()
    fun onViewAllLeadsClicked()
    fun onLeadClicked(lead: PipelineLead)
    fun loadLeads()
    fun onListScrolled()
    fun recordScreenMetrics(additionalProperties: Map<String, Any>?)
    fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: Map<String, Any>? = null)
    /**
     * spInfoManager, schedulerProvider, disposables, addDisposable, managerFactory and view are
     * not declared here and come from BaseBottomNavPresenter, which receives the first three
     * constructor arguments.
     */
    class Default constructor(
        managerFactory: ManagerFactory,
        scheduler: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val resourceProvider: ResourceProvider,
        private val leadDetailsManager: LeadDetailsManager,
        private val onboardingManager: OnboardingManager,
        private val eventLogger: EventLogger,
        private val appPropertyManager: AppPropertyManager,
        private val representativeManager: RepresentativeManager,
        private val actionRuleManager: ActionRuleManager,
        private val paymentManager: PaymentManager,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
    ) : BaseBottomNavPresenter<HomeView>(managerFactory, scheduler, coroutines), HomePresenter {

        private var checkedOnboarding: Boolean = true

        // super.attachView runs first so `view` is set before any section is pushed to it; the
        // synchronous sections are filled before the two asynchronous steps (onboarding choice and
        // lead loading) start.
        override fun attachView(mvpView: HomeView) {
            super.attachView(mvpView)
            eventLogger.onPageView("Homepage")
            setUpHeaderSection()
            setUpNewLeadsSection()
            setupReviewsSection()
            setupResourcesSection()
            maybeDisplayOnBoardingTaskFragment()
            loadLeads()
        }

        override val bottomNavItemId: Int
            get() = R.id.action_home

        override fun recordScreenMetrics(additionalProperties: Map<String, Any>?) {
            // Only the presence of the key matters, so {"onboardingCardDisplayed": false} still
            // gives ONBOARDING_DISPLAYED, while a null map or one without the key gives HOME.
            val analyticsScreenLocation = if(additionalProperties?.containsKey("onboardingCardDisplayed") ?: false)
                                                AnalyticsScreenLocation.ONBOARDING_DISPLAYED
                                          else
                                                AnalyticsScreenLocation.HOME
            val event = HomeScreenDisplayMetric(spInfoManager.requireSpInfo().entityId,
                analyticsScreenLocation).apply {
                additionalProperties?.let {
                    // Caller properties are merged into the event's own map, overwriting keys of
                    // the same name; if the event has no map, the extras are dropped.
                    this.properties?.putAll(it)
                }
            }
            segmentAnalyticsLogger.log(event)
        }

        override fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: Map<String, Any>?) {
            val spInfo = spInfoManager.requireSpInfo()
            val event = HomeScreenActionMetric(action, spInfo.entityId).apply {
                additionalProperties?.let {
                    this.properties?.putAll(it)
                }
            }
            segmentAnalyticsLogger.log(event)
        }

        private fun maybeDisplayOnBoardingTaskFragment() {
            // A forced test setting shows the task card directly and bypasses both the app
            // property and the rule evaluator.
            if (managerFactory.testSettings.isForceEnabled(TestSetting.OnBoardingTasksCard)) {
                view?.showOnBoardingTaskFragment()
                view?.hideWelcomeFragment()
            } else {
                // Parse the app property value according to the type of its default value
                val onBoardingProperty = (with(AppProp.OnBoardingCardEnabled) {
                    // firstValue is the raw string from the app property store and may be null.
                    val value = appPropertyManager
                        .getAppProperty(this.component, propName)
                        .firstValue

                    // The final `as Boolean` fallback requires the default to be a Boolean, so the
                    // Boolean branch is the one used. For example, "TRUE" gives true, "yes" gives
                    // false because toBoolean accepts only "true" ignoring case, and a null value
                    // falls through to the default.
                    when (defaultValue) {
                        is Boolean -> value?.toBoolean()
                        is Double -> value?.toDouble()
                        is Long -> value?.toLong()
                        is Int -> value?.toInt()
                        is AppProp.DaysOfWeek -> if (value != null) {
                            // An unmatched string is kept as the raw value rather than becoming
                            // null.
                            AppProp.DaysOfWeek.values()
                                .find { it.stringValue == value } ?: value
                        } else {
                            null
                        }
                        else -> value
                    }
                } as? Boolean) ?: AppProp.OnBoardingCardEnabled.defaultValue as Boolean
                //Check apr first and then show the onboarding card depending on the rule
                if (onBoardingProperty) {
                    // The evaluator picks the variant. VARIANT_ONE swaps the welcome fragment for
                    // the task card, any other variant falls back to the welcome section, and an
                    // error is only logged, so no section change is made.
                    disposables.add(actionRuleManager.onBoardingCardEvaluator
                        .getVariant()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ variant ->
                            when (variant) {
                                TestVariant.VARIANT_ONE -> {
                                    view?.showOnBoardingTaskFragment()
                                    view?.hideWelcomeFragment()
                                }
                                else -> setupWelcomeSection()
                            }
                        }, { t ->
                            Timber.e(t)
                        }))
                }
                else {
                    //When onboarding cards are disabled, make sure to display the welcome section.
                    setupWelcomeSection()
                }
            }
        }

        // Shows or hides the welcome fragment according to the representative's support level. A
        // failed lookup hides it, so a stale welcome card is not left on screen.
        private fun setupWelcomeSection() {
            disposables.add(representativeManager.getRepresentativeInfo()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ representativeInfo ->
                    when (representativeInfo.supportLevel) {
                        // Both F28 levels show the same fragment and differ only in the logged
                        // event name; POST_28 hides it.
                        SupportLevel.F28_WITH_REP -> {
                            eventLogger.event("Home: Onboarding Rep Card F28WithRep Displayed")
                            view?.showWelcomeFragment(representativeInfo)
                        }
                        SupportLevel.F28_NO_REP -> {
                            eventLogger.event("Home: Onboarding Rep Card F28NoRep Displayed")
                            view?.showWelcomeFragment(representativeInfo)

                        }
                        SupportLevel.POST_28 -> {
                            view?.hideWelcomeFragment()
                        }
                    }
                }, {
                    view?.hideWelcomeFragment()
                }))
        }

        // Unlike the other CTA handlers, this one navigates before recording the metric; true is
        // passed straight to navigateToReviews.
        override fun onRequestReviewsClicked() {
            eventLogger.event("Homepage: Request Reviews CTA")
            view?.navigateToReviews(true)
            recordActionMetrics(AnalyticsUserAction.REQUEST_REVIEWS_CLICKED)
        }

        override fun onLearnMoreClicked() {
            eventLogger.event("Homepage: Resources Contact Homeowner Quickly CTA")
            recordActionMetrics(AnalyticsUserAction.HOME_SCREEN_LEARN_MORE_CLICKED)
            view?.navigateToLearnMoreUrl()
        }

        override fun onManageLeadsClicked() {
            eventLogger.event("Homepage: Resources Lead Volume CTA")
            recordActionMetrics(AnalyticsUserAction.HOME_SCREEN_MANAGE_LEADS_CLICKED)
            view?.navigateToManageLeads()
        }

        override fun onGetHelpClicked() {
            eventLogger.event("Homepage: Resources Need Support CTA")
            recordActionMetrics(AnalyticsUserAction.HOME_SCREEN_GET_HELP_CLICKED)
            view?.navigateToHelp()
        }

        override fun onViewAllLeadsClicked() {
            eventLogger.event("Homepage: New Leads View All")
            recordActionMetrics(AnalyticsUserAction.VIEW_ALL_LEADS_CLICKED)
            view?.navigateToUncontactedOnPipeline()
        }

        // The metric carries the lead as context. For lead 42 of consumer 7, the extras are
        // contextEntityType "lead", contextEntityId 42 and consumerId 7.
        override fun onLeadClicked(lead: PipelineLead) {
            eventLogger.event("Homepage: New Leads Contact Homeowner CTA")
            view?.navigateToLead(lead)
            val properties = mutableMapOf<String, Any>()
            properties["contextEntityType"] = "lead"
            properties["contextEntityId"] = lead.leadId
            properties["consumerId"] = lead.consumerId
            recordActionMetrics(AnalyticsUserAction.NEW_LEAD_CLICKED, properties)
        }

        override fun onListScrolled() {
            eventLogger.event("Homepage: New Leads Carousel Scroll")
        }


        // City and state are combined through a string resource with two format arguments; company
        // name, rating and count are passed to the view unchanged.
        private fun setUpHeaderSection() {
            val spInfo = spInfoManager.requireSpInfo()

            // This event is logged each time the header is set up, not in response to a click.
            eventLogger.event("Homepage: Settings CTA")

            view?.setupToolbarSection(spInfo.companyName)
            view?.setupHeaderSection(
                spInfo.companyName,
                resourceProvider.getFormattedString(
                    R.string.sp_company_address_city_state,
                    spInfo.city,
                    spInfo.state
                ),
                spInfo.compositeRating,
                spInfo.ratingCount
            )
        }

        private fun setUpNewLeadsSection() {
            view?.setUpNewLeadsSection()
        }

        private fun setupReviewsSection() {
            val spInfo = spInfoManager.requireSpInfo()

            // Four or more ratings log the has-reviews event; three or fewer, including zero, log
            // the few/no-reviews event. The view receives the same rating data either way.
            if (spInfo.ratingCount > 3) {
                eventLogger.event("Homepage: Has Reviews Variant Displayed")
            } else {
                eventLogger.event("Homepage: Few/No Reviews Variant Displayed")
            }

            view?.setUpReviewsSection(spInfo.compositeRating, spInfo.ratingCount)
        }

        private fun setupResourcesSection() {
            view?.setUpResourcesSection()
        }

        // Public so the view can trigger a reload; each call adds a new subscription. The fixed
        // arguments are passed to the lead manager unchanged, and on success the returned list and
        // filteredLeadCount go to updateNewLeadsSection, while errors are only logged.
        override fun loadLeads() {
            addDisposable(
                leadDetailsManager
                    .getUncontactedPipelineLeads(0, 5, listOf(1, 2))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        updateNewLeadsSection(
                            it.leadList,
                            it.filteredLeadCount
                        )
                    }, { t ->
                        Timber.e(t)
                    })
            )
        }

        // A non-empty list is shown newest first by leadCreateDateTime, with the manager's
        // filtered count passed along separately; an empty list hides the section instead.
        private fun updateNewLeadsSection(leads: List<PipelineLead>, totalLeadCount: Int) {
            if (leads.isNotEmpty()) {
                view?.updateNewLeadsSection(leads.sortedByDescending { it.leadCreateDateTime }, totalLeadCount)
            } else {
                view?.hideNewLeadsSection()
            }
        }
    }
}
