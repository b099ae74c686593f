/*
 * Builds RecommendationsRepository objects for dependency injection. The factory holds thirteen
 * providers, one per constructor parameter, and resolves none of them until get is called. get
 * resolves every provider left to right and hands the values to newInstance, which calls the
 * constructor. Some providers may build further objects on resolution, such as the review
 * repository and the finish-account use case whose factories take seven and three providers. The
 * binding is recorded as singleton, but this factory itself creates a new repository on every get.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class RecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  /**
   * Thirteen providers, one per RecommendationsRepository constructor parameter, kept unresolved
   * so no dependency is created when the factory is made.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * The dispatcher and resource providers are also taken by the use case and review repository
   * factories; each resolves them separately, so sharing one instance depends on those bindings'
   * scopes.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Resolving this may build a review repository with seven dependencies of its own, as
   * RecommendationsReviewsRepositoryFactory shows.
   */
  private final Provider<RecommendationsReviewsRepository> recommendationsReviewsRepositoryProvider;

  /**
   * The zips repository also goes straight to RecommendationsViewModel, so a view model can
   * receive it twice, directly and inside this repository; the two are the same object only if its
   * binding is scoped.
   */
  private final Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider;

  private final Provider<AutomatedMessageRepository> automatedMessageRepoProvider;

  /**
   * Both the SP info manager and the SP info repository are passed; the review repository takes
   * the SpInfoRepository separately as well.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * Resolving this may build the use case from FinishAccountRecommendationUseCaseFactory with its
   * own three dependencies.
   */
  private final Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider;

  private final Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<ProTypeManager> proTypeManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private RecommendationsRepositoryFactory(Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RecommendationsReviewsRepository> recommendationsReviewsRepositoryProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider,
      Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<ProTypeManager> proTypeManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.recommendationsReviewsRepositoryProvider = recommendationsReviewsRepositoryProvider;
    this.recommendedZipsRepositoryProvider = recommendedZipsRepositoryProvider;
    this.automatedMessageRepoProvider = automatedMessageRepoProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.finishAccountRecommendationUseCaseProvider = finishAccountRecommendationUseCaseProvider;
    this.subscriptionBudgetManagerProvider = subscriptionBudgetManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.proTypeManagerProvider = proTypeManagerProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Providers resolve in parameter order, so dependencies are constructed in that order; an
    // exception from any of them stops the call before the repository exists.
    return newInstance(profileManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), recommendationsReviewsRepositoryProvider.get(), recommendedZipsRepositoryProvider.get(), automatedMessageRepoProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), userPermissionManagerProvider.get(), finishAccountRecommendationUseCaseProvider.get(), subscriptionBudgetManagerProvider.get(), splitRepositoryProvider.get(), proTypeManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static RecommendationsRepositoryFactory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RecommendationsReviewsRepository> recommendationsReviewsRepositoryProvider,
      Provider<RecommendedZipsRepository> recommendedZipsRepositoryProvider,
      Provider<AutomatedMessageRepository> automatedMessageRepoProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<FinishAccountRecommendationUseCase> finishAccountRecommendationUseCaseProvider,
      Provider<SubscriptionBudgetManager> subscriptionBudgetManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<ProTypeManager> proTypeManagerProvider) {
    return new RecommendationsRepositoryFactory(profileManagerProvider, dispatcherProvider, resourceProvider, recommendationsReviewsRepositoryProvider, recommendedZipsRepositoryProvider, automatedMessageRepoProvider, spInfoManagerProvider, spInfoRepositoryProvider, userPermissionManagerProvider, finishAccountRecommendationUseCaseProvider, subscriptionBudgetManagerProvider, splitRepositoryProvider, proTypeManagerProvider);
  }

  /**
   * Adding, removing or reordering a repository constructor parameter means changing this list,
   * the fields, the constructor, create and get together.
   */
  public static RecommendationsRepository newInstance(ProfileManager profileManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider,
      RecommendationsReviewsRepository recommendationsReviewsRepository,
      RecommendedZipsRepository recommendedZipsRepository,
      AutomatedMessageRepository automatedMessageRepo, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, UserPermissionManager userPermissionManager,
      FinishAccountRecommendationUseCase finishAccountRecommendationUseCase,
      SubscriptionBudgetManager subscriptionBudgetManager, SplitRepository splitRepository,
      ProTypeManager proTypeManager) {
    return new RecommendationsRepository(profileManager, dispatcherProvider, resourceProvider, recommendationsReviewsRepository, recommendedZipsRepository, automatedMessageRepo, spInfoManager, spInfoRepository, userPermissionManager, finishAccountRecommendationUseCase, subscriptionBudgetManager, splitRepository, proTypeManager);
  }
}
