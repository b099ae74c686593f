/*
 * Dagger factory that builds a DeviceTokenImpl around a FirebaseInstallations instance. get()
 * reads the provider and constructs a new impl on each call; DaggerALPushComponent wraps this
 * factory in DoubleCheck, so it makes only one impl there.
 */
package com.pelvatia.mobile.alpush.internal;

import com.google.firebase.installations.FirebaseInstallations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTokenImpl_Factory implements Factory<DeviceTokenImpl> {
  private final Provider<FirebaseInstallations> firebaseInstallationsProvider;

  public DeviceTokenImpl_Factory(
      Provider<FirebaseInstallations> firebaseInstallationsProvider) {
    this.firebaseInstallationsProvider = firebaseInstallationsProvider;
  }

  @Override
  public DeviceTokenImpl get() {
    return newInstance(firebaseInstallationsProvider.get());
  }

  public static DeviceTokenImpl_Factory create(
      Provider<FirebaseInstallations> firebaseInstallationsProvider) {
    return new DeviceTokenImpl_Factory(firebaseInstallationsProvider);
  }

  public static DeviceTokenImpl newInstance(FirebaseInstallations firebaseInstallations) {
    return new DeviceTokenImpl(firebaseInstallations);
  }
}
