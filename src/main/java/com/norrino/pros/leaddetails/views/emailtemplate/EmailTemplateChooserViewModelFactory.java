/*
 * Builds EmailTemplateChooserViewModel instances for Dagger from six providers, one for each
 * constructor argument. create() only stores the providers and resolves none of them. Each get()
 * asks every provider for a value and passes the six results, in constructor order, to
 * newInstance, which calls the constructor directly. newInstance can also be called with
 * ready-made arguments, which bypasses the providers.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class EmailTemplateChooserViewModelFactory implements Factory<EmailTemplateChooserViewModel> {
  /**
   * Providers are kept instead of values, so each get() draws its arguments at call time, and
   * their scoping is decided by whoever supplies the providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  /**
   * Private, so instances come only from create().
   */
  private EmailTemplateChooserViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
  }

  @Override
  public EmailTemplateChooserViewModel get() {
    // The arguments must follow the constructor's parameter order, from the saved state handle
    // first to SpInfoManager last. Each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), leadDetailsManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), spInfoManagerProvider.get());
  }

  /**
   * Static entry used to wire the six providers. Nothing is resolved until get() is called.
   */
  public static EmailTemplateChooserViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoManager> spInfoManagerProvider) {
    return new EmailTemplateChooserViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, leadDetailsManagerProvider, dispatcherProvider, resourceProvider, spInfoManagerProvider);
  }

  /**
   * Passes each argument straight to the constructor without checking it.
   */
  public static EmailTemplateChooserViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, LeadDetailsManager leadDetailsManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider,
      SpInfoManager spInfoManager) {
    return new EmailTemplateChooserViewModel(savedStateHandle, analyticsInterface, leadDetailsManager, dispatcherProvider, resourceProvider, spInfoManager);
  }
}
