/*
 * Supplies a SplitManager built by SplitModule.provideSplitManager from an application Context, an
 * API key, a version code, a version name, an app name and a DispatcherProvider. create stores the
 * module with one provider for each of those six inputs. get resolves them all, left to right, and
 * forwards them to the static provideSplitManager.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "javax.inject.Named"})
@DaggerGenerated
public final class SplitManagerFactory implements Factory<SplitManager> {
  private final SplitModule module;

  private final Provider<Context> contextProvider;

  // apiKeyProvider, versionNameProvider and appNameProvider share the type Provider<String>, so
  // the compiler cannot catch them being passed in the wrong order; their positions in create, the
  // constructor and get must stay aligned.
  private final Provider<String> apiKeyProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> appNameProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private SplitManagerFactory(SplitModule module, Provider<Context> contextProvider,
      Provider<String> apiKeyProvider, Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider, Provider<String> appNameProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.versionNameProvider = versionNameProvider;
    this.appNameProvider = appNameProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SplitManager get() {
    // versionCodeProvider yields an Integer that is unboxed to int here, so a null value throws
    // NullPointerException before the module is called.
    return provideSplitManager(module, contextProvider.get(), apiKeyProvider.get(), versionCodeProvider.get(), versionNameProvider.get(), appNameProvider.get(), dispatcherProvider.get());
  }

  public static SplitManagerFactory create(SplitModule module, Provider<Context> contextProvider,
      Provider<String> apiKeyProvider, Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider, Provider<String> appNameProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SplitManagerFactory(module, contextProvider, apiKeyProvider, versionCodeProvider, versionNameProvider, appNameProvider, dispatcherProvider);
  }

  public static SplitManager provideSplitManager(SplitModule instance, Context context, String apiKey,
      int versionCode, String versionName, String appName, DispatcherProvider dispatcherProvider) {
    // Nothing is cached: each call obtains a manager through the module anew.
    return Preconditions.f(instance.provideSplitManager(context, apiKey, versionCode, versionName, appName, dispatcherProvider));
  }
}
