/*
 * Builds ProMessageThreadContainerViewModel instances for the dependency graph from seven injected
 * providers. The graph calls create once to hold the providers. It then calls get on each request,
 * which pulls one value from every provider and hands them to newInstance, which calls the view
 * model constructor. No scope is recorded and nothing is cached here, so every get yields a new
 * view model.
 */
package com.norrino.pros.messaging.v2.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProMessageThreadContainerViewModelFactory implements Factory<ProMessageThreadContainerViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at get time
   * instead of when the factory is built. The seven fields match the view model's seven
   * constructor parameters one to one.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Private, so instances come only from create; it stores the providers as given, without checks.
   */
  private ProMessageThreadContainerViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  /**
   * Calls the providers in the view model's constructor order, savedStateHandle first and
   * splitRepository last. A change to that constructor must be mirrored here and in newInstance.
   */
  @Override
  public ProMessageThreadContainerViewModel get() {
    return newInstance(savedStateHandleProvider.get(), leadDetailsManagerProvider.get(), spInfoManagerProvider.get(), analyticsInterfaceProvider.get(), conversationsRepositoryProvider.get(), dispatcherProvider.get(), splitRepositoryProvider.get());
  }

  /**
   * Static entry used by the graph to wrap its providers; it calls no provider's get, so nothing
   * is resolved until get runs.
   */
  public static ProMessageThreadContainerViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new ProMessageThreadContainerViewModelFactory(savedStateHandleProvider, leadDetailsManagerProvider, spInfoManagerProvider, analyticsInterfaceProvider, conversationsRepositoryProvider, dispatcherProvider, splitRepositoryProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model without providers;
   * arguments must be given in the constructor's order.
   */
  public static ProMessageThreadContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      LeadDetailsManager leadDetailsManager, SpInfoManager spInfoManager,
      AnalyticsInterface analyticsInterface, ConversationsRepository conversationsRepository,
      DispatcherProvider dispatcherProvider, SplitRepository splitRepository) {
    return new ProMessageThreadContainerViewModel(savedStateHandle, leadDetailsManager, spInfoManager, analyticsInterface, conversationsRepository, dispatcherProvider, splitRepository);
  }
}
