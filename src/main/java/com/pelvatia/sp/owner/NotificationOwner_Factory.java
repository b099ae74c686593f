/*
 * Assembles a NotificationOwner for Dagger from eight dependencies. Six are action creators:
 * unread counts, leads, lead details, reviews, the home screen and
 * MessageHaDetailsScreenActionCreator. The other two are analytics and the app store. The factory
 * only stores providers. get resolves every one of them in declaration order and passes the
 * results to newInstance, which forwards them unchanged to the NotificationOwner constructor.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator;
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator;
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator;
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationOwner_Factory implements Factory<NotificationOwner> {
  /**
   * There is one provider per constructor parameter of NotificationOwner, and the field order
   * mirrors the parameter order of newInstance.
   */
  private final Provider<UnreadCountsActionCreator> unreadCountsActionCreatorProvider;

  private final Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider;

  private final Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider;

  private final Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider;

  private final Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

  private final Provider<MessageHaDetailsScreenActionCreator> messageHaDetailsScreenActionCreatorProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  private final Provider<Store<AppState, Object>> storeProvider;

  /**
   * The constructor stores references only; no provider is called here.
   */
  public NotificationOwner_Factory(
      Provider<UnreadCountsActionCreator> unreadCountsActionCreatorProvider,
      Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider,
      Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider,
      Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider,
      Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider,
      Provider<MessageHaDetailsScreenActionCreator> messageHaDetailsScreenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    this.unreadCountsActionCreatorProvider = unreadCountsActionCreatorProvider;
    this.leadsScreenActionCreatorProvider = leadsScreenActionCreatorProvider;
    this.leadDetailsScreenActionCreatorProvider = leadDetailsScreenActionCreatorProvider;
    this.reviewsScreenActionCreatorProvider = reviewsScreenActionCreatorProvider;
    this.homeScreenActionCreatorProvider = homeScreenActionCreatorProvider;
    this.messageHaDetailsScreenActionCreatorProvider = messageHaDetailsScreenActionCreatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public NotificationOwner get() {
    // All eight providers are queried on every get, left to right. If any of them throws, the
    // later ones are never called and no NotificationOwner is built.
    return newInstance(unreadCountsActionCreatorProvider.get(), leadsScreenActionCreatorProvider.get(), leadDetailsScreenActionCreatorProvider.get(), reviewsScreenActionCreatorProvider.get(), homeScreenActionCreatorProvider.get(), messageHaDetailsScreenActionCreatorProvider.get(), analyticsProvider.get(), storeProvider.get());
  }

  /**
   * create keeps the providers unresolved, so none of the eight dependencies is requested until
   * the first get.
   */
  public static NotificationOwner_Factory create(
      Provider<UnreadCountsActionCreator> unreadCountsActionCreatorProvider,
      Provider<LeadsScreenActionCreator> leadsScreenActionCreatorProvider,
      Provider<LeadDetailsScreenActionCreator> leadDetailsScreenActionCreatorProvider,
      Provider<ReviewsScreenActionCreator> reviewsScreenActionCreatorProvider,
      Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider,
      Provider<MessageHaDetailsScreenActionCreator> messageHaDetailsScreenActionCreatorProvider,
      Provider<ALAnalytics> analyticsProvider,
      Provider<Store<AppState, Object>> storeProvider) {
    return new NotificationOwner_Factory(unreadCountsActionCreatorProvider, leadsScreenActionCreatorProvider, leadDetailsScreenActionCreatorProvider, reviewsScreenActionCreatorProvider, homeScreenActionCreatorProvider, messageHaDetailsScreenActionCreatorProvider, analyticsProvider, storeProvider);
  }

  /**
   * This static entry builds the owner from objects that are already resolved, so callers can skip
   * the providers. Its argument order matches the NotificationOwner constructor one for one.
   */
  public static NotificationOwner newInstance(
      UnreadCountsActionCreator unreadCountsActionCreator,
      LeadsScreenActionCreator leadsScreenActionCreator,
      LeadDetailsScreenActionCreator leadDetailsScreenActionCreator,
      ReviewsScreenActionCreator reviewsScreenActionCreator,
      HomeScreenActionCreator homeScreenActionCreator,
      MessageHaDetailsScreenActionCreator messageHaDetailsScreenActionCreator,
      ALAnalytics analytics, Store<AppState, Object> store) {
    // NotificationOwner gets the same objects it was passed, in the same order; this method adds
    // no checks or defaults.
    return new NotificationOwner(unreadCountsActionCreator, leadsScreenActionCreator, leadDetailsScreenActionCreator, reviewsScreenActionCreator, homeScreenActionCreator, messageHaDetailsScreenActionCreator, analytics, store);
  }
}
