/*
 * Supplies a FingerprintLoginStore to Dagger. get() pulls SharedPreferences, a Whorlwind
 * SharedPreferencesStorage and a Whorlwind instance from three separate providers. It passes them
 * in that order to FingerprintLoginStoreModule.provideFingerprintLoginStore$app_release. The
 * static provide method wraps that module call in a null check, so dependants get either a store
 * or an exception.
 */
package com.pelvatia.sp.store.session;

import android.content.SharedPreferences;

import com.pelvatia.sp.store.fingerprint.FingerprintLoginStore;
import com.squareup.whorlwind.SharedPreferencesStorage;
import com.squareup.whorlwind.Whorlwind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory implements Factory<FingerprintLoginStore> {
  private final FingerprintLoginStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This provider is separate from sharedPreferencesProvider. The module receives both values, and
   * the code here does nothing to tie them together.
   */
  private final Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;

  private final Provider<Whorlwind> whorlwindProvider;

  public FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory(
      FingerprintLoginStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider,
      Provider<Whorlwind> whorlwindProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
    this.whorlwindProvider = whorlwindProvider;
  }

  @Override
  public FingerprintLoginStore get() {
    // Arguments are fetched left to right: preferences, then storage, then Whorlwind. All three
    // are fetched again on every call, and the factory caches nothing.
    return provideFingerprintLoginStore$app_release(module, sharedPreferencesProvider.get(), sharedPreferencesStorageProvider.get(), whorlwindProvider.get());
  }

  public static FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory create(
      FingerprintLoginStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider,
      Provider<Whorlwind> whorlwindProvider) {
    return new FingerprintLoginStoreModule_ProvideFingerprintLoginStore$app_releaseFactory(module, sharedPreferencesProvider, sharedPreferencesStorageProvider, whorlwindProvider);
  }

  public static FingerprintLoginStore provideFingerprintLoginStore$app_release(
      FingerprintLoginStoreModule instance, SharedPreferences sharedPreferences,
      SharedPreferencesStorage sharedPreferencesStorage, Whorlwind whorlwind) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null on to dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintLoginStore$app_release(sharedPreferences, sharedPreferencesStorage, whorlwind));
  }
}
