/*
 * Supplies an already-created AdsMessageThreadFragment with a view-model factory and an event
 * handler by writing two of its fields directly. The two providers are kept from construction or
 * from create. Each injectMembers call asks each provider for a value, so whether the fragment
 * gets a shared or a new object depends on how those providers behave. The static inject methods
 * let a caller set one field with a value it already holds, without a provider.
 */
package com.pelvatia.sp.feature.messaging.v2.thread.ui;

import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsMessageThreadFragment_MembersInjector implements MembersInjector<AdsMessageThreadFragment> {
  private final Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider;

  private final Provider<MessageHaDetailsViewEventHandler> eventHandlerProvider;

  public AdsMessageThreadFragment_MembersInjector(
      Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider,
      Provider<MessageHaDetailsViewEventHandler> eventHandlerProvider) {
    this._viewModelFactoryProvider = _viewModelFactoryProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  public static MembersInjector<AdsMessageThreadFragment> create(
      Provider<MessageThreadViewModelFactory.Factory> _viewModelFactoryProvider,
      Provider<MessageHaDetailsViewEventHandler> eventHandlerProvider) {
    return new AdsMessageThreadFragment_MembersInjector(_viewModelFactoryProvider, eventHandlerProvider);
  }

  @Override
  public void injectMembers(AdsMessageThreadFragment instance) {
    // The factory field is set before the event handler. Both get() calls happen at injection
    // time, not when this injector is built.
    inject_viewModelFactoryProvider(instance, _viewModelFactoryProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  public static void inject_viewModelFactoryProvider(AdsMessageThreadFragment instance,
      MessageThreadViewModelFactory.Factory _viewModelFactoryProvider) {
    instance._viewModelFactoryProvider = _viewModelFactoryProvider;
  }

  public static void injectEventHandler(AdsMessageThreadFragment instance,
      MessageHaDetailsViewEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
