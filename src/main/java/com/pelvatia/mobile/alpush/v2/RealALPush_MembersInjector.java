/*
 * Fills an already-built RealALPush with its registration manager through a setter: injectMembers
 * asks the provider for a manager and passes it to the static helper, which calls the instance's
 * setter.
 */
package com.pelvatia.mobile.alpush.v2;

import com.pelvatia.mobile.alpush.internal.ALPushRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealALPush_MembersInjector implements MembersInjector<RealALPush> {
  private final Provider<ALPushRegistrationManager> registrationManagerProvider;

  public RealALPush_MembersInjector(
      Provider<ALPushRegistrationManager> registrationManagerProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
  }

  public static MembersInjector<RealALPush> create(
      Provider<ALPushRegistrationManager> registrationManagerProvider) {
    return new RealALPush_MembersInjector(registrationManagerProvider);
  }

  @Override
  public void injectMembers(RealALPush instance) {
    // The provider is queried on each injection, so injecting the same instance twice calls the
    // setter twice with whatever the provider returns then.
    injectSetRegistrationManager$app_release(instance, registrationManagerProvider.get());
  }

  public static void injectSetRegistrationManager$app_release(RealALPush instance,
      ALPushRegistrationManager registrationManager) {
    instance.setRegistrationManager$app_release(registrationManager);
  }
}
