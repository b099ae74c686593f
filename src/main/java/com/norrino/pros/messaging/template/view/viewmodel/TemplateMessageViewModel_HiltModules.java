/*
 * Registers TemplateMessageViewModel with Hilt through two Dagger modules. One binds the class
 * into a String-keyed map of ViewModel; the other adds the same fully qualified class name to a
 * set of String keys. The two strings must match exactly, or a lookup by key will not find the
 * binding.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TemplateMessageViewModel_HiltModules {
  /**
   * Private constructor keeps this holder of the two modules from being instantiated.
   */
  private TemplateMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel")
    public abstract ViewModel binds(TemplateMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.pros.messaging.template.view.viewmodel.TemplateMessageViewModel";
    }
  }
}
