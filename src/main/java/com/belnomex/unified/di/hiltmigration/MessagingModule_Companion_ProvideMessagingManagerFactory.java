/*
 * Supplies a MessagingManager taken from MessagingModule.Companion with no dependencies, so one
 * shared factory instance serves every caller.
 */
package com.belnomex.unified.di.hiltmigration;

import com.obridex.androidmessaging.manager.MessagingManager;

import dagger.internal.Factory;

public final class MessagingModule_Companion_ProvideMessagingManagerFactory implements Factory<MessagingManager> {
  @Override
  public MessagingManager get() {
    return provideMessagingManager();
  }

  public static MessagingModule_Companion_ProvideMessagingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagingManager provideMessagingManager() {
    return MessagingModule.Companion.provideMessagingManager();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final MessagingModule_Companion_ProvideMessagingManagerFactory INSTANCE = new MessagingModule_Companion_ProvideMessagingManagerFactory();
  }
}
