/*
 * Assembles SwitchBusinessesViewEventHandler objects for Dagger out of eleven providers. They
 * supply the AppState store, a session action creator, an external intent owner, and action
 * creators for the home, switch businesses, my business, reviews and leads screens, along with
 * Android Resources, analytics and a SplitManager. The constructor and create only keep the
 * providers. Each get() call reads every provider once, in field order, and passes the results to
 * newInstance, which alone calls the handler's constructor. Adding or removing a handler
 * dependency means changing the fields, both provider-taking signatures, get() and newInstance
 * together.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui;

import android.content.res.Resources;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.session.SessionActionCreator;
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator;
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator;
import com.pelvatia.sp.owner.ExternalIntentOwner;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator;
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchBusinessesViewEventHandler_Factory implements Factory<SwitchBusinessesViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<SessionActionCreator> sessionActionCreatorProvider;

  private final Provider<ExternalIntentOwner> externalIntentOwnerProvider;

  private final Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

  /**
   * This has the same type that SwitchBusinessesScreenActionCreator_Factory builds. This factory
   * does not refer to that class, so which object arrives is decided by whatever supplies this
   * provider.
   */
  private final Provider<SwitchBusinessesScreenActionCreator> switchBusinessesScreenActionCreatorProvider;

  private final Provider<MyBusinessScreenActionCreator> myBusinessScreenActionCreatorProvider;

  private final Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider;

  private final Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider;

  /**
   * Android Resources are passed straight to the handler; this factory never reads from them.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<SplitManager> splitManagerProvider;

  /**
   * Only stores the providers without calling them, so building this factory constructs none of
   * the handler's dependencies.
   */
  public SwitchBusinessesViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<SessionActionCreator> sessionActionCreatorProvider,
      Provider<ExternalIntentOwner> externalIntentOwnerProvider,
      Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider,
      Provider<SwitchBusinessesScreenActionCreator> switchBusinessesScreenActionCreatorProvider,
      Provider<MyBusinessScreenActionCreator> myBusinessScreenActionCreatorProvider,
      Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider,
      Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider,
      Provider<Resources> resourcesProvider, Provider<ALAnalytics> analyticsProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.storeProvider = storeProvider;
    this.sessionActionCreatorProvider = sessionActionCreatorProvider;
    this.externalIntentOwnerProvider = externalIntentOwnerProvider;
    this.homeScreenActionCreatorProvider = homeScreenActionCreatorProvider;
    this.switchBusinessesScreenActionCreatorProvider = switchBusinessesScreenActionCreatorProvider;
    this.myBusinessScreenActionCreatorProvider = myBusinessScreenActionCreatorProvider;
    this.reviewsScreenActionCreatorProvider = reviewsScreenActionCreatorProvider;
    this.leadsScreenActionCreatorProvider = leadsScreenActionCreatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  @Override
  public SwitchBusinessesViewEventHandler get() {
    // Makes eleven provider reads per call, in field order. If a provider builds new objects each
    // time, every handler gets fresh dependencies. If a provider returns one cached object, every
    // handler shares it.
    return newInstance(storeProvider.get(), sessionActionCreatorProvider.get(), externalIntentOwnerProvider.get(), homeScreenActionCreatorProvider.get(), switchBusinessesScreenActionCreatorProvider.get(), myBusinessScreenActionCreatorProvider.get(), reviewsScreenActionCreatorProvider.get(), leadsScreenActionCreatorProvider.get(), resourcesProvider.get(), analyticsProvider.get(), splitManagerProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor and keeps its parameter order. All eleven
   * parameter types differ, so swapping two arguments fails to compile instead of misrouting a
   * dependency.
   */
  public static SwitchBusinessesViewEventHandler_Factory create(
      Provider<Store<AppState, Object>> storeProvider,
      Provider<SessionActionCreator> sessionActionCreatorProvider,
      Provider<ExternalIntentOwner> externalIntentOwnerProvider,
      Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider,
      Provider<SwitchBusinessesScreenActionCreator> switchBusinessesScreenActionCreatorProvider,
      Provider<MyBusinessScreenActionCreator> myBusinessScreenActionCreatorProvider,
      Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider,
      Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider,
      Provider<Resources> resourcesProvider, Provider<ALAnalytics> analyticsProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new SwitchBusinessesViewEventHandler_Factory(storeProvider, sessionActionCreatorProvider, externalIntentOwnerProvider, homeScreenActionCreatorProvider, switchBusinessesScreenActionCreatorProvider, myBusinessScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, leadsScreenActionCreatorProvider, resourcesProvider, analyticsProvider, splitManagerProvider);
  }

  /**
   * Builds a handler directly from objects that are already available, for callers that bypass
   * providers. The eleven arguments go to the handler's constructor in the order they arrive.
   */
  public static SwitchBusinessesViewEventHandler newInstance(Store<AppState, Object> store,
      SessionActionCreator sessionActionCreator, ExternalIntentOwner externalIntentOwner,
      HomeScreenActionCreator homeScreenActionCreator,
      SwitchBusinessesScreenActionCreator switchBusinessesScreenActionCreator,
      MyBusinessScreenActionCreator myBusinessScreenActionCreator,
      ReviewsScreenActionCreator reviewsScreenActionCreator,
      LeadsScreenActionCreator leadsScreenActionCreator, Resources resources,
      ALAnalytics analytics, SplitManager splitManager) {
    return new SwitchBusinessesViewEventHandler(store, sessionActionCreator, externalIntentOwner, homeScreenActionCreator, switchBusinessesScreenActionCreator, myBusinessScreenActionCreator, reviewsScreenActionCreator, leadsScreenActionCreator, resources, analytics, splitManager);
  }
}
