/*
 * Supplies a SessionStore to Dagger from four inputs: a Context, a LockBox, a Gson instance and an
 * ALAnalytics, each drawn from its own provider when get() runs. They go to
 * SessionStoreModule.provideSessionStore$app_release in that order, and a null return is turned
 * into NullPointerException.
 */
package com.pelvatia.sp.store.session;

import android.content.Context;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.core.prefs.LockBox;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreModule_ProvideSessionStore$app_releaseFactory implements Factory<SessionStore> {
  private final SessionStoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LockBox> lockBoxProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public SessionStoreModule_ProvideSessionStore$app_releaseFactory(SessionStoreModule module,
      Provider<Context> contextProvider, Provider<LockBox> lockBoxProvider,
      Provider<Gson> gsonProvider, Provider<ALAnalytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lockBoxProvider = lockBoxProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SessionStore get() {
    // Every call resolves all four providers again and reruns the module method, so the factory
    // itself never caches a SessionStore.
    return provideSessionStore$app_release(module, contextProvider.get(), lockBoxProvider.get(), gsonProvider.get(), analyticsProvider.get());
  }

  public static SessionStoreModule_ProvideSessionStore$app_releaseFactory create(
      SessionStoreModule module, Provider<Context> contextProvider,
      Provider<LockBox> lockBoxProvider, Provider<Gson> gsonProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new SessionStoreModule_ProvideSessionStore$app_releaseFactory(module, contextProvider, lockBoxProvider, gsonProvider, analyticsProvider);
  }

  /**
   * Static, so the same module call and null check can be used with values already in hand,
   * skipping the providers.
   */
  public static SessionStore provideSessionStore$app_release(SessionStoreModule instance,
      Context context, LockBox lockBox, Gson gson, ALAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore$app_release(context, lockBox, gson, analytics));
  }
}
