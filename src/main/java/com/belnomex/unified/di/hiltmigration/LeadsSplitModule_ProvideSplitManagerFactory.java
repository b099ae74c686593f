/*
 * Produces a SplitManager by handing LeadsSplitModule an Android Context, a String API key and an
 * integer version code. The three inputs are held as Providers and resolved together inside get(),
 * which passes them to the static provideSplitManager; that method calls the module and rejects a
 * null result.
 */
package com.belnomex.unified.di.hiltmigration;

import android.content.Context;

import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeadsSplitModule_ProvideSplitManagerFactory implements Factory<SplitManager> {
  private final LeadsSplitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<Integer> versionCodeProvider;

  public LeadsSplitModule_ProvideSplitManagerFactory(LeadsSplitModule module,
      Provider<Context> contextProvider, Provider<String> apiKeyProvider,
      Provider<Integer> versionCodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public SplitManager get() {
    // versionCodeProvider yields an Integer that is unboxed to the int parameter of
    // provideSplitManager; a null Integer would throw NullPointerException here before the module
    // is called.
    return provideSplitManager(module, contextProvider.get(), apiKeyProvider.get(), versionCodeProvider.get());
  }

  public static LeadsSplitModule_ProvideSplitManagerFactory create(LeadsSplitModule module,
      Provider<Context> contextProvider, Provider<String> apiKeyProvider,
      Provider<Integer> versionCodeProvider) {
    return new LeadsSplitModule_ProvideSplitManagerFactory(module, contextProvider, apiKeyProvider, versionCodeProvider);
  }

  public static SplitManager provideSplitManager(LeadsSplitModule instance, Context context,
      String apiKey, int versionCode) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplitManager(context, apiKey, versionCode));
  }
}
