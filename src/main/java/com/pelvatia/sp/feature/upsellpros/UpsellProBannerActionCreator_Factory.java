/*
 * Hands Dagger UpsellProBannerActionCreator instances built around SharedPreferences. get resolves
 * the preferences from the provider, and newInstance passes them to the action creator's
 * constructor.
 */
package com.pelvatia.sp.feature.upsellpros;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellProBannerActionCreator_Factory implements Factory<UpsellProBannerActionCreator> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpsellProBannerActionCreator_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpsellProBannerActionCreator get() {
    // Only the provider is held, so the preferences object is resolved again on every get.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UpsellProBannerActionCreator_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpsellProBannerActionCreator_Factory(sharedPreferencesProvider);
  }

  public static UpsellProBannerActionCreator newInstance(SharedPreferences sharedPreferences) {
    return new UpsellProBannerActionCreator(sharedPreferences);
  }
}
