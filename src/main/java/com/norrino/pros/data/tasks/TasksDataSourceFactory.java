/*
 * A Dagger factory that builds a TasksDataSource from four dependencies, each pulled from its own
 * Provider. Callers can use create to wrap providers and then call get. They can also call
 * newInstance directly with ready objects. Both routes end in the same constructor call, with the
 * arguments in the same order.
 */
package com.norrino.pros.data.tasks;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

/**
 * The Singleton scope is only recorded as metadata here, because get itself builds a new
 * TasksDataSource on each call.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TasksDataSourceFactory implements Factory<TasksDataSource> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private TasksDataSourceFactory(Provider<ResourceProvider> resourceProvider,
      Provider<Json> jsonProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.resourceProvider = resourceProvider;
    this.jsonProvider = jsonProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TasksDataSource get() {
    // Each provider is asked for its value at call time, in constructor order: resources, Json,
    // dispatchers, then the coroutine scope.
    return newInstance(resourceProvider.get(), jsonProvider.get(), dispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static TasksDataSourceFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<Json> jsonProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TasksDataSourceFactory(resourceProvider, jsonProvider, dispatcherProvider, coroutineScopeProvider);
  }

  /**
   * A plain constructor call that needs no Provider wrapping, for callers that already hold the
   * four objects.
   */
  public static TasksDataSource newInstance(ResourceProvider resourceProvider, Json json,
      DispatcherProvider dispatcherProvider, CoroutineScope coroutineScope) {
    return new TasksDataSource(resourceProvider, json, dispatcherProvider, coroutineScope);
  }
}
