/*
 * Supplies a CoreApp on demand. get() pulls a store, a clock, an RxPermissions and an ALAnalytics
 * from its four providers, then hands them with the kept SPModule to the static provide method.
 * That method calls the module and rejects a null result. The constructor and create() only keep
 * references, so nothing is resolved until get() runs.
 */
package com.pelvatia.sp;

import com.pelvatia.mobile.core.CoreApp;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class SPModule_ProvideCoreApp$app_releaseFactory implements Factory<CoreApp> {
  private final SPModule module;

  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public SPModule_ProvideCoreApp$app_releaseFactory(
      SPModule module,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<Clock> clockProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CoreApp get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order store,
    // clock, permissions, analytics. They are asked again on every call, so sharing depends on the
    // scope the component wires in.
    return provideCoreApp$app_release(
        module,
        storeProvider.get(),
        clockProvider.get(),
        rxPermissionsProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static SPModule_ProvideCoreApp$app_releaseFactory create(
      SPModule module,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<Clock> clockProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new SPModule_ProvideCoreApp$app_releaseFactory(
        module, storeProvider, clockProvider, rxPermissionsProvider, analyticsProvider);
  }

  /**
   * Public and static so the component can call it directly with values it already holds, skipping
   * the Provider wrappers.
   */
  public static CoreApp provideCoreApp$app_release(
      SPModule instance,
      Store<AppState, Object> store,
      Clock clock,
      RxPermissions rxPermissions,
      ALAnalytics analytics) {
    // Throws NullPointerException if the module returns null, so dependents never receive a null
    // CoreApp.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCoreApp$app_release(store, clock, rxPermissions, analytics));
  }
}
