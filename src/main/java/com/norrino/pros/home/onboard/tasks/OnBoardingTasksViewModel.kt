/*
 * Builds the onboarding task cards for the home screen from an onboarding-cards response and
 * records each card's progress in a key-value store. `initialize` syncs user attributes, loads the
 * representative's info and then collects the card manager's response flow. For each emission,
 * cards are sorted by priority and dropped by lifetime, type and `shownIf` rules. The visible set
 * is then trimmed and given click and analytics actions, and pie-chart cards get a completion
 * percentage. Completed pie charts are marked COMPLETED, shown for a configured time, posted for
 * removal, and the list is re-posted so later cards move up. Card statuses, the `completed` count
 * and the cached representative info are shared by parsing and the `shownIf` checks, so the
 * representative info is loaded before any card is parsed.
 */
package com.norrino.pros.home.onboard.tasks

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.BuildConfig
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.home.HomeScreenDisplayMetric
import com.norrino.pros.analytics.home.onBoardingTasks.OnBoardingActionMetric
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksResponseCardExtensions.toButtonsItem
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksResponseCardExtensions.toInfoItem
import com.norrino.pros.home.onboard.tasks.OnBoardingTasksResponseCardExtensions.toPieChartItem
import com.norrino.pros.home.onboard.tasks.data.OnBoardingTasksResponse
import com.norrino.pros.home.onboard.tasks.manager.OnBoardingCardManager
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.notification.PushNotificationType
import com.norrino.pros.profile.description.ProfileDescriptionActivity
import com.norrino.pros.profile.photo.wizard.ProfilePhotoWizardActivity
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryActivity
import com.norrino.pros.representative.manager.RepresentativeManager
import com.norrino.pros.representative.model.RepresentativeInfo
import com.norrino.pros.representative.model.SupportLevel
import com.norrino.pros.settings.NotificationSettingsActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.LiveEvent
import com.norrino.pros.utilities.RepEmailUtility
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.di.KeyValueStore
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Work runs on the IO dispatcher, so LiveData is updated with postValue rather than setValue.
 */
