/*
 * Dagger factory that builds a ClipBoard from an application-qualified Context. On each get() it
 * asks the provider for a Context and constructs a new ClipBoard, and it keeps no instance between
 * calls.
 */
package com.obridex.androidmessaging.util;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ClipBoard_Factory implements Factory<ClipBoard> {
  private final Provider<Context> appContextProvider;

  public ClipBoard_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ClipBoard get() {
    // Any scoping or reuse comes from the provider and the surrounding component, not from this
    // factory.
    return newInstance(appContextProvider.get());
  }

  public static ClipBoard_Factory create(Provider<Context> appContextProvider) {
    return new ClipBoard_Factory(appContextProvider);
  }

  /**
   * Lets callers build a ClipBoard directly from a Context they already hold, without a Provider.
   */
  public static ClipBoard newInstance(Context appContext) {
    return new ClipBoard(appContext);
  }
}
