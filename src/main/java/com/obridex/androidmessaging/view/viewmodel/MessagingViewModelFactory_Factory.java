/*
 * Produces MessagingViewModelFactory objects that need both injected services and values known
 * only at runtime. The constructor stores eight providers. get resolves them, adds the entity,
 * other-user, flag and conversation arguments, and passes everything to newInstance. The class
 * implements no Factory interface because its get takes arguments, and
 * MessagingViewModelFactory_Factory_Impl forwards calls into it.
 */
package com.obridex.androidmessaging.view.viewmodel;

import com.obridex.androidmessaging.domain.pros.GetProsUseCase;
import com.obridex.androidmessaging.manager.MessagingManager;
import com.obridex.androidmessaging.util.ClipBoard;
import com.obridex.androidmessaging.util.MediaIntentFactory;
import com.obridex.androidmessaging.util.NetworkConnectivityChecker;
import com.obridex.androidmessaging.view.mappers.MediaToUri;
import com.obridex.androidmessaging.view.utils.MessagingEventLogger;
import com.norrino.library.utils.DispatcherProvider;

import javax.inject.Provider;

public final class MessagingViewModelFactory_Factory {
  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<MediaToUri> mediaToUriMapperProvider;

  private final Provider<MediaIntentFactory> mediaIntentFactoryProvider;

  private final Provider<ClipBoard> clipBoardProvider;

  private final Provider<MessagingManager> messagingManagerProvider;

  private final Provider<MessagingEventLogger> loggerProvider;

  private final Provider<GetProsUseCase> getProsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MessagingViewModelFactory_Factory(
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<MediaToUri> mediaToUriMapperProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClipBoard> clipBoardProvider,
      Provider<MessagingManager> messagingManagerProvider,
      Provider<MessagingEventLogger> loggerProvider,
      Provider<GetProsUseCase> getProsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.mediaToUriMapperProvider = mediaToUriMapperProvider;
    this.mediaIntentFactoryProvider = mediaIntentFactoryProvider;
    this.clipBoardProvider = clipBoardProvider;
    this.messagingManagerProvider = messagingManagerProvider;
    this.loggerProvider = loggerProvider;
    this.getProsUseCaseProvider = getProsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Seven providers are resolved again on each call, so whether view models share these services
   * depends on how those bindings are scoped.
   */
  public MessagingViewModelFactory get(String entityId, String otherUserId, boolean isAlSp, String conversationSid) {
    // messagingManagerProvider goes through as the Provider itself, unresolved, so the
    // MessagingManager is fetched only when the built factory calls get on it.
    return newInstance(networkConnectivityCheckerProvider.get(), mediaToUriMapperProvider.get(), mediaIntentFactoryProvider.get(), clipBoardProvider.get(), messagingManagerProvider, loggerProvider.get(), getProsUseCaseProvider.get(), dispatcherProvider.get(), entityId, otherUserId, isAlSp, conversationSid);
  }

  /**
   * Only wires the providers together; nothing is resolved or created until get runs.
   */
  public static MessagingViewModelFactory_Factory create(
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<MediaToUri> mediaToUriMapperProvider,
      Provider<MediaIntentFactory> mediaIntentFactoryProvider,
      Provider<ClipBoard> clipBoardProvider,
      Provider<MessagingManager> messagingManagerProvider,
      Provider<MessagingEventLogger> loggerProvider,
      Provider<GetProsUseCase> getProsUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MessagingViewModelFactory_Factory(networkConnectivityCheckerProvider, mediaToUriMapperProvider, mediaIntentFactoryProvider, clipBoardProvider, messagingManagerProvider, loggerProvider, getProsUseCaseProvider, dispatcherProvider);
  }

  /**
   * The argument order must match the MessagingViewModelFactory constructor exactly, with the four
   * runtime values last; every service except the manager arrives already resolved.
   */
  public static MessagingViewModelFactory newInstance(
      NetworkConnectivityChecker networkConnectivityChecker, MediaToUri mediaToUriMapper,
      MediaIntentFactory mediaIntentFactory, ClipBoard clipBoard,
      Provider<MessagingManager> messagingManager, MessagingEventLogger logger,
      GetProsUseCase getProsUseCase, DispatcherProvider dispatcherProvider, String entityId,
      String otherUserId, boolean isAlSp, String conversationSid) {
    return new MessagingViewModelFactory(networkConnectivityChecker, mediaToUriMapper, mediaIntentFactory, clipBoard, messagingManager, logger, getProsUseCase, dispatcherProvider, entityId, otherUserId, isAlSp, conversationSid);
  }
}
