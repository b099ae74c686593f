/*
 * Two Dagger modules register LeadDetailsViewModel with Hilt. BindsModule puts the view model into
 * a String-keyed map of ViewModel bindings, and KeyModule adds the same fully qualified class name
 * to a set of keys. The two strings are identical, which links the key in the set to its map
 * entry.
 */
package com.norrino.pros.leaddetails.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadDetailsViewModel_HiltModules {
  private LeadDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel")
    public abstract ViewModel binds(LeadDetailsViewModel vm);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel";
    }
  }
}
