/*
 * Builds NotificationIdImpl objects for Dagger: each get() takes a SharedPreferences from the
 * stored provider and passes it to the constructor, while the static create and newInstance
 * methods let callers make the factory or the object directly.
 */
package com.pelvatia.mobile.alpush.internal;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationIdImpl_Factory implements Factory<NotificationIdImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public NotificationIdImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationIdImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static NotificationIdImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new NotificationIdImpl_Factory(prefsProvider);
  }

  public static NotificationIdImpl newInstance(SharedPreferences prefs) {
    return new NotificationIdImpl(prefs);
  }
}
