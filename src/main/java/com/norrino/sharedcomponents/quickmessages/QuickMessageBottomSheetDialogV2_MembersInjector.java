/*
 * Dagger field injector that fills three fields of a QuickMessageBottomSheetDialogV2 from
 * providers given at construction. The constructor, or create, only stores the providers.
 * injectMembers then asks each provider for a value, in the order dispatcher, template repository,
 * logger. It passes each value to the matching static inject method, which assigns the field
 * directly, so those fields must be reachable from this package.
 */
package com.norrino.sharedcomponents.quickmessages;

import com.norrino.library.utils.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickMessageBottomSheetDialogV2_MembersInjector implements MembersInjector<QuickMessageBottomSheetDialogV2> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<QuickMessageTemplateRepositoryV2> templateRepositoryV2Provider;

  private final Provider<QuickMessageLogger> quickMessageLoggerProvider;

  public QuickMessageBottomSheetDialogV2_MembersInjector(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<QuickMessageTemplateRepositoryV2> templateRepositoryV2Provider,
      Provider<QuickMessageLogger> quickMessageLoggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.templateRepositoryV2Provider = templateRepositoryV2Provider;
    this.quickMessageLoggerProvider = quickMessageLoggerProvider;
  }

  // Equivalent to calling the constructor; no provider is asked for a value until injectMembers
  // runs.
  public static MembersInjector<QuickMessageBottomSheetDialogV2> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<QuickMessageTemplateRepositoryV2> templateRepositoryV2Provider,
      Provider<QuickMessageLogger> quickMessageLoggerProvider) {
    return new QuickMessageBottomSheetDialogV2_MembersInjector(dispatcherProvider, templateRepositoryV2Provider, quickMessageLoggerProvider);
  }

  @Override
  public void injectMembers(QuickMessageBottomSheetDialogV2 instance) {
    // Values are fetched at injection time, so each injected dialog gets whatever the providers
    // supply at that moment.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectTemplateRepositoryV2(instance, templateRepositoryV2Provider.get());
    injectQuickMessageLogger(instance, quickMessageLoggerProvider.get());
  }

  // The static inject methods can also be called alone to set a single field without going through
  // the providers.
  public static void injectDispatcherProvider(QuickMessageBottomSheetDialogV2 instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectTemplateRepositoryV2(QuickMessageBottomSheetDialogV2 instance,
      QuickMessageTemplateRepositoryV2 templateRepositoryV2) {
    instance.templateRepositoryV2 = templateRepositoryV2;
  }

  public static void injectQuickMessageLogger(QuickMessageBottomSheetDialogV2 instance,
      QuickMessageLogger quickMessageLogger) {
    instance.quickMessageLogger = quickMessageLogger;
  }
}
