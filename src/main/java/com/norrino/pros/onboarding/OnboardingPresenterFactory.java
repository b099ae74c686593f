/*
 * Builds OnboardingPresenter.Default objects from a mix of call-time and injected arguments.
 * create stores sixteen providers without resolving them. Each createPresenter call then resolves
 * every provider with get() and merges the results with the caller's phone launcher, optional
 * Google redirect intent and review view model. It hands all nineteen values to
 * newOnboardingPresenter, which calls the presenter constructor. Because providers are resolved
 * per call, each presenter gets whatever they return at that moment, and this class holds no
 * presenter state of its own.
 */
package com.norrino.pros.onboarding;

import android.content.Context;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.confirmcontactinfo.manager.ContactInfoPromptManager;
import com.norrino.pros.datastore.PreferenceStore;
import com.norrino.pros.notification.PushNotificationManager;
import com.norrino.pros.onboarding.importreview.OnBoardingReviewViewModel;
import com.norrino.pros.ratingsandreviews.manager.ReviewsManager;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.PhoneLauncher;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.DispatcherProvider2;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import ru.noties.markwon.Markwon;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class OnboardingPresenterFactory {
	/**
	 * The fields are declared in a different order from the constructor's parameters; only the
	 * constructor and create fix the positional order that callers must follow.
	 */
	private final Provider<DispatcherProvider2> coroutineProvider;

	/**
	 * One of two ResourceProvider providers. This one fills the presenter's fourth argument and
	 * contextResourceProvider fills the last, and since both share a type, swapping them anywhere
	 * still compiles.
	 */
	private final Provider<ResourceProvider> resourceProvider;

	/**
	 * Resolved on each createPresenter call and passed as the presenter's first argument.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<SplitRepository> splitRepositoryProvider;

	private final Provider<Markwon> markwonProvider;

	private final Provider<AppPropertyManager> appPropertyManagerProvider;

	private final Provider<SpInfoManager> spInfoManagerProvider;

	private final Provider<ContactInfoPromptManager> confirmContactInfoPersistenceHelperProvider;

	/**
	 * Each presenter receives whatever this provider returns; OnboardingManagerFactory builds a
	 * new manager on each get() unless the component around it caches one.
	 */
	private final Provider<OnboardingManager> onboardingManagerProvider;

	private final Provider<PushNotificationManager> pushNotificationManagerProvider;

	private final Provider<LeadFlowManagementRefactoredManager> leadFlowManagementRefactoredManagerProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

	private final Provider<ReviewsManager> reviewsManagerProvider;

	private final Provider<PreferenceStore> dataStoreProvider;

	/**
	 * The second ResourceProvider goes to the final constructor slot, so keep it last when adding
	 * parameters.
	 */
	private final Provider<ResourceProvider> contextResourceProvider;

	/**
	 * Parameters arrive in their own order, with context first and scheduler third, unlike the
	 * field declarations; create mirrors this order exactly and its callers depend on it.
	 */
	private OnboardingPresenterFactory(
			Provider<Context> contextProvider, Provider<DispatcherProvider2> coroutineProvider,
			Provider<SchedulerProvider> schedulerProvider, Provider<ResourceProvider> resourceProvider,
			Provider<SplitRepository> splitRepositoryProvider, Provider<Markwon> markwonProvider,
			Provider<AppPropertyManager> appPropertyManagerProvider,
			Provider<SpInfoManager> spInfoManagerProvider,
			Provider<ContactInfoPromptManager> confirmContactInfoPersistenceHelperProvider,
			Provider<OnboardingManager> onboardingManagerProvider,
			Provider<PushNotificationManager> pushNotificationManagerProvider,
			Provider<LeadFlowManagementRefactoredManager> leadFlowManagementRefactoredManagerProvider,
			Provider<AnalyticsInterface> analyticsInterfaceProvider,
			Provider<ReviewsManager> reviewsManagerProvider,
			Provider<PreferenceStore> dataStoreProvider,
			Provider<ResourceProvider> contextResourceProvider) {
		this.contextProvider = contextProvider;
		this.coroutineProvider = coroutineProvider;
		this.schedulerProvider = schedulerProvider;
		this.resourceProvider = resourceProvider;
		this.splitRepositoryProvider = splitRepositoryProvider;
		this.markwonProvider = markwonProvider;
		this.appPropertyManagerProvider = appPropertyManagerProvider;
		this.spInfoManagerProvider = spInfoManagerProvider;
		this.confirmContactInfoPersistenceHelperProvider = confirmContactInfoPersistenceHelperProvider;
		this.onboardingManagerProvider = onboardingManagerProvider;
		this.pushNotificationManagerProvider = pushNotificationManagerProvider;
		this.leadFlowManagementRefactoredManagerProvider = leadFlowManagementRefactoredManagerProvider;
		this.analyticsInterfaceProvider = analyticsInterfaceProvider;
		this.reviewsManagerProvider = reviewsManagerProvider;
		this.dataStoreProvider = dataStoreProvider;
		// Every final field must be assigned here or the class will not compile, so a forgotten
		// dependency cannot silently reach the presenter as null.
		this.contextResourceProvider = contextResourceProvider;
	}

	/**
	 * Resolves every provider now rather than at construction, so dependencies are fetched again
	 * on each call. The three caller values go into argument positions five, seven and eight:
	 * phone launcher, redirect intent and review view model.
	 */
	public OnboardingPresenter.Default createPresenter(PhoneLauncher phoneProvider,
	                                                   @Nullable Intent googleRedirectIntent,
	                                                   OnBoardingReviewViewModel onBoardingReviewViewModel) {
		return newOnboardingPresenter(contextProvider.get(), coroutineProvider.get(), schedulerProvider.get(),
				resourceProvider.get(), phoneProvider, splitRepositoryProvider.get(), googleRedirectIntent,onBoardingReviewViewModel, markwonProvider.get(),
				appPropertyManagerProvider.get(), spInfoManagerProvider.get(),
				confirmContactInfoPersistenceHelperProvider.get(), onboardingManagerProvider.get(),
				pushNotificationManagerProvider.get(),leadFlowManagementRefactoredManagerProvider.get(),analyticsInterfaceProvider.get(),
				reviewsManagerProvider.get(), dataStoreProvider.get(), contextResourceProvider.get());
	}

	/**
	 * Stores the providers without resolving them, so building the factory creates no dependencies
	 * yet.
	 */
	public static OnboardingPresenterFactory create(Provider<Context> contextProvider,
	                                                Provider<DispatcherProvider2> coroutineProvider,
	                                                Provider<SchedulerProvider> schedulerProvider,
	                                                Provider<ResourceProvider> resourceProvider,
	                                                Provider<SplitRepository> splitRepositoryProvider,
	                                                Provider<Markwon> markwonProvider,
	                                                Provider<AppPropertyManager> appPropertyManagerProvider,
	                                                Provider<SpInfoManager> spInfoManagerProvider,
	                                                Provider<ContactInfoPromptManager> confirmContactInfoPersistenceHelperProvider,
	                                                Provider<OnboardingManager> onboardingManagerProvider,
	                                                Provider<PushNotificationManager> pushNotificationManagerProvider,
	                                                Provider<LeadFlowManagementRefactoredManager> leadFlowManagementRefactoredManagerProvider,
	                                                Provider<AnalyticsInterface> analyticsInterfaceProvider,
	                                                Provider<ReviewsManager> reviewsManagerProvider,
	                                                Provider<PreferenceStore> dataStoreProvider,
	                                                Provider<ResourceProvider> contextResourceProvider) {
		return new OnboardingPresenterFactory(contextProvider, coroutineProvider, schedulerProvider,
				resourceProvider, splitRepositoryProvider, markwonProvider, appPropertyManagerProvider,
				spInfoManagerProvider,
				confirmContactInfoPersistenceHelperProvider,
				onboardingManagerProvider, pushNotificationManagerProvider,
				leadFlowManagementRefactoredManagerProvider, analyticsInterfaceProvider, reviewsManagerProvider, dataStoreProvider,
				contextResourceProvider);
	}

	/**
	 * Static, so a presenter can be built from values that are already resolved, with no providers
	 * involved. splitRepository and googleRedirectIntent carry Nullable annotations, and both are
	 * forwarded as given with no null check.
	 */
	public static OnboardingPresenter.Default newOnboardingPresenter(
			Context context, DispatcherProvider2 coroutineProvider, SchedulerProvider schedulerProvider,
			ResourceProvider resourceProvider, PhoneLauncher phoneProvider, @Nullable SplitRepository splitRepository,  @Nullable Intent googleRedirectIntent,
			OnBoardingReviewViewModel onBoardingReviewViewModel,
			Markwon markwon, AppPropertyManager appPropertyManager, SpInfoManager spInfoManager,
			ContactInfoPromptManager confirmContactInfoPersistenceHelper,
			OnboardingManager onboardingManager,
			PushNotificationManager pushNotificationManager,
			LeadFlowManagementRefactoredManager leadFlowManagementRefactoredManager,
			AnalyticsInterface analyticsInterface,
			ReviewsManager reviewsManager,
			PreferenceStore dataStore,
			ResourceProvider contextResourceProvider) {
		// Argument order must match the OnboardingPresenter.Default constructor. The two
		// ResourceProvider arguments, fourth and last, are the one pair whose swap the compiler
		// cannot catch.
		return new OnboardingPresenter.Default(context, coroutineProvider, schedulerProvider, resourceProvider, phoneProvider,
				splitRepository,
				googleRedirectIntent,
				onBoardingReviewViewModel,
				markwon,
				appPropertyManager,
				spInfoManager,
				confirmContactInfoPersistenceHelper,
				onboardingManager, pushNotificationManager,
				leadFlowManagementRefactoredManager,
				analyticsInterface,
				reviewsManager,
				dataStore,
				contextResourceProvider);
	}

}
