/*
 * Drives a numbered onboarding guide. The view shows one page per guide step and a row of tabs for
 * the steps whose numberType is INCREMENT. Default loads the guide when the view attaches, builds
 * the tab-to-step index map and the tab states, and gives the view one page handler per page type.
 * Each handler calls back into the presenter. Navigation asks onboardingManager for the next step
 * through goToStepViaManager, and its success callbacks call showGuideStep to move the pager and
 * update the tabs. guide, currentStep, currentTabIndex, tabUis and tabIndexesToStepIndexes are
 * shared state that loadData must set before any navigation or tab call.
 */
package com.norrino.pros.onboarding

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.confirmcontactinfo.manager.ContactInfoPromptManager
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.notification.PushNotificationManager
import com.norrino.pros.onboarding.OnboardingPresenter.StepState.Completed
import com.norrino.pros.onboarding.OnboardingPresenter.StepState.Pending
import com.norrino.pros.onboarding.OnboardingPresenter.StepState.Selected
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel
import com.norrino.pros.onboarding.model.OnboardingGetNextStepResponse
import com.norrino.pros.onboarding.model.OnboardingGetNextStepStatus
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection.EXIT
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection.FORWARD
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection.NEXT_INCOMPLETE
import com.norrino.pros.onboarding.model.guide.GuideActionStatus
import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import com.norrino.pros.onboarding.model.guide.OnboardingGuideStep
import com.norrino.pros.onboarding.model.guide.OnboardingNumberTypes
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.CONFIRM_CONTACT_INFO
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.CONGRATULATIONS
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.CVRS
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.OPEN_REVIEW
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.OVERVIEW_LEADS
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.OVERVIEW_OPPORTUNITIES
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.SET_PASSWORD
import com.norrino.pros.onboarding.model.guide.OnboardingPageTypes.WELCOME
import com.norrino.pros.onboarding.model.guide.OnboardingReentrantTypes
import com.norrino.pros.onboarding.model.guide.OnboardingStatuses.READY
import com.norrino.pros.onboarding.pagetypehandlers.BasePageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.CVRPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.CollectReviewsPageHandler
import com.norrino.pros.onboarding.pagetypehandlers.CongratulationsPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.ContactInfoPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.LeadsOverviewPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.OnboardingReviewPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.OpportunitiesOverviewPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.SetPasswordPageHandler
import com.norrino.pros.onboarding.pagetypehandlers.UnknownPageTypeHandler
import com.norrino.pros.onboarding.pagetypehandlers.WelcomePageTypeHandler
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.model.OpenReviewPostBody
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.PhoneLauncher
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.orTrue
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import org.joda.time.LocalDate

/**
 * Presenter contract for the onboarding screen. It also extends OnboardingView2, so the presenter
 * is the callback object (this@Default) that every page handler receives.
 */
@Instrumented
interface OnboardingPresenter : MvpPresenter<OnboardingView>, OnboardingView2 {
	fun enablePushNotifications()

	/**
	 * Asks for the next step in the given direction and reports the result through exactly one of
	 * success or failure. The returned Job lets the caller cancel the request.
	 */
	fun goToStepViaManager(
		guideActionStatus: GuideActionStatus,
		direction: OnboardingNextStepDirection,
		success: (OnboardingGetNextStepResponse) -> Unit,
		failure: (Throwable) -> Unit
	): Job

	/**
	 * True when the step behind this tab may be opened again.
	 */
	fun canRevisitTab(tabIndex: Int): Boolean
	fun onPageChanged(position: Int)
	fun onTabSelected(selectedTabIndex: Int)
	fun disablePushNotifications()

	/**
	 * One tab in the strip. displayNumber is one-based, and stepState is a var so that
	 * showGuideStep can change it in place.
	 */
	@Instrumented
	data class TabUi(val displayNumber: Int, var stepState: StepState)

	/**
	 * Visual state of a tab. Exactly one tab is meant to be Selected at a time.
	 */
	@Instrumented
	sealed class StepState {
		@Instrumented
		object Completed : StepState()

		@Instrumented
		object Selected : StepState()

