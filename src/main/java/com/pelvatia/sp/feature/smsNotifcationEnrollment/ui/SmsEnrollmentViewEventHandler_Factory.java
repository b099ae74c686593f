/*
 * Builds SmsEnrollmentViewEventHandler objects for Dagger from three providers: the AppState
 * store, an SMS enrollment screen action creator and an analytics object. The constructor only
 * keeps the providers, so nothing is fetched until get(). get() pulls one value from each provider
 * and passes the three to newInstance, the only method here that calls the handler's constructor.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsEnrollmentViewEventHandler_Factory implements Factory<SmsEnrollmentViewEventHandler> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<SmsEnrollmentScreenActionCreator> smsEnrollmentScreenActionsProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public SmsEnrollmentViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<SmsEnrollmentScreenActionCreator> smsEnrollmentScreenActionsProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.smsEnrollmentScreenActionsProvider = smsEnrollmentScreenActionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SmsEnrollmentViewEventHandler get() {
    // Each call reads all three providers again and builds a new handler. Whether handlers share a
    // store, action creator or analytics object depends only on what the providers return.
    return newInstance(storeProvider.get(), smsEnrollmentScreenActionsProvider.get(), analyticsProvider.get());
  }

  public static SmsEnrollmentViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<SmsEnrollmentScreenActionCreator> smsEnrollmentScreenActionsProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new SmsEnrollmentViewEventHandler_Factory(storeProvider, smsEnrollmentScreenActionsProvider, analyticsProvider);
  }

  /**
   * Lets code that already holds the three objects build a handler without any providers. The
   * arguments go to the handler's constructor in the order they arrive.
   */
  public static SmsEnrollmentViewEventHandler newInstance(Store<AppState, Object> store,
      SmsEnrollmentScreenActionCreator smsEnrollmentScreenActions, ALAnalytics analytics) {
    return new SmsEnrollmentViewEventHandler(store, smsEnrollmentScreenActions, analytics);
  }
}
