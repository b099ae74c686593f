/*
 * Registers MainViewModel with Hilt. BindsModule places it in a map of ViewModel bindings keyed by
 * its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.belnomex.unified.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnomex.unified.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey above exactly.
      return "com.belnomex.unified.ui.MainViewModel";
    }
  }
}