		@Instrumented
		object Pending : StepState()
	}

	/**
	 * Phone launcher, redirect intent and review view model are supplied when Factory.create is
	 * called; Dagger injects the other dependencies.
	 */
	@Instrumented
	class Default @AssistedInject constructor(
		@ApplicationContext private val context: Context,
		coroutineProvider: CoroutineProvider,
		schedulerProvider: SchedulerProvider,
		private val resourceProvider: ResourceProvider,
		@Assisted private val phoneProvider: PhoneLauncher,
		private val splitRepository: SplitRepository?,
		@Assisted(GOOGLE_REDIRECT_INTENT) private val googleRedirectIntent: Intent?,
		@Assisted private val onBoardingReviewViewModel: OnBoardingReviewViewModel,
		private val markwon: ru.noties.markwon.Markwon,
		private val appPropertyManager: AppPropertyManager,
		private val spInfoManager: SpInfoManager,
		private val proTypeManager: ProTypeManager,
		private val confirmContactInfoPersistenceHelper: ContactInfoPromptManager,
		private val onboardingManager: OnboardingManager,
		private val pushNotificationManager: PushNotificationManager,
		private val leadFlowManagementRefactoredManager: LeadFlowManagementRefactoredManager,
		private val analyticsInterface: AnalyticsInterface,
		private val reviewsManager: ReviewsManager,
		private val dataStore: PreferenceStore,
		private val contextResourceProvider: ResourceProvider
	) : BasePresenter<OnboardingView>(
		schedulerProvider,
		coroutineProvider
	), OnboardingPresenter {

		/** A single-pro-product (SPP) pro is one on the subscription product. */
		private suspend fun isSingleProProduct(): Boolean =
			proTypeManager.fetchProType().first() == ProTypeManager.ProType.SUBSCRIPTION

		/**
		 * Loading starts only after super.attachView, so the view calls made by loadData reach the
		 * attached view.
		 */
		override fun attachView(view: OnboardingView) {
			super.attachView(view)
			loadData()
		}

		override fun showLoading() {
			view?.showLoading()
		}

		override fun hideLoading() {
			view?.hideLoading()
		}

		/**
		 * Does the same thing as hideLoading.
		 */
		override fun dismissDialog() {
			view?.hideLoading()
		}

		/**
		 * Sends SKIP with FORWARD. On success it shows the step whose id matches nextStepId; on
		 * failure it offers the exit prompt.
		 */
		override fun onSkipClicked() {
			showLoading()
			goToStepViaManager(
				GuideActionStatus.SKIP,
				FORWARD,
				{
					// first throws NoSuchElementException if the returned id is not among the
					// loaded guide's steps.
					val nextStep = guide.guideDTO!!.guideSteps.first { step -> step.guideStepId == it.nextStep.nextStepId }
					showGuideStep(nextStep)
				},
				{
					view?.showExitPrompt()
				}
			)
			dismissDialog()
		}

		override fun enablePushNotifications() {
			pushNotificationManager.logFcmRegistration()
		}

		override fun disablePushNotifications() {
			pushNotificationManager.refreshPushRegistration()
		}

		override fun callProHelp() {
			// The dialled number comes from the pro_help_phonenumber string resource.
			phoneProvider.dial(resourceProvider.getString(R.string.pro_help_phonenumber))
		}

		override fun confirmContactInfo(
			contactInfo: ArrayList<SpContactInfoDTO>,
			handler: (ArrayList<SpContactInfoDTO>) -> Unit
		) {
			view?.showContactInfo(contactInfo, handler)
		}

		override fun showPushPermissionRequest(pushPermissionRequestCallbackObject: ButtonFlowDialog?) {
			view?.setPushPermissionCallback(pushPermissionRequestCallbackObject)
		}

		override fun showErrorDialog(
			title: String?,
			message: String,
			onRetry: () -> Unit,
			onCancel: () -> Unit
		) {
			view?.showErrorDialog(
				title,
				message,
				onRetry,
				onCancel)
		}

		override fun showDatePicker(latestAllowed: LocalDate, onSelected: (LocalDate) -> Unit) {
			view?.showDatePicker(latestAllowed, onSelected)
		}

		override fun finish() {
			view?.finish()
		}

		/**
		 * Maps tab index to position in guideSteps, filled only for INCREMENT steps. For example,
		 * steps [NO_NUMBER, INCREMENT, INCREMENT] give {0→1, 1→2}.
		 */
		private val tabIndexesToStepIndexes: MutableMap<Int, Int> = HashMap()

		/**
		 * Always sends the id of currentStep at the time the coroutine runs. An exception from
		 * getNextStep is passed to failure.
		 */
		override fun goToStepViaManager(
			guideActionStatus: GuideActionStatus,
			direction: OnboardingNextStepDirection,
			success: (OnboardingGetNextStepResponse) -> Unit,
			failure: (Throwable) -> Unit
		): Job = launch {
			// Needs guide and currentStep to be initialised, so loadData must have completed with
			// a READY guide.
			val response = try {
				onboardingManager.getNextStep(guide.guideDTO!!, currentStep.guideStepId, direction, guideActionStatus).await()
			} catch (e: CancellationException) {
				throw e
			} catch (e: Throwable) {
				failure(e)
				return@launch
			}
			// success runs outside the try, so an exception thrown inside success is not routed to
			// failure.
			success(response)
		}

		/**
		 * Errors anywhere in loading or setup are caught by runCatching and shown as the default
		 * error message.
		 */
		private fun loadData() = launch {
			runCatching {
				// runBlocking blocks its thread until both the first guide emission and the pro
				// type arrive. For single-pro-product pros, the guide is rebuilt without step
				// LEAD_OL_ABOUT_GUIDE_STEP_ID.
				runOnIo {
					guide = runBlocking {
						onboardingManager.getGuideV2().first().buildSingleProductGuide(isSingleProProduct())
					}
				}
				// Any status other than READY skips the page setup, so currentStep and the tabs
				// stay unset.
				if (guide.onboardingStatus != READY) {
					view?.showExitPrompt()
				} else {
					// Starts on the first step, the page that the pager shows first; later steps
					// are chosen by selectTab or showGuideStep.
					currentStep = guide.guideDTO!!.guideSteps.first()
					// Counts only INCREMENT steps, so tab numbers skip unnumbered pages.
					var tabIndex = 0
					guide.guideDTO!!.guideSteps.forEachIndexed { stepIndex, step ->
						if (step.numberType == OnboardingNumberTypes.INCREMENT) {
							tabIndexesToStepIndexes[tabIndex] = stepIndex
							tabIndex++
						}
					}
					// currentTabIndex is still 0 here. Three INCREMENT steps therefore give tabs 1
					// Selected, 2 Pending, 3 Pending.
					tabUis = guide.guideDTO!!.guideSteps.filter {
						it.numberType == OnboardingNumberTypes.INCREMENT
					}.mapIndexed { index, _ ->
						TabUi(
							displayNumber = index + 1,
							stepState = if (index == currentTabIndex) Selected else Pending
						)
					}
					// An UnknownPageTypeHandler is passed alongside the map of handlers keyed by
					// page type.
					view?.setupPages(
						tabUis,
						getPageTypeHandlers(),
						guide,
						UnknownPageTypeHandler(this@Default, markwon, spInfoManager, contextResourceProvider, context)
					)
					selectTab(0, true, Selected)
					// Tabs are shown only when the first step is numbered.
					view?.setTabsVisible(isNumbered(currentStep))
					onPageChanged(0)
				}
			}.onFailure { throwable ->
				FirebaseCrashlytics.getInstance().recordException(throwable)
				// The lambda passed with the message decides what follows. A pro without a
				// password is sent to the login details built from the stored username (empty if
				// null) and entityId; otherwise the exit prompt is shown.
				view?.showErrorMessage(contextResourceProvider.getString(R.string.default_error_message)) {
					if (!spInfoManager.requireSpInfo().hasSetPassword) {
						view?.showLoginDetails(SpLoginDTO().also {
							it.userName = spInfoManager.username ?: ""
							it.entityId = spInfoManager.requireSpInfo().entityId
							it.userTypeId = 2
						})
					} else {
						view?.showExitPrompt()
					}
				}
			}
			// Runs after both the success and the failure path.
			view?.hideLoading()
		}

		/**
		 * Only a tab before the current one can be selected, and only if forceRevisit is set or
		 * its step is RESUBMITTABLE or VIEWABLE. With currentTabIndex 2, tab 1 can be reached but
		 * tab 3 shows the selection error.
		 */
		private fun selectTab(
			selectedTabIndex: Int,
			forceRevisit: Boolean,
			currentTabBecomes: StepState
		) {
			if (selectedTabIndex < currentTabIndex && (forceRevisit || canRevisitTab(selectedTabIndex))) {
				// Runs before currentStep changes: updateTabStates gives the old tab
				// currentTabBecomes and then moves currentTabIndex to the new tab.
				updateTabStates(selectedTabIndex, currentTabBecomes)
				// !! throws if the tab index has no entry in the map.
				currentStep = guide.guideDTO!!.guideSteps[tabIndexesToStepIndexes[selectedTabIndex]!!]
				view?.goToPage(tabIndexesToStepIndexes[selectedTabIndex]!!)
			} else {
				view?.showTabSelectionError(selectedTabIndex, currentTabIndex)
			}
		}

		companion object {
			/** Guide step that is left out of the guide for single-pro products. */
			const val LEAD_OL_ABOUT_GUIDE_STEP_ID = 5
			/**
			 * Qualifier that tells the two assisted parameters apart in the constructor and the
			 * factory.
			 */
			private const val GOOGLE_REDIRECT_INTENT = "GOOGLE_REDIRECT_INTENT"
		}

		/**
		 * Assigned once in loadData. Any read before that throws
		 * UninitializedPropertyAccessException.
		 */
		private lateinit var guide: OnboardingGuide

		/**
		 * Set only when the guide is READY. It is changed by selectTab and showGuideStep and read
		 * by goToStepViaManager.
		 */
		private lateinit var currentStep: OnboardingGuideStep

		/**
		 * Index into tabUis of the Selected tab, not an index into guideSteps.
		 */
		private var currentTabIndex: Int = 0

		/**
		 * updateTabStates replaces the whole list, while showGuideStep mutates its elements.
		 */
		var tabUis = listOf<TabUi>()

		/**
		 * runBlocking holds the calling thread until the pro type is fetched. A null
		 * splitRepository counts as the review-redesign test being off.
		 */
		private fun getPageTypeHandlers(): Map<OnboardingPageTypes, BasePageTypeHandler> = runBlocking {
			val isSingleProProduct = isSingleProProduct()
			val isReviewManagementRedesignEnabled = splitRepository?.getTestGroup(SplitTest.LEADS_ONBOARDING_REVIEW_REDESIGN) == SplitTreatment.OnTreatment

			mapOf(
				WELCOME to WelcomePageTypeHandler(guide,
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					schedulerProvider,
					disposables,
					view,
					analyticsInterface,
					onboardingManager,
					isSingleProProduct),
				SET_PASSWORD to SetPasswordPageHandler(
					analyticsInterface,
					appPropertyManager,
					schedulerProvider,
					disposables,
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context
				),
				CVRS to CVRPageTypeHandler(
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					reviewsManager,
					schedulerProvider,
					disposables,
					analyticsInterface,
					{ number, smsContent ->
						view?.sendSmsInvite(number, smsContent) ?: false
					}),
				CONFIRM_CONTACT_INFO to ContactInfoPageTypeHandler(
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					schedulerProvider,
					disposables,
					confirmContactInfoPersistenceHelper,
					dataStore,
					analyticsInterface
				),
				OPEN_REVIEW to if (isReviewManagementRedesignEnabled) {
					// The redesigned review page gets submitOpenReview as its callback for
					// submitting a phone number.
					OnboardingReviewPageTypeHandler(
						this@Default,
						markwon,
						spInfoManager,
						contextResourceProvider,
						context,
						reviewsManager,
						schedulerProvider,
						disposables,
						analyticsInterface,
						googleRedirectIntent,
						onBoardingReviewViewModel,
						{ number, function -> submitOpenReview(number, function) },
					)
				} else {
					// Used whenever the split is not OnTreatment, and it sends SMS invites
					// directly through the view.
					CollectReviewsPageHandler(
						this@Default,
						markwon,
						spInfoManager,
						contextResourceProvider,
						context,
						reviewsManager,
						schedulerProvider,
						disposables,
						analyticsInterface,
						{ number, smsContent ->
							view?.sendSmsInvite(number, smsContent) ?: false
						})
				},
				OVERVIEW_LEADS to LeadsOverviewPageTypeHandler(
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					analyticsInterface,
					isSingleProProduct
				),
				OVERVIEW_OPPORTUNITIES to OpportunitiesOverviewPageTypeHandler(
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					analyticsInterface
				),
				CONGRATULATIONS to CongratulationsPageTypeHandler(
					leadFlowManagementRefactoredManager,
					schedulerProvider,
					disposables,
					this@Default,
					markwon,
					spInfoManager,
					contextResourceProvider,
					context,
					analyticsInterface,
					isSingleProProduct
				),
			)
		}

		/**
		 * Requests an open review on the io scheduler and handles the reply on the ui scheduler.
		 * The subscription is kept in disposables, and entityId fills both of the first two body
		 * fields.
		 */
		private fun submitOpenReview(phone: String, function: (isCallDialerLaunched: Boolean, isCallAttempted: Boolean) -> Unit) {
			showLoading()
			val spInfo = spInfoManager.requireSpInfo()
			disposables.add(
				reviewsManager.requestOpenReview(
					OpenReviewPostBody(
						spInfo.entityId.toInt(),
						spInfo.entityId.toInt(),
						phone
					)
				)
					.subscribeOn(schedulerProvider.io())
					.observeOn(schedulerProvider.ui())
					.subscribe({
						val success = it.success.orTrue()
						dismissDialog()

						if (success) {
							trackPhoneNumberSuccess()
							// function runs only when smsContent is present. Its second argument
							// is always true, and the first is false when no view is attached.
							it.smsContent?.let { smsContent ->
								val isCallDialerLaunched = view?.sendSmsInvite(phone, smsContent) ?: false
								function(isCallDialerLaunched, true)
							}
						} else {
							trackPhoneNumberFail()
							// A failed reply without errorMessage shows nothing beyond the failure
							// analytics event.
							it.errorMessage?.let { message ->

								view?.showErrorMessage(message, null)
							}
						}
					}, {
						// A transport error is tracked like a failed reply and shows the default
						// error message.
						trackPhoneNumberFail()
						showError()
					})
			)
		}

		/**
		 * The analytics name depends on whether the tapped tab's step is completed. The text is
		 * lowercased, then formatted with the one-based number, so tab index 1 when completed
		 * gives "onboarding hexagon 2 completed tap".
		 */
		override fun onTabSelected(selectedTabIndex: Int) {
			showLoading()

			val ident = if (isStepCompleted(guide.guideDTO!!.guideSteps[tabIndexesToStepIndexes[selectedTabIndex]!!])) "Onboarding Hexagon %d Completed Tap" else "Onboarding Hexagon %d Tap"
			analyticsInterface.trackEvent(
				AnalyticsScreenLocation.ONBOARDING.description,
				ident.lowercase().format(selectedTabIndex + 1),
			)

			// The tab being left becomes Completed if its step id is in completedStepIds,
			// otherwise Pending.
			selectTab(
				selectedTabIndex,
				forceRevisit = false,
				if (guide.guideDTO!!.completedStepIds.contains(currentStep.guideStepId)) Completed else Pending
			)
			dismissDialog()
		}

		/**
		 * Asks the manager for the next incomplete step with SKIP. A failure leaves the screen
		 * unchanged.
		 */
		override fun onBackPressed() {
			showLoading()
			goToStepViaManager(
				GuideActionStatus.SKIP,
				NEXT_INCOMPLETE,
				{
					val currentStep =
						guide.guideDTO!!.guideSteps.first { step -> step.guideStepId == it.nextStep.nextStepId }
					showGuideStep(currentStep)
					dismissDialog()
				},
				{
				}
			)
			dismissDialog()
		}

		/**
		 * The current step is marked completed locally before the request. The direction follows
		 * the page type: WELCOME goes to NEXT_INCOMPLETE, CONGRATULATIONS to EXIT, and every other
		 * type to FORWARD.
		 */
		override fun refreshUi() {
			showLoading()
			markStepCompleted(currentStep)
			goToStepViaManager(
				GuideActionStatus.COMPLETED,
				when (currentStep.pageType) {
					WELCOME -> NEXT_INCOMPLETE
					CONGRATULATIONS -> EXIT
					else -> FORWARD
				},
				{
					when (it.nextStepStatus) {
						OnboardingGetNextStepStatus.STEP_SUCCESS -> {
							val currentStep = guide.guideDTO!!.guideSteps.first { step -> step.guideStepId == it.nextStep.nextStepId }
							// For a numbered step other than the first, the selection moves one
							// tab forward and the previous tab becomes Completed; showGuideStep
							// then recomputes the states. This local val shadows the field, and
							// showGuideStep assigns the field.
							if (currentStep.numberType == OnboardingNumberTypes.INCREMENT && !isFirstIncrementStep(currentStep)) updateTabStates(currentTabIndex + 1, Completed)
							showGuideStep(currentStep)
						}
						// A blocked step leaves the page and the tabs as they are.
						OnboardingGetNextStepStatus.STEP_BLOCKED -> {}
						OnboardingGetNextStepStatus.EXIT -> finish()
					}
				},
				{
				}
			)
			dismissDialog()
		}

		/**
		 * For numbered steps, the old tab is reset to Pending, every tab whose step is completed
		 * is marked Completed, and the tab for guideStep becomes Selected. Unnumbered steps only
		 * move the pager and hide the tabs.
		 */
		override fun showGuideStep(guideStep: OnboardingGuideStep) {
			val completedGuideSteps = guide.guideDTO!!.guideSteps.filter { isStepCompleted(it) }
			if (isNumbered(guideStep)) {
				tabUis[currentTabIndex].stepState = Pending
				completedGuideSteps.map { guide.guideDTO!!.guideSteps.indexOf(it) }.forEach { stepIndex ->
					tabIndexesToStepIndexes
						.filter { it.value == stepIndex }
						.entries
						.firstOrNull()
						?.let { tabUis[it.key].stepState = Completed }
				}
				// isNumbered accepts any numberType except NO_NUMBER, but only INCREMENT steps
				// have tabs, so !! throws for a numbered step without a tab.
				currentTabIndex =
					findTabIndexForStep(guide.guideDTO!!.guideSteps.indexOf(guideStep))!!
				tabUis[currentTabIndex].stepState = Selected
				view?.showTabs(tabUis)
			}
			currentStep = guideStep
			view?.goToPage(guide.guideDTO!!.guideSteps.indexOf(guideStep))
			view?.setTabsVisible(isNumbered(guideStep))
		}

		override fun canRevisitTab(tabIndex: Int): Boolean {
			// Throws if tabIndex has no entry in the map.
			return canRevisitStep(tabIndexesToStepIndexes[tabIndex]!!)
		}

		/**
		 * The position is ignored, and every page change asks the view for its empty state.
		 */
		override fun onPageChanged(position: Int) {
			view?.showEmptyState()
		}

		override fun showError() {
			dismissDialog()
			view?.showErrorMessage(
				contextResourceProvider.getString(
					R.string.default_error_message
				),
				null
			)
		}

		/**
		 * Tabs [Completed, Selected, Pending] with currentTabIndex 1 and a call of (2, Completed)
		 * become [Completed, Completed, Selected]. When newTabIndex equals currentTabIndex, the
		 * first branch wins and the tab stays Selected.
		 */
		private fun updateTabStates(newTabIndex: Int, currentTabBecomes: StepState) {
			tabUis = tabUis.mapIndexed { index, tabUi ->
				when (index) {
					newTabIndex -> tabUi.copy(stepState = Selected)
					currentTabIndex -> tabUi.copy(stepState = currentTabBecomes)
					else -> tabUi
				}
			}
			currentTabIndex = newTabIndex
			view?.showTabs(tabUis)
		}

		/**
		 * stepIndex is a position in guideSteps, not a tab index.
		 */
		private fun canRevisitStep(stepIndex: Int): Boolean = when (guide.guideDTO!!.guideSteps[stepIndex].reentrantType) {
			OnboardingReentrantTypes.RESUBMITTABLE,
			OnboardingReentrantTypes.VIEWABLE,
				-> true

			else -> false
		}

		private fun isStepCompleted(step: OnboardingGuideStep) = isStepCompletedById(step.guideStepId)

		/**
		 * Reads the in-memory completedStepIds list, which markStepCompleted appends to.
		 */
		private fun isStepCompletedById(guideStepId: Int) = guide.guideDTO!!.completedStepIds.contains(guideStepId)

		/**
		 * Reverse lookup in the tab map, returning null when the step has no tab.
		 */
		private fun findTabIndexForStep(currentStepIndex: Int) =
			tabIndexesToStepIndexes.filter { it.value == currentStepIndex }.keys.firstOrNull()

		/**
		 * Compares the step with == against the first INCREMENT step, and is false if the guide
		 * has none.
		 */
		private fun isFirstIncrementStep(step: OnboardingGuideStep) =
			guide.guideDTO!!.guideSteps.firstOrNull { it.numberType == OnboardingNumberTypes.INCREMENT } == step

		private fun isNumbered(step: OnboardingGuideStep) =
			step.numberType != OnboardingNumberTypes.NO_NUMBER

		/**
		 * The check keeps completedStepIds free of duplicate ids.
		 */
		private fun markStepCompleted(step: OnboardingGuideStep) {
			if (!isStepCompleted(step)) {
				guide.guideDTO!!.completedStepIds.add(step.guideStepId)
			}
		}

		/**
		 * Guides for other pros are returned unchanged, as the same instance. For single-pro
		 * products, step ids [1, 2, 3, 4, 5, 6] become [1, 2, 3, 4, 6], and a null guideDTO stays
		 * null.
		 */
		private fun OnboardingGuide.buildSingleProductGuide(isSingleProProduct: Boolean): OnboardingGuide {
			if (!isSingleProProduct) return this
			return OnboardingGuide(
				onboardingStatus = onboardingStatus,
				guideDTO = guideDTO?.run {
					copy(
						guideSteps = guideSteps.filter {
							it.guideStepId != LEAD_OL_ABOUT_GUIDE_STEP_ID
						}
					)
				}
			)
		}

		private fun trackPhoneNumberFail() {
			analyticsInterface.trackEvent(
				AnalyticsScreenLocation.ONBOARDING.description,
				AnalyticsUserAction.PHONE_NUMBER_FAIL.description
			)
		}

		private fun trackPhoneNumberSuccess() {
			analyticsInterface.trackEvent(
				AnalyticsScreenLocation.ONBOARDING.description,
				AnalyticsUserAction.PHONE_NUMBER_SUCCESS.description
			)
		}

		/**
		 * Dagger generates this factory. Because it overrides Factory, callers can depend on the
		 * plain interface.
		 */
		@dagger.assisted.AssistedFactory
		interface AssistedFactory : Factory {
			override fun create(
				phoneProvider: PhoneLauncher,
				@Assisted(GOOGLE_REDIRECT_INTENT) googleRedirectIntent: Intent?,
				@Assisted onBoardingReviewViewModel: OnBoardingReviewViewModel,
			): Default
		}

		/**
		 * Creates a Default with the three per-screen values that Dagger cannot inject.
		 */
		interface Factory {
			fun create(
				phoneProvider: PhoneLauncher,
				googleRedirectIntent: Intent?,
				onBoardingReviewViewModel: OnBoardingReviewViewModel,
			): Default
		}

	}
}
