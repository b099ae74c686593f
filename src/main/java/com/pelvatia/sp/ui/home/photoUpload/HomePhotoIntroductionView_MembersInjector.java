/*
 * Sets the event handler field on a HomePhotoIntroductionView that already exists. create wraps a
 * provider in an injector, and injectMembers takes one handler from that provider and passes it to
 * the static injectEventHandler, which can also be called directly with a handler already in hand.
 */
package com.pelvatia.sp.ui.home.photoUpload;

import com.pelvatia.sp.ui.home.HomeViewEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePhotoIntroductionView_MembersInjector
    implements MembersInjector<HomePhotoIntroductionView> {
  private final Provider<HomeViewEventHandler> eventHandlerProvider;

  public HomePhotoIntroductionView_MembersInjector(
      Provider<HomeViewEventHandler> eventHandlerProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<HomePhotoIntroductionView> create(
      Provider<HomeViewEventHandler> eventHandlerProvider) {
    return new HomePhotoIntroductionView_MembersInjector(eventHandlerProvider);
  }

  @Override
  public void injectMembers(HomePhotoIntroductionView instance) {
    // The provider is asked again on each call, so whether views share one handler depends on how
    // the provider is bound.
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectEventHandler(
      HomePhotoIntroductionView instance,
      HomeViewEventHandler eventHandler) {
    // Writes the field directly, so the field must be visible from this package; any earlier value
    // is overwritten.
    instance.eventHandler = eventHandler;
  }
}
