/*
 * Constructs ResetPasswordViewModel for the dependency graph. create() stores six providers; get()
 * resolves each of them on every call and hands the results, in constructor order, to
 * newInstance(), which calls the view model's constructor directly.
 */
package com.norrino.pros.resetpassword;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * No scope is recorded, and nothing here caches the view model, so each get() returns a new one.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetPasswordViewModelFactory implements Factory<ResetPasswordViewModel> {
  /**
   * Every field holds a provider rather than a value, so dependencies are resolved at get() time
   * instead of when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Private, so instances come only from create(), which passes the six providers through in the
   * same order.
   */
  private ResetPasswordViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Json> jsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Calls each provider exactly once per get(), so a provider that returns new objects gives
    // every view model built here its own fresh dependencies.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), jsonProvider.get());
  }

  public static ResetPasswordViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Json> jsonProvider) {
    return new ResetPasswordViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, spInfoManagerProvider, dispatcherProvider, resourceProvider, jsonProvider);
  }

  /**
   * Static entry point for building the view model from dependencies that are already resolved,
   * bypassing the providers entirely.
   */
  public static ResetPasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider, Json json) {
    return new ResetPasswordViewModel(savedStateHandle, analyticsInterface, spInfoManager, dispatcherProvider, resourceProvider, json);
  }
}