class OnBoardingTasksViewModel(
    private val spInfoManager: SpInfoManager,
    private val representativeManager: RepresentativeManager,
    private val onBoardingCardManager: OnBoardingCardManager,
    private val reviewsManager: ReviewsManager,
    private val kvValueStore: KeyValueStore,
    private val sharedPreferences: SharedPreferences,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val coroutineProvider: CoroutineProvider,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : ViewModel() {

    /**
     * Cached result of loadRepresentativeInfo. It stays null if loading fails, which hides the
     * email button, fails the rep-assigned check and falls back to default phone and name text.
     */
    private var _representativeInfo: RepresentativeInfo? = null
    private val disposables = CompositeDisposable()
    /**
     * Number of response cards whose stored status is COMPLETED. It is read only by the
     * AFTER_FIRST_3_TASKS condition in shouldShow.
     */
    private var completed = 0
    /**
     * Read once at construction. It is passed to the email intent and to every Segment onboarding
     * metric.
     */
    val entityId = spInfoManager.requireSpInfo().entityId

    /**
     * Starts true and is posted false after the first emission, or when the flow fails.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _onBoardingTaskItems = MutableLiveData<List<OnBoardingTaskItem>>()
    val onBoardingTaskItems: LiveData<List<OnBoardingTaskItem>> = _onBoardingTaskItems

    /**
     * One-shot event carrying completed pie-chart cards, so the view can take them off before the
     * re-filtered list is posted.
     */
    val onBoardingTasksToRemove = LiveEvent<List<OnBoardingTaskItem>>()

    /**
     * Runs in sequence on the IO coroutine. A failed attribute sync is swallowed, so cards still
     * load from the attributes already held. Representative info is fetched before tasks because
     * parsing reads it for conditions and placeholders.
     */
    fun initialize() {
        viewModelScope.launch(coroutineProvider.io) {
            try {
                spInfoManager.syncUserAttributes().blockingAwait()
            } catch (e: Exception) {
                // Sync failures are ignored
            }
            loadRepresentativeInfo()
            loadTasksFromManager()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the Rx subscriptions started by saveValueInStore. The coroutines in viewModelScope
        // are cancelled by the lifecycle library itself.
        disposables.clear()
    }

    private suspend fun loadTasksFromManager() {
        // On a flow error the stack trace is printed and the spinner is stopped, but no card list
        // is posted.
        onBoardingCardManager.onBoardingTasksResponse
            .catch {
                it.printStackTrace()
                _isLoading.postValue(false)
            }
            .collect { response ->

                completed = response.cards.count { getCardStatusFromPreferences(it.name) == CardStatus.COMPLETED }
                // This parse sees statuses from before this emission, so a pie chart completed now
                // is still included and can be shown as complete.
                val cards = parseCardsFromResponse(response)
                // Also runs setupItem on every kept card. That is where pie charts get their
                // completion state and run their onCompletion store and analytics steps.
                val cardsToShow = filterItemsToShow(cards, response.maxTasksShown)
                _onBoardingTaskItems.postValue(cardsToShow)
                _isLoading.postValue(false)

                // Hide card if completed
                val completedPieCharts = cardsToShow
                    .filterIsInstance(OnBoardingTaskPieChartItem::class.java)
                    .filter { it.isTaskComplete }

                // Marked only after setup has run, so setupPieChartItem saw the older status and
                // ran onCompletion once. The next parse skips these cards unless their lifetime is
                // ALWAYS.
                completedPieCharts.forEach { setCardStatusInPreferences(it.name, CardStatus.COMPLETED) }

                // This feeds the AFTER_FIRST_3_TASKS condition. The first parse above saw the tasks
                // completed before this emission, and only the re-parse at the end sees this one.
                completed = response.cards.count { getCardStatusFromPreferences(it.name) == CardStatus.COMPLETED }

                // Equal sizes mean no card was held back by maxTasksShown, so nothing could take a
                // removed card's place.
                if (cards.size == cardsToShow.size) {
                    return@collect // no cards to remove
                }

                // Example: 6 parsed cards with 4 shown and one shown pie chart complete passes
                // this check. With no completed pie chart, nothing is removed.
                if (completedPieCharts.isNullOrEmpty() || cards.size <= cardsToShow.size) return@collect

                // Give it some time before hiding the card
                delay(response.secondsCompletedShownFor * 1000L)
                // Posted after the configured pause. For example, secondsCompletedShownFor = 3
                // waits 3000 ms while the completed card stays visible.
                onBoardingTasksToRemove.postValue(completedPieCharts)
                // Short pause between removing the cards and posting the new list.
                delay(500)

                // The re-parse skips the cards just marked COMPLETED and uses the updated
                // completed count, so the next cards by priority fill the freed slots.
                val cardsToShowInPlace = filterItemsToShow(
                    parseCardsFromResponse(response), // re-filter
                    response.maxTasksShown
                )

                _onBoardingTaskItems.postValue(cardsToShowInPlace)
            }
    }

    /**
     * Returns cards in ascending priority order, skipping unknown types, cards that fail their
     * conditions, and completed cards whose lifetime is not ALWAYS.
     */
    private fun parseCardsFromResponse(response: OnBoardingTasksResponse): MutableList<OnBoardingTaskItem> {
        val cards = mutableListOf<OnBoardingTaskItem>()
        for (card in response.cards.sortedBy { it.priority }) {
            val shownStatus = getCardStatusFromPreferences(card.name)

            // If the card doesn't need to be shown again once completed, skip it.
            if (card.lifetime != Lifetime.ALWAYS.jsonValue && shownStatus == CardStatus.COMPLETED) {
                continue
            }

            // An unrecognised type string maps to UNKNOWN and the card is skipped.
            val taskItem = when (OnBoardingTaskItem.Type.fromString(card.type)) {
                OnBoardingTaskItem.Type.INFO -> card.toInfoItem()
                OnBoardingTaskItem.Type.BUTTON -> card.toButtonsItem()
                OnBoardingTaskItem.Type.PIECHART -> card.toPieChartItem()
                OnBoardingTaskItem.Type.UNKNOWN -> continue
            }

            // When the business-logo feature flag is allowed, the card named showBusinessLogo
            // skips its shownIf check.
            val bypassForFeatureBasedCard = taskItem.name == "showBusinessLogo" && BuildConfig.FEATURE_FLAG_ADD_BUSINESS_LOGO.allowed()
            // Should we show the card, according to the card definition in the JSON ("shownIf")
            if (!bypassForFeatureBasedCard && !shouldShow(taskItem.shownIf)) continue

            // If show is true
            replaceRepInfoPlaceholderIfNecessary(taskItem)
            // The subtitle placeholder is filled before adding, using whatever representative info
            // is cached at this point.
            cards.add(taskItem)
        }
        return cards
    }

    private fun filterItemsToShow(
        cards: List<OnBoardingTaskItem>,
        maxTasksToShow: Int,
    ): List<OnBoardingTaskItem> {
        // ALWAYS cards do not count against maxTasksToShow. Example: 2 ALWAYS and 5 other cards
        // with max 3 give 2 + 3 = 5 shown.
        val mandatoryTasks = cards.filter { taskItem -> taskItem.lifetime == Lifetime.ALWAYS }
        // setupItem changes the items in place: it removes buttons, sets actions and can write to
        // stores.
        mandatoryTasks.forEach { setupItem(it) }

        // take keeps priority order, so the lowest-priority-number cards are kept.
        val nonMandatoryTasks = cards.filter { taskItem -> taskItem.lifetime != Lifetime.ALWAYS }
            .take(maxTasksToShow)
        nonMandatoryTasks.forEach { setupItem(it) }

        // Mandatory cards come first, even when some other card has a lower priority number.
        return mandatoryTasks + nonMandatoryTasks
    }

    private fun setupItem(taskItem: OnBoardingTaskItem) {
        when (taskItem.type) {
            // The casts depend on each item's type matching its subclass as produced by the card
            // extensions.
            OnBoardingTaskItem.Type.BUTTON -> setupButtonsItem(taskItem as OnBoardingTaskButtonsItem)
            OnBoardingTaskItem.Type.PIECHART -> setupPieChartItem(taskItem as OnBoardingTaskPieChartItem)
            else -> {
                // no-op
            }
        }
    }

    private fun setupButtonsItem(taskItem: OnBoardingTaskButtonsItem) {
        // Iterates over a copy so buttons can be removed from the real list during the loop.
        for (button in taskItem.buttons.toList()) {
            if (!shouldShow(button.shownIf)) {
                taskItem.buttons.remove(button)
                continue
            }
            addOnClickActionToButtonItem(button)
            button.analytics?.let {
                button.analyticsAction = createAnalyticsAction(it)
            }
        }
    }

    /**
     * A null condition means the item is shown. Otherwise the property is evaluated and compared
     * with shownIf.value, so a value of false inverts the test. Example: PUSH_NOTIFICATION with
     * value true shows the card only while new-lead push is off.
     */
    private fun shouldShow(shownIf: ShownIf?): Boolean {
        if (shownIf == null) return true
        val property = when (shownIf.property) {
            // UNKNOWN evaluates to false, so such an item is shown only when its value is false.
            ShownIf.Property.UNKNOWN -> false
            ShownIf.Property.SATISFIED_FIVE_REVIEWS -> {
                spInfoManager.userAttribute(UserAttribute.APM_REQUEST_REVIEWS)
            }
            ShownIf.Property.PUSH_NOTIFICATION -> {
                val isNewLeadPushEnabled =
                    sharedPreferences.getBoolean(PushNotificationType.NewLead.preferenceKey, false)
                // A missing preference reads as false, which counts as push being off.
                !isNewLeadPushEnabled
            }
            ShownIf.Property.SHOULD_SHOW_EMAIL_BUTTON ->_representativeInfo?.emailAddress != null
            ShownIf.Property.CUSTOMER_SERVICE_REP_ASSIGNED -> {
                _representativeInfo?.supportLevel == SupportLevel.F28_WITH_REP
            }
            ShownIf.Property.AFTER_FIRST_3_TASKS -> {
                // Uses the count from the latest recalculation in loadTasksFromManager.
                completed >= 3
            }
        }
        return property == shownIf.value
    }

    /**
     * A null action leaves onClickedAction as it was. UNKNOWN sets it to null.
     */
    private fun addOnClickActionToButtonItem(button: OnBoardingTaskButtonsItem.ButtonItem) {
        button.action?.let {
            button.onClickedAction = when (it) {
                OnBoardingTaskButtonsItem.ButtonItem.Action.UNKNOWN -> null
                OnBoardingTaskButtonsItem.ButtonItem.Action.CALL_REP -> {
                    { context: Context ->
                        Intent(Intent.ACTION_DIAL).apply {
                            // Read when the button is clicked. Without a cached number, the
                            // support number string resource is used.
                            val phoneNumber = _representativeInfo?.phoneNumber
                                ?: context.getString(R.string.on_boarding_welcome_section_customer_support_number)
                            data = Uri.parse("tel:$phoneNumber")
                        }
                    }
                }
                OnBoardingTaskButtonsItem.ButtonItem.Action.EMAIL_REP -> {
                    // The recipient is captured now. With no cached email the action is null.
                    _representativeInfo?.emailAddress?.let { recipient ->
                        { context: Context ->
                            RepEmailUtility.createIntentForExternalMailApp(context, recipient, entityId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches once per view model. A failure is logged and leaves the cache null.
     */
    private suspend fun loadRepresentativeInfo() {
        if (_representativeInfo != null) return

        try {
            _representativeInfo = representativeManager.getRepresentativeInfoSuspending()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Logging happens each time the returned lambda runs, not when it is created. Services other
     * than Adobe and Segment do nothing.
     */
    private fun createAnalyticsAction(analytics: Analytics): () -> Unit {
        return {
            when (analytics.service) {
                Analytics.Service.ADOBE -> eventLogger.event(analytics.event)
                Analytics.Service.SEGMENT -> segmentAnalyticsLogger.log(
                    OnBoardingActionMetric(
                        analytics.event,
                        entityId
                    )
                )
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Without representative info the placeholder becomes the generic phrase.
     */
    private fun replaceRepInfoPlaceholderIfNecessary(task: OnBoardingTaskItem) {
        // Fill in the rep name placeholder in the subtitle
        task.subtitle = task.subtitle.replace(
            "\$CustomerSalesRepName\$",
            _representativeInfo?.repName ?: "your service rep"
        )
    }

    /**
     * Completion values are computed first, because the completion branch below depends on
     * isTaskComplete.
     */
    private fun setupPieChartItem(taskItem: OnBoardingTaskPieChartItem) {
        setCompletionValuesForTask(taskItem)
        // Maps the card's navigation target to an intent for the given context. UNKNOWN or a
        // missing target gives null.
        taskItem.onClickedAction = {
            when (taskItem.navigation) {
                Navigation.RATING_AND_REVIEW_SUMMARY -> RatingsAndReviewsRequestReviewSummaryActivity.createIntent(
                    it,
                    true
                )
                Navigation.SERVICES_OFFERED -> ServicesOfferedActivity.createIntent(it, true)
                Navigation.SERVICE_LOCATIONS -> ServiceLocationsActivity.createIntent(it, true)
                Navigation.LEADS_PIPELINE -> PipelineActivity.createIntent(it)
                Navigation.LEADS_PIPELINE_FILTER_BY_UNCONTACTED -> {
                    PipelineActivity.createUncontactedIntent(it)
                }
                Navigation.EDIT_BUSINESS_DESCRIPTION -> ProfileDescriptionActivity.createIntent(
                    it,
                    true
                )
                Navigation.ACCOUNT_NOTIFICATIONS -> NotificationSettingsActivity.createIntent(
                    it,
                    true
                )
                Navigation.PROFILE_PHOTO_WIZARD -> ProfilePhotoWizardActivity.createIntent(it)
                Navigation.UNKNOWN,
                null -> null
            }
        }

        taskItem.analytics?.let {
            taskItem.analyticsAction = createAnalyticsAction(it)
        }

        // onCompletion runs only while the stored status is not yet COMPLETED.
        // loadTasksFromManager sets COMPLETED after setup.
        if (taskItem.isTaskComplete) {
            val status = getCardStatusFromPreferences(taskItem.name)
            // Don't perform onComplete actions again if already processed
            if (status == CardStatus.COMPLETED) return

            taskItem.onCompletion?.let {
                // Save the target value in the completion store
                it.store?.let {
                    // Writes the target value into the completion store. For user attributes, that
                    // sets the attribute when the target is nonzero.
                    saveValueInStore(it, taskItem.target)
                }
                it.analytics?.let { analytics ->
                    createAnalyticsAction(analytics).invoke()
                }
            }
        } else {
            // Set the flag in shared prefs that it was shown
            setCardStatusInPreferences(taskItem.name, CardStatus.SHOWN_TO_USER)
        }
    }

    /**
     * Fills taskCompletionPercentage and isTaskComplete. A set completeWhen user attribute
     * completes the task at once, apart from the two flagged exceptions. Otherwise progress comes
     * from the card's store.
     */
    private fun setCompletionValuesForTask(taskItem: OnBoardingTaskPieChartItem) {
        val store = taskItem.store
        if (taskItem.resetStoreOnCardAppearance && store != null
            && getCardStatusFromPreferences(taskItem.name) == CardStatus.NOT_SHOWN_TO_USER_YET
        ) {
            // On a card's first appearance, progress counting restarts from zero. This happens
            // only while its status is still NOT_SHOWN_TO_USER_YET.
            saveValueInStore(store, 0)
        }

        // Only USER_ATTRIBUTE completeWhen rules are checked here. Any other container falls
        // through to the store-based calculation.
        taskItem.completeWhen?.also { completeWhen ->
            if (completeWhen.container == Store.Container.USER_ATTRIBUTE) {
                val key = parseUserAttributeKey(completeWhen.integerKey)
                key?.also {
                    if (spInfoManager.userAttribute(key)) {
                        taskItem.taskCompletionPercentage = 100
                        taskItem.isTaskComplete = true

                        // Special logic to avoid completing
                        // APMOnBoardingRequestFiveMoreReviews through the user attribute.
                        if (BuildConfig.FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS.allowed() &&
                            key == UserAttribute.APMOnBoardingRequestFiveMoreReviews) {
                            // Held just below done, so this card is not completed through its user
                            // attribute.
                            taskItem.isTaskComplete = false
                            taskItem.taskCompletionPercentage = 99
                        }

                        // Don't complete the business logo task through the user attribute
                        if (key == UserAttribute.APMOnBoardingAddBusinessLogo && BuildConfig.FEATURE_FLAG_ADD_BUSINESS_LOGO.allowed()) {
                            // With the logo feature flag allowed, progress for this card is reset
                            // to 0 instead.
                            taskItem.isTaskComplete = false
                            taskItem.taskCompletionPercentage = 0
                        }
                    }
                }
            }
        }

        // A task already complete through its attribute skips the store calculation.
        if (taskItem.isTaskComplete) {
            return
        }

        val completions = when (store?.container) {
            Store.Container.SETTINGS -> {
                val key = store.key
                if (key == null) {
                    Timber.e("Settings key can't be null")
                    return
                }
                // A missing settings counter reads as 0.
                kvValueStore.get(key, 0)
            }
            Store.Container.SERVICE_PROVIDER -> {
                if (store?.key == "totalRatings")
                    // Only the totalRatings key is supported. The sent-review count is capped at
                    // the target.
                    getCompletedReviews(taskItem.target.toLong()) else 0L
            }
            Store.Container.USER_ATTRIBUTE -> {
                val key = parseUserAttributeKey(store?.integerKey)
                if (key == null) {
                    Timber.e("Store integer key can't be null")
                    return
                }
                // Gives 1 or 0, so with target 1 the card is at either 0% or 100%.
                if (spInfoManager.userAttribute(key)) 1 else 0
            }
            else -> 0
        }

        // Example: 2 completions with target 5 gives 2/5 × 100 = 40, rounded to the nearest
        // integer.
        taskItem.taskCompletionPercentage = ((completions.toDouble() / taskItem.target) * 100).roundToInt()
        taskItem.isTaskComplete = taskItem.taskCompletionPercentage >= 100

        if (BuildConfig.FEATURE_FLAG_ENABLED_REQUEST_5_MORE_REVIEWS.allowed() &&
            parseUserAttributeKey(taskItem.completeWhen?.integerKey) == UserAttribute.APMOnBoardingRequestFiveMoreReviews) {
            // Example: 5 of 5 gives 100, capped to 99, so this card never completes here while the
            // flag is allowed.
            taskItem.taskCompletionPercentage = minOf(99, ((completions.toDouble() / taskItem.target) * 100).roundToInt())
            taskItem.isTaskComplete = false
        }
    }

    /**
     * SETTINGS stores the number. USER_ATTRIBUTE only sets the attribute, and skips a target of 0,
     * so a reset does not clear it. Other containers do nothing.
     */
    private fun saveValueInStore(store: Store, target: Int) {
        when (store.container) {
            Store.Container.SETTINGS -> {
                val key = store.key
                if (key != null) kvValueStore.put(key, target)
            }
            Store.Container.USER_ATTRIBUTE -> {
                val userAttributeKey = parseUserAttributeKey(store.integerKey)
                if (userAttributeKey != null && target != 0) {
                    // The save runs on the IO scheduler and its result is observed on the UI
                    // scheduler. A failure is only logged by attribute name.
                    val disposable = spInfoManager.saveUserAttribute(userAttributeKey)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            // no-op
                            {},
                            // Log the error
                            { Timber.e("Error saving user attribute ${userAttributeKey.name}") }
                        )
                    // Tracked so onCleared can dispose of it.
                    disposables.add(disposable)
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Example: 7 sent reviews with target 5 returns 5.
     */
    private fun getCompletedReviews(target: Long): Long {
        val totalReviews = reviewsManager.countSentReviews().toLong()
        return if (totalReviews < target) totalReviews else target
    }

    private fun getCardStatusFromPreferences(cardName: String): CardStatus {
        val key = getCardPreferencesKey(cardName)
        // A missing key reads as NOT_SHOWN_TO_USER_YET.
        val value = kvValueStore.get(key, CardStatus.NOT_SHOWN_TO_USER_YET.value)
        return CardStatus.fromInt(value)
    }

    private fun setCardStatusInPreferences(cardName: String, status: CardStatus) {
        val key = getCardPreferencesKey(cardName)
        kvValueStore.put(key, status.value)
    }

    /**
     * Linear search of UserAttribute by intValue. A null key or an unmatched value returns null.
     */
    private fun parseUserAttributeKey(key: Int?): UserAttribute? {
        key?.let {
            for (value in UserAttribute.values()) {
                if (value.intValue == it) return value
            }
        }
        return null
    }

    /**
     * Remembers which card, and optionally which button, started an activity, so onItemResult can
     * act on it.
     */
    fun onLaunchIntentForItem(item: OnBoardingTaskItem, button: OnBoardingTaskButtonsItem.ButtonItem? = null) {
        this.launchedItem = item to button
    }

    private var launchedItem: Pair<OnBoardingTaskItem, OnBoardingTaskButtonsItem.ButtonItem?>? = null
    /**
     * Nothing happens without a remembered launch or after an unsuccessful result. launchedItem is
     * not cleared here.
     */
    fun onItemResult(status: Boolean) {
        val setupItem = launchedItem ?: return
        if (!status) return

        // Only the business-logo card is marked completed from an activity result.
        if (setupItem.first.name == "showBusinessLogo") {
            setCardStatusInPreferences(setupItem.first.name, CardStatus.COMPLETED)
        }
    }

    /**
     * The int values are what is persisted per card. fromInt maps any unknown int to
     * NOT_SHOWN_TO_USER_YET.
     */
    enum class CardStatus(val value: Int) {
        NOT_SHOWN_TO_USER_YET(0),
        SHOWN_TO_USER(1),
        COMPLETED(2);

        companion object {
            fun fromInt(value: Int) = values().find { it.value == value }
                ?: NOT_SHOWN_TO_USER_YET
        }
    }

    fun logScreenAnalyticsSegment(homeScreenDisplayMetric: HomeScreenDisplayMetric) {
        segmentAnalyticsLogger.log(homeScreenDisplayMetric)
    }

    companion object {
        /**
         * For example, the card showBusinessLogo is stored under onboarding-card-showBusinessLogo.
         */
        fun getCardPreferencesKey(cardName: String) = "onboarding-card-$cardName"
    }
}
