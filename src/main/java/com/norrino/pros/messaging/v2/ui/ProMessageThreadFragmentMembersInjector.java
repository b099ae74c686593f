/*
 * Fills three fields of a ProMessageThreadFragment: the thread event logger factory, the
 * SpInfoManager and the messaging dependencies. injectMembers resolves each provider at call time
 * and writes the value straight into the fragment's field through a static setter, so each call
 * can assign new objects. The static setters also let callers inject a single field with a value
 * they already hold.
 */
package com.norrino.pros.messaging.v2.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.di.MessagingDependencies;
import com.norrino.pros.messaging.v2.data.analytics.ProMessageThreadEventLogger.Factory;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class ProMessageThreadFragmentMembersInjector implements MembersInjector<ProMessageThreadFragment> {
  /**
   * Factory here is ProMessageThreadEventLogger.Factory from the import, not Dagger's Factory
   * interface.
   */
  private final Provider<Factory> messageThreadLoggerFactoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<MessagingDependencies> messagingInjectorProvider;

  private ProMessageThreadFragmentMembersInjector(
      Provider<Factory> messageThreadLoggerFactoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<MessagingDependencies> messagingInjectorProvider) {
    this.messageThreadLoggerFactoryProvider = messageThreadLoggerFactoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.messagingInjectorProvider = messagingInjectorProvider;
  }

  public static MembersInjector<ProMessageThreadFragment> create(
      Provider<Factory> messageThreadLoggerFactoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<MessagingDependencies> messagingInjectorProvider) {
    return new ProMessageThreadFragmentMembersInjector(messageThreadLoggerFactoryProvider, spInfoManagerProvider, messagingInjectorProvider);
  }

  /**
   * The signature string names the field this setter writes, so it has to be kept in step if the
   * field is renamed or moved. The field must be visible from this package for the direct
   * assignment to compile.
   */
  @InjectedFieldSignature("com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment.messageThreadLoggerFactory")
  public static void injectMessageThreadLoggerFactory(ProMessageThreadFragment instance,
      Factory messageThreadLoggerFactory) {
    instance.messageThreadLoggerFactory = messageThreadLoggerFactory;
  }

  @InjectedFieldSignature("com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment.messagingInjector")
  public static void injectMessagingInjector(ProMessageThreadFragment instance,
      MessagingDependencies messagingInjector) {
    instance.messagingInjector = messagingInjector;
  }

  @InjectedFieldSignature("com.norrino.pros.messaging.v2.ui.ProMessageThreadFragment.spInfoManager")
  public static void injectSpInfoManager(ProMessageThreadFragment instance,
      SpInfoManager spInfoManager) {
    instance.spInfoManager = spInfoManager;
  }

  @Override
  public void injectMembers(ProMessageThreadFragment instance) {
    // Order is logger factory, then SpInfoManager, then messaging dependencies. If a provider
    // throws, fields earlier in this order stay assigned and later ones are left untouched.
    injectMessageThreadLoggerFactory(instance, messageThreadLoggerFactoryProvider.get());
    injectSpInfoManager(instance, spInfoManagerProvider.get());
    injectMessagingInjector(instance, messagingInjectorProvider.get());
  }
}
