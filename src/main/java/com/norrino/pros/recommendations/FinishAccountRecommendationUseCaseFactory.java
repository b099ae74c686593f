/*
 * Builds FinishAccountRecommendationUseCase objects for dependency injection. create stores the
 * three providers unresolved; each get call resolves every provider in constructor order and
 * passes the values to newInstance, which calls the constructor directly. The scope metadata
 * records the binding as singleton, but this factory itself builds a new use case on every get, so
 * any caching has to happen in whatever holds the factory.
 */
package com.norrino.pros.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.enrollment.online.EnrollmentEligibility;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class FinishAccountRecommendationUseCaseFactory implements Factory<FinishAccountRecommendationUseCase> {
  private final Provider<EnrollmentEligibility> onlineEnrollManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances come only from create.
   */
  private FinishAccountRecommendationUseCaseFactory(
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.onlineEnrollManagerProvider = onlineEnrollManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FinishAccountRecommendationUseCase get() {
    // A provider that throws stops the call before the use case is constructed.
    return newInstance(onlineEnrollManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get());
  }

  public static FinishAccountRecommendationUseCaseFactory create(
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new FinishAccountRecommendationUseCaseFactory(onlineEnrollManagerProvider, dispatcherProvider, resourceProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without a
   * factory instance.
   */
  public static FinishAccountRecommendationUseCase newInstance(
      EnrollmentEligibility onlineEnrollManager, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider) {
    return new FinishAccountRecommendationUseCase(onlineEnrollManager, dispatcherProvider, resourceProvider);
  }
}
