/*
 * Dagger factory for LoginValuePropositionViewModel. create stores two providers. Each get() asks
 * both for a value, in field order, and hands them to newInstance, which calls the constructor. No
 * ViewModel or dependency is cached here; reuse depends only on the providers' scopes.
 */
package com.norrino.pros.ui.login.valueproposition;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class LoginValuePropositionViewModelFactory implements Factory<LoginValuePropositionViewModel> {
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private LoginValuePropositionViewModelFactory(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public LoginValuePropositionViewModel get() {
    // A new ViewModel on every call. If either provider throws, nothing is constructed.
    return newInstance(spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static LoginValuePropositionViewModelFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new LoginValuePropositionViewModelFactory(spInfoRepositoryProvider, analyticsInterfaceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static LoginValuePropositionViewModel newInstance(SpInfoRepository spInfoRepository,
      AnalyticsInterface analyticsInterface) {
    return new LoginValuePropositionViewModel(spInfoRepository, analyticsInterface);
  }
}
