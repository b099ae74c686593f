/*
 * Supplies ProLeadQualitySurveyTracker objects to dependency injection, built from a
 * SplitRepository. create() stores the provider, and get() resolves it and passes the repository
 * to newInstance, which calls the tracker constructor.
 */
package com.norrino.pros.leaddetails.survey;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProLeadQualitySurveyTrackerFactory implements Factory<ProLeadQualitySurveyTracker> {
  private final Provider<SplitRepository> splitRepositoryProvider;

  private ProLeadQualitySurveyTrackerFactory(Provider<SplitRepository> splitRepositoryProvider) {
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  /**
   * The repository is fetched again on every call, and a new tracker is built each time, because
   * nothing is stored here.
   */
  @Override
  public ProLeadQualitySurveyTracker get() {
    return newInstance(splitRepositoryProvider.get());
  }

  /**
   * The constructor is private, so factories come only from here; the provider is not called until
   * get().
   */
  public static ProLeadQualitySurveyTrackerFactory create(
      Provider<SplitRepository> splitRepositoryProvider) {
    return new ProLeadQualitySurveyTrackerFactory(splitRepositoryProvider);
  }

  /**
   * Lets a caller that already has a SplitRepository build a tracker without a provider.
   */
  public static ProLeadQualitySurveyTracker newInstance(SplitRepository splitRepository) {
    return new ProLeadQualitySurveyTracker(splitRepository);
  }
}
