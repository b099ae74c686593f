/*
 * Supplies KeyModule's view model key string as a Dagger Factory, with one shared factory instance
 * created lazily in a nested holder class.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide returns null, because this provided value is not allowed to be
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TemplateMessageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first touches this holder, and class initialization makes
   * that happen once.
   */
  private static final class InstanceHolder {
    private static final TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemplateMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
