/*
 * Supplies TransitionToUnifiedAppViewEventHandler instances to Dagger from three providers: the
 * app store, the onboarding screen action creator and the home screen action creator. create
 * captures the providers, get resolves each one in turn and hands the results to the static
 * newInstance, which calls the constructor. newInstance can also be used on its own when all three
 * dependencies are already available.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp;

import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.ui.home.HomeScreenActionCreator;
import com.pelvatia.sp.ui.onboarding.OnBoardingScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionToUnifiedAppViewEventHandler_Factory implements Factory<TransitionToUnifiedAppViewEventHandler> {
  /**
   * Store typed over AppState with Object actions; this same store type is injected into
   * TransitionToUnifiedAppView.
   */
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<OnBoardingScreenActionCreator> onBoardingScreenActionCreatorProvider;

  private final Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider;

  public TransitionToUnifiedAppViewEventHandler_Factory(Provider<Store<AppState, Object>> storeProvider, Provider<OnBoardingScreenActionCreator> onBoardingScreenActionCreatorProvider, Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider) {
    this.storeProvider = storeProvider;
    this.onBoardingScreenActionCreatorProvider = onBoardingScreenActionCreatorProvider;
    this.homeScreenActionCreatorProvider = homeScreenActionCreatorProvider;
  }

  @Override
  public TransitionToUnifiedAppViewEventHandler get() {
    // Providers are resolved in the order store, onboarding creator, home creator, and each get
    // yields a newly built handler.
    return newInstance(storeProvider.get(), onBoardingScreenActionCreatorProvider.get(), homeScreenActionCreatorProvider.get());
  }

  public static TransitionToUnifiedAppViewEventHandler_Factory create(Provider<Store<AppState, Object>> storeProvider, Provider<OnBoardingScreenActionCreator> onBoardingScreenActionCreatorProvider, Provider<HomeScreenActionCreator> homeScreenActionCreatorProvider) {
    return new TransitionToUnifiedAppViewEventHandler_Factory(storeProvider, onBoardingScreenActionCreatorProvider, homeScreenActionCreatorProvider);
  }

  /**
   * Parameter order must follow the handler's constructor, since the arguments are passed through
   * unchanged.
   */
  public static TransitionToUnifiedAppViewEventHandler newInstance(Store<AppState, Object> store, OnBoardingScreenActionCreator onBoardingScreenActionCreator, HomeScreenActionCreator homeScreenActionCreator) {
    return new TransitionToUnifiedAppViewEventHandler(store, onBoardingScreenActionCreator, homeScreenActionCreator);
  }
}
