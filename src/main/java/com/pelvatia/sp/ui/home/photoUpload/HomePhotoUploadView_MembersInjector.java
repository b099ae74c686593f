/*
 * Sets the event handler field on an existing HomePhotoUploadView. create builds an injector
 * around one provider, and injectMembers takes a handler from it and delegates to the static
 * injectEventHandler, which callers with a ready handler can use directly.
 */
package com.pelvatia.sp.ui.home.photoUpload;

import com.pelvatia.sp.ui.home.HomeViewEventHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePhotoUploadView_MembersInjector
    implements MembersInjector<HomePhotoUploadView> {
  private final Provider<HomeViewEventHandler> eventHandlerProvider;

  public HomePhotoUploadView_MembersInjector(
      Provider<HomeViewEventHandler> eventHandlerProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<HomePhotoUploadView> create(
      Provider<HomeViewEventHandler> eventHandlerProvider) {
    return new HomePhotoUploadView_MembersInjector(eventHandlerProvider);
  }

  @Override
  public void injectMembers(HomePhotoUploadView instance) {
    // A fresh provider lookup happens per injected view, so handler sharing follows the provider's
    // binding.
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void injectEventHandler(HomePhotoUploadView instance,
      HomeViewEventHandler eventHandler) {
    // Plain field write that replaces any value already set on the view.
    instance.eventHandler = eventHandler;
  }
}
