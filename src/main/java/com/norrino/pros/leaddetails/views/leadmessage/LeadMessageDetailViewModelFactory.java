/*
 * Builds LeadMessageDetailViewModel instances for Dagger from six providers, one for each
 * constructor parameter. create() stores the providers without resolving them. Every get() takes
 * one value from each provider and hands the six, in constructor order, to newInstance, which
 * calls the constructor. Callers that already hold the arguments can call newInstance directly and
 * skip the providers.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class LeadMessageDetailViewModelFactory implements Factory<LeadMessageDetailViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get() obtains its arguments at call
   * time, and their scoping is set by whoever supplies the providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances are created only through create().
   */
  private LeadMessageDetailViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeadMessageDetailViewModel get() {
    // The argument order must match the constructor: the saved state handle first and the
    // DispatcherProvider last. dateUtilityProvider supplies the DateFormatter. Each call returns a
    // new view model.
    return newInstance(savedStateHandleProvider.get(), spInfoRepositoryProvider.get(), dateUtilityProvider.get(), leadDetailsManagerProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry that wires the six providers. None of them is asked for a value until get() runs.
   */
  public static LeadMessageDetailViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LeadMessageDetailViewModelFactory(savedStateHandleProvider, spInfoRepositoryProvider, dateUtilityProvider, leadDetailsManagerProvider, resourceProvider, dispatcherProvider);
  }

  /**
   * Forwards every argument to the constructor unchecked.
   */
  public static LeadMessageDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoRepository spInfoRepository, DateFormatter dateUtility,
      LeadDetailsManager leadDetailsManager, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider) {
    return new LeadMessageDetailViewModel(savedStateHandle, spInfoRepository, dateUtility, leadDetailsManager, resourceProvider, dispatcherProvider);
  }
}
