/*
 * Registers SwitchBusinessViewModel with Dagger multibindings by its fully qualified class name.
 * BindsModule contributes the view model to a String-to-ViewModel map, and KeyModule contributes
 * the same name to a String set.
 */
package com.belnomex.unified.ui.switchbusiness.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchBusinessViewModel_HiltModules {
  private SwitchBusinessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string KeyModule returns. If the class is renamed or moved, both
     * strings must change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel")
    public abstract ViewModel binds(SwitchBusinessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnomex.unified.ui.switchbusiness.model.SwitchBusinessViewModel";
    }
  }
}
