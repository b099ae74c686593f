/*
 * Builds the recommendation cards shown to a pro, each as a flow of Result holding a card, or null
 * when that card should not appear. Each card getter checks its own condition (profile
 * completeness, automated messaging opt-in, zip permission, or subscription budget split treatment
 * and pro type). When the condition passes, it builds the view object through the shared
 * createCard factory. getRecommendations gathers six such flows and passes them to
 * recommendationsCombine. Exceptions inside a card flow are caught and emitted as Result.failure
 * rather than ending the collector.
 */
package com.norrino.pros.recommendations

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetManager
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageStatus
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Holds no mutable state of its own, and each getter builds a new flow per call. Flows made with
 * the flow builder are cold, so every collection runs their checks again.
 */
@Singleton
class RecommendationsRepository @Inject constructor(
    private val profileManager: ProfileManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val recommendationsReviewsRepository: RecommendationsReviewsRepository,
    private val recommendedZipsRepository: RecommendedZipsRepository,
    private val automatedMessageRepo: AutomatedMessageRepository,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val userPermissionManager: UserPermissionManager,
    private val finishAccountRecommendationUseCase: FinishAccountRecommendationUseCase,
    private val subscriptionBudgetManager: SubscriptionBudgetManager,
    private val splitRepository: SplitRepository,
    private val proTypeManager: ProTypeManager
) {
    /**
     * Asks the permission manager on every read, so the value reflects the permission at the
     * moment it is read.
     */
    val hasRecommendedZipAccess: Boolean
        get() = userPermissionManager.checkPermission(ProFeature.RECOMMENDED_ZIP).hasAccess()

    /**
     * Emits exactly one Result and completes. Exceptions thrown while deciding, including from the
     * blocking opt-in lookup, become a single failure item.
     */
    fun getAutomatedMessagingCard(
        sendEvent: (RecommendationCardAction) -> Unit = {},
        isClosable: Boolean
    ): Flow<Result<RecommendationViewObject?>> =
        flow {
            // Success with null means the card is hidden, which is not an error.
            emit(
                Result.success(
                    if (shouldShowAutomatedMessagingCard()) createCard(
                        resourceProvider = resourceProvider,
                        category = RecommendationCategory.AUTOMATED_MESSAGING,
                        sendEvent = sendEvent,
                        isClosable = isClosable
                    ) else null
                )
            )
        }.catch {
            emit(Result.failure(it))
        }.flowOn(dispatcherProvider.IO)

    /**
     * Emits a new Result for every profile emission. Once a profile reports completeProfile as
     * true, the card turns into null and drops out.
     */
    fun getProfileCard(sendEvent: (RecommendationCardAction) -> Unit, isClosable: Boolean): Flow<Result<RecommendationViewObject?>> {
        return profileManager.getProfileFlow()
            .map { profile: ProfileModel ->
                Result.success(
                    if (profile.completeProfile) null else createCard(
                        resourceProvider = resourceProvider,
                        category = RecommendationCategory.PROFILE,
                        isClosable = isClosable,
                        sendEvent = sendEvent
                    )
                )
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcherProvider.IO)
    }

	/**
	 * With the default no-op sendEvent, taps and dismissals on the returned cards report nothing.
	 */
	fun getRecommendations(
		sendEvent: (RecommendationCardAction) -> Unit = {},
		isClosable: Boolean,
		isNextThree: Boolean = false
	): Flow<Result<List<RecommendationViewObject>>> {
		// All six card flows share one Result<RecommendationViewObject?> shape, and their order
		// here is the order handed to recommendationsCombine.
		val flows = arrayOf(
			recommendationsReviewsRepository.getRequestReviewCard(
				sendEvent = sendEvent, isClosable
			),
			getProfileCard(
				sendEvent = sendEvent, isClosable
			),
			getAutomatedMessagingCard(
				sendEvent = sendEvent, isClosable
			),
			getRecommendedZipCard(
				sendEvent = sendEvent, isClosable, isNextThree = isNextThree,
			),
			finishAccountRecommendationUseCase.getFinishAccountCard(
				sendEvent = sendEvent, isClosable
			),
			getSubscriptionBudgetCard(
				sendEvent = sendEvent, isClosable
			)
		)
		// Card flows already turn their own exceptions into failures, so this catch only sees
		// errors raised by the combining step itself.
		return recommendationsCombine(
			flows = flows
		).catch { emit(Result.failure(it)) }
			.flowOn(dispatcherProvider.IO)
	}

    /**
     * flowOf reads hasRecommendedZipAccess when this method is called, not when the flow is
     * collected. A permission change after the call therefore does not affect an existing flow.
     * With no access, the result is a single success(null).
     */
    fun getRecommendedZipCard(
        sendEvent: (RecommendationCardAction) -> Unit = {},
        isClosable: Boolean,
        isNextThree: Boolean,
    ): Flow<Result<RecommendationViewObject?>> = flowOf(hasRecommendedZipAccess)
        .flatMapLatest { hasAccess ->
            if (hasAccess) {
                recommendedZipsRepository.getRecommendedZipCard(
                    sendEvent = sendEvent,
                    isClosable = isClosable,
                    isNextThree = isNextThree,
                )
            } else {
                flowOf(Result.success(null))
            }
        }.catch { emit(Result.failure(it)) }

	/**
	 * The card appears only when all three checks pass: the stored budget preference sp id differs
	 * from the suspend entity id, the fake-door split treatment is Variation2, and the first pro
	 * type is SUBSCRIPTION.
	 */
	fun getSubscriptionBudgetCard(
		sendEvent: (RecommendationCardAction) -> Unit = {},
		isClosable: Boolean
	): Flow<Result<RecommendationViewObject?>> {
		return flow {
			// Example: if both ids are equal, this is false and the card is null without asking
			// the split or pro type.
			val isSpStoredListsDifferent = subscriptionBudgetManager.getSubscriptionBudgetPreferenceSpId() != spInfoRepository.getSuspendEntityId()
			val shouldDisplayCard = isSpStoredListsDifferent  && splitRepository.getTreatment(SplitTest.PRO_LEADS_SUBSCRIPTION_FAKE_DOOR_TEST) == SplitTreatment.Variation2Treatment
			// Because of && short-circuiting, the pro type is fetched only after the first two
			// checks pass. If fetchProType completes without emitting, firstOrNull gives null and
			// no card is shown.
			val subscriptionBudgetCard = if (shouldDisplayCard && proTypeManager.fetchProType().firstOrNull() == ProTypeManager.ProType.SUBSCRIPTION) {
				createCard(
					resourceProvider = resourceProvider,
					category = RecommendationCategory.SUBSCRIPTION_BUDGET,
					isClosable = isClosable,
					sendEvent = sendEvent,
					showSubscriptionBudget = true,
					details = resourceProvider.getString(R.string.subscription_budget_detail)
				)
			} else {
				null
			}
			emit(Result.success(subscriptionBudgetCard))
		}.catch { emit(Result.failure(it)) }.flowOn(dispatcherProvider.IO)
	}

    /**
     * runBlocking blocks the calling thread until the opt-in status arrives. Its only caller is
     * the getAutomatedMessagingCard flow, which runs on the IO dispatcher. The result is true only
     * when the new-leads status is not on and showTwilioMessaging also returns true.
     */
    private fun shouldShowAutomatedMessagingCard(): Boolean {
        // Falls back to -1 when no entity id is stored
        val automatedSettings = runBlocking {
            // first() takes one emission and throws if the flow completes empty. getOrNull turns a
            // failed Result into null settings, so the status check then receives null.
            automatedMessageRepo.getOptInStatusV1(
                spInfoRepository.getEntityId() ?: -1L,
                AutomatedMessageLeadType.LEADS.type
            )
                .first().getOrNull()
        }
        val isMessagingDeactivatedFromSms =
            !AutomatedMessageStatus.isOn(automatedSettings?.newLeads?.status)
        return isMessagingDeactivatedFromSms && spInfoManager.showTwilioMessaging()
    }

    companion object {
        /**
         * Resolves all strings once, when the card is built. The tap and dismiss callbacks capture
         * this category, the resolved title and sendEvent, so events carry the card's own title.
         */
        fun createCard(
            resourceProvider: ResourceProvider,
            category: RecommendationCategory,
            isClosable: Boolean,
            sendEvent: (RecommendationCardAction) -> Unit,
            showReviewsButton: Boolean = false,
            showSubscriptionBudget: Boolean = false,
            onButtonClick: () -> Unit = {},
            buttonText: String = "",
            details: String = "",
        ): RecommendationViewObject {
            val title = resourceProvider.getString(category.title)
            // A category with no subtitle yields an empty string instead of null.
            val subtitle = category.subtitle?.toInt()?.let { resourceProvider.getString(it) }.orEmpty()
            val closeMessage = resourceProvider.getString(category.closeMessage)
            val successMessage = resourceProvider.getString(category.successMessage)
            return RecommendationViewObject(
                category = category,
                title = title,
                subtitle = subtitle,
                closeMessage = closeMessage,
                successMessage = successMessage,
                onClick = { handleTapped(sendEvent, category, title, it) },
                onDismiss = { clickedCategory, isSuccess ->
                    handleDismissed(
                        sendEvent,
                        category,
                        title,
                        clickedCategory,
                        isSuccess
                    )
                },
                isClosable = isClosable,
                details = details,
				showReviewsButton = showReviewsButton,
				showSubscriptionBudget = showSubscriptionBudget,
				buttonText = buttonText,
                onButtonClick = onButtonClick

            )
        }

        /**
         * Sets clickedCategory and the card title on the object returned by category.tappedEvent,
         * then sends that object through sendEvent.
         */
        private fun handleTapped(
            sendEvent: (RecommendationCardAction) -> Unit,
            category: RecommendationCategory,
            title: String,
            clickedCategory: RecommendationCategory
        ) {
            sendEvent(
                category.tappedEvent.apply {
                    this.clickedCategory = clickedCategory
                    cardTitle = title
                }
            )
        }

        /**
         * A dismissal without success first sends the category's dismissed event, then the
         * removal. A successful dismissal sends only RemoveItem. For example, isSuccess true
         * yields just RemoveItem(clickedCategory, true).
         */
        private fun handleDismissed(
            sendEvent: (RecommendationCardAction) -> Unit,
            category: RecommendationCategory,
            title: String,
            clickedCategory: RecommendationCategory,
            isSuccess: Boolean

        ) {
            if (!isSuccess) {
                sendEvent(
                    category.dismissedEvent.apply {
                        this.clickedCategory = clickedCategory
                        cardTitle = title
                    }
                )
            }
            // Sent in both cases, so the card is removed whether it was closed or completed.
            sendEvent(RecommendationCardAction.RemoveItem(clickedCategory,isSuccess))
        }
    }
}
