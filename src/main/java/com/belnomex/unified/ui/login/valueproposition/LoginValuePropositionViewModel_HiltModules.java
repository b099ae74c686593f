/*
 * Registers LoginValuePropositionViewModel with Dagger multibindings under its fully qualified
 * class name. BindsModule puts the view model into a String-to-ViewModel map, and KeyModule adds
 * the same name to a String set.
 */
package com.belnomex.unified.ui.login.valueproposition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginValuePropositionViewModel_HiltModules {
  private LoginValuePropositionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string is identical to the one KeyModule adds to the set. Both name the class by
     * its full path, so renaming or moving the class means changing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel")
    public abstract ViewModel binds(LoginValuePropositionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnomex.unified.ui.login.valueproposition.LoginValuePropositionViewModel";
    }
  }
}
