/*
 * Dagger factory that constructs ALPushRegistrationManagerImpl from four dependencies: a
 * PushRegistrationService, a DeviceToken, the ALPushConfig and a CoroutineScope. get() reads all
 * four providers in declaration order and passes the values to newInstance, which calls the
 * constructor with no further checks. DaggerALPushComponent wraps this factory in DoubleCheck, so
 * within one component the manager is built once.
 */
package com.pelvatia.mobile.alpush.internal;

import com.pelvatia.mobile.alpush.ALPushConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ALPushRegistrationManagerImpl_Factory implements Factory<ALPushRegistrationManagerImpl> {
  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private final Provider<DeviceToken> deviceTokenProvider;

  private final Provider<ALPushConfig> pushConfigProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ALPushRegistrationManagerImpl_Factory(
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<DeviceToken> deviceTokenProvider, Provider<ALPushConfig> pushConfigProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.deviceTokenProvider = deviceTokenProvider;
    this.pushConfigProvider = pushConfigProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ALPushRegistrationManagerImpl get() {
    // Reading these providers can trigger creation of their dependencies, for example the token
    // chain that starts at FirebaseInstallations.
    return newInstance(pushRegistrationServiceProvider.get(), deviceTokenProvider.get(), pushConfigProvider.get(), coroutineScopeProvider.get());
  }

  public static ALPushRegistrationManagerImpl_Factory create(
      Provider<PushRegistrationService> pushRegistrationServiceProvider,
      Provider<DeviceToken> deviceTokenProvider, Provider<ALPushConfig> pushConfigProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ALPushRegistrationManagerImpl_Factory(pushRegistrationServiceProvider, deviceTokenProvider, pushConfigProvider, coroutineScopeProvider);
  }

  public static ALPushRegistrationManagerImpl newInstance(
      PushRegistrationService pushRegistrationService, DeviceToken deviceToken,
      ALPushConfig pushConfig, CoroutineScope coroutineScope) {
    // The argument order must match the constructor: service, token, config, scope.
    return new ALPushRegistrationManagerImpl(pushRegistrationService, deviceToken, pushConfig, coroutineScope);
  }
}
