/*
 * Supplies an AppReviewStore to Dagger by taking SharedPreferences from its provider and passing
 * them to AppReviewStoreModule.provideAppReviewStore$app_release, whose non-null result is
 * returned.
 */
package com.pelvatia.sp.store.appreview;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory implements Factory<AppReviewStore> {
  private final AppReviewStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory(
      AppReviewStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppReviewStore get() {
    // Runs the module method on every call with whatever SharedPreferences the provider gives at
    // that moment; the factory keeps no store.
    return provideAppReviewStore$app_release(module, sharedPreferencesProvider.get());
  }

  public static AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory create(
      AppReviewStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppReviewStoreModule_ProvideAppReviewStore$app_releaseFactory(module, sharedPreferencesProvider);
  }

  /**
   * Static entry point for callers that already hold the module and the preferences. A null return
   * from the module becomes NullPointerException.
   */
  public static AppReviewStore provideAppReviewStore$app_release(AppReviewStoreModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppReviewStore$app_release(sharedPreferences));
  }
}
