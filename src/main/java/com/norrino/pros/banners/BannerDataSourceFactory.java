/*
 * Supplies BannerDataSource objects by taking a preferences DataStore from a provider and passing
 * it to the BannerDataSource constructor. create stores the provider, and each get() asks it again
 * before building a new object. newInstance lets a caller that already holds the DataStore skip
 * the provider.
 */
package com.norrino.pros.banners;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BannerDataSourceFactory implements Factory<BannerDataSource> {
  private final Provider<DataStore<Preferences>> dataStorePrefProvider;

  private BannerDataSourceFactory(Provider<DataStore<Preferences>> dataStorePrefProvider) {
    this.dataStorePrefProvider = dataStorePrefProvider;
  }

  @Override
  public BannerDataSource get() {
    // A new BannerDataSource is built on every call, so any single shared instance has to come
    // from the component's Singleton scope.
    return newInstance(dataStorePrefProvider.get());
  }

  public static BannerDataSourceFactory create(
      Provider<DataStore<Preferences>> dataStorePrefProvider) {
    return new BannerDataSourceFactory(dataStorePrefProvider);
  }

  public static BannerDataSource newInstance(DataStore<Preferences> dataStorePref) {
    return new BannerDataSource(dataStorePref);
  }
}
