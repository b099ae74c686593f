/*
 * Supplies a SplitManager to Dagger by collecting a Context, an API key string and a version code
 * from three providers. It passes them to SplitModule.provideSplitManager and rejects a null
 * return.
 */
package com.pelvatia.sp.split;

import android.content.Context;

import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplitModule_ProvideSplitManagerFactory implements Factory<SplitManager> {
  private final SplitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> apiKeyProvider;

  /**
   * The provider yields a boxed Integer, but provideSplitManager takes an int. A null from this
   * provider therefore fails with NullPointerException at unboxing, before the module is called.
   */
  private final Provider<Integer> versionCodeProvider;

  public SplitModule_ProvideSplitManagerFactory(SplitModule module,
      Provider<Context> contextProvider, Provider<String> apiKeyProvider,
      Provider<Integer> versionCodeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public SplitManager get() {
    // On each call the providers are queried in the order context, key, version code, and the
    // version code is unboxed here.
    return provideSplitManager(module, contextProvider.get(), apiKeyProvider.get(), versionCodeProvider.get());
  }

  public static SplitModule_ProvideSplitManagerFactory create(SplitModule module,
      Provider<Context> contextProvider, Provider<String> apiKeyProvider,
      Provider<Integer> versionCodeProvider) {
    return new SplitModule_ProvideSplitManagerFactory(module, contextProvider, apiKeyProvider, versionCodeProvider);
  }

  public static SplitManager provideSplitManager(SplitModule instance, Context context,
      String apiKey, int versionCode) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitManager(context, apiKey, versionCode));
  }
}
