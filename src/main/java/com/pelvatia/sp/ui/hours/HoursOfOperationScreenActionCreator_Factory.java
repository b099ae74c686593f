/*
 * Creates HoursOfOperationScreenActionCreator objects for Dagger from providers of the profile
 * details screen action creator, the SP API client and Android Resources. get resolves all three
 * providers and passes them to the static newInstance, which calls the constructor. create only
 * pairs the providers with a new factory.
 */
package com.pelvatia.sp.ui.hours;

import android.content.res.Resources;

import com.pelvatia.mobile.api.SPApi;
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HoursOfOperationScreenActionCreator_Factory implements Factory<HoursOfOperationScreenActionCreator> {
  private final Provider<ProfileDetailsScreenActionCreator> profileDetailsScreenActionCreatorProvider;

  private final Provider<SPApi> spApiProvider;

  /**
   * Android Resources are injected like any other dependency, so the creator gets them from the
   * binding and not from a Context.
   */
  private final Provider<Resources> resourcesProvider;

  public HoursOfOperationScreenActionCreator_Factory(Provider<ProfileDetailsScreenActionCreator> profileDetailsScreenActionCreatorProvider, Provider<SPApi> spApiProvider, Provider<Resources> resourcesProvider) {
    this.profileDetailsScreenActionCreatorProvider = profileDetailsScreenActionCreatorProvider;
    this.spApiProvider = spApiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HoursOfOperationScreenActionCreator get() {
    // Each call asks all three providers again and constructs a new creator, in the order profile
    // creator, API, resources.
    return newInstance(profileDetailsScreenActionCreatorProvider.get(), spApiProvider.get(), resourcesProvider.get());
  }

  public static HoursOfOperationScreenActionCreator_Factory create(Provider<ProfileDetailsScreenActionCreator> profileDetailsScreenActionCreatorProvider, Provider<SPApi> spApiProvider, Provider<Resources> resourcesProvider) {
    return new HoursOfOperationScreenActionCreator_Factory(profileDetailsScreenActionCreatorProvider, spApiProvider, resourcesProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies; the argument order
   * matches the constructor.
   */
  public static HoursOfOperationScreenActionCreator newInstance(ProfileDetailsScreenActionCreator profileDetailsScreenActionCreator, SPApi spApi, Resources resources) {
    return new HoursOfOperationScreenActionCreator(profileDetailsScreenActionCreator, spApi, resources);
  }
}
