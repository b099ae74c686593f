/*
 * Registers AddBusinessCategoriesViewModel with Hilt in two places: BindsModule puts it into a map
 * of ViewModel bindings keyed by its class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBusinessCategoriesViewModel_HiltModules {
  private AddBusinessCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel")
    public abstract ViewModel binds(AddBusinessCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, or the set entry and the map key name
      // different things.
      return "com.belnomex.unified.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel";
    }
  }
}
