/*
 * Injects four dependencies into an already constructed UnifiedAppHolder through its setters.
 * injectMembers resolves each provider once and passes the value to a matching static helper,
 * which calls one setter. The helpers are public and static, so the component can also inject a
 * single member with a value it already has. Nothing here creates the holder, so it must exist
 * before injection.
 */
package com.pelvatia.sp;

import com.pelvatia.mobile.abtesting.AbTestingActionCreator;
import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.ui.ActivityHierarchyServer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call resolves fresh instances unless
 * the component scopes them.
 */
public final class UnifiedAppHolder_MembersInjector implements MembersInjector<UnifiedAppHolder> {
  private final Provider<ActivityHierarchyServer> activityHierarchyServerProvider;

  private final Provider<AbTestingActionCreator<AppState>> abTestingActionCreatorProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ALAnalytics> alAnalyticsProvider;

  public UnifiedAppHolder_MembersInjector(
      Provider<ActivityHierarchyServer> activityHierarchyServerProvider,
      Provider<AbTestingActionCreator<AppState>> abTestingActionCreatorProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> alAnalyticsProvider) {
    this.activityHierarchyServerProvider = activityHierarchyServerProvider;
    this.abTestingActionCreatorProvider = abTestingActionCreatorProvider;
    this.storeProvider = storeProvider;
    this.alAnalyticsProvider = alAnalyticsProvider;
  }

  public static MembersInjector<UnifiedAppHolder> create(
      Provider<ActivityHierarchyServer> activityHierarchyServerProvider,
      Provider<AbTestingActionCreator<AppState>> abTestingActionCreatorProvider,
      Provider<Store<AppState, Object>> storeProvider,
      Provider<ALAnalytics> alAnalyticsProvider) {
    return new UnifiedAppHolder_MembersInjector(
        activityHierarchyServerProvider,
        abTestingActionCreatorProvider,
        storeProvider,
        alAnalyticsProvider);
  }

  @Override
  public void injectMembers(UnifiedAppHolder instance) {
    // The setters run in a fixed order: hierarchy server, AbTestingActionCreator, store, then
    // analytics. A setter that reads another field sees only the members assigned before it.
    injectSetActivityHierarchyServer(instance, activityHierarchyServerProvider.get());
    injectSetAbTestingActionCreator(instance, abTestingActionCreatorProvider.get());
    injectSetStore(instance, storeProvider.get());
    // Analytics is assigned last, so it is not yet set while the earlier setters run.
    injectSetAlAnalytics(instance, alAnalyticsProvider.get());
  }

  /**
   * Called with a value the caller supplies, so no provider is involved and no null check is made.
   */
  public static void injectSetActivityHierarchyServer(
      UnifiedAppHolder instance, ActivityHierarchyServer activityHierarchyServer) {
    instance.setActivityHierarchyServer(activityHierarchyServer);
  }

  public static void injectSetAbTestingActionCreator(
      UnifiedAppHolder instance, AbTestingActionCreator<AppState> abTestingActionCreator) {
    instance.setAbTestingActionCreator(abTestingActionCreator);
  }

  /**
   * The store is typed to AppState with Object actions, matching the store the CoreApp factory
   * uses.
   */
  public static void injectSetStore(
      UnifiedAppHolder instance, Store<AppState, Object> store) {
    instance.setStore(store);
  }

  public static void injectSetAlAnalytics(
      UnifiedAppHolder instance, ALAnalytics alAnalytics) {
    instance.setAlAnalytics(alAnalytics);
  }
}
