/*
 * Registers ProfileWebsitesViewModel with Hilt through two map contributions keyed lazily by the
 * ViewModel class. KeyModule binds the instance into the HiltViewModelMap-qualified map in
 * ViewModelComponent. KeyModule_ProvideFactory adds a true flag into the KeySet-qualified map in
 * ActivityRetainedComponent. Both entries use the same class key, so the two maps line up.
 */
package com.norrino.pros.profile.websites;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt ViewModel map modules for {@link ProfileWebsitesViewModel}.
 */
@Instrumented
@OriginatingElement(topLevelClass = ProfileWebsitesViewModel.class)
public final class ProfileWebsitesViewModelHiltModules {
  /**
   * Private constructors here and in the nested modules block instantiation, since every binding
   * is abstract or static.
   */
  private ProfileWebsitesViewModelHiltModules() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class KeyModule {
    private KeyModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileWebsitesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(ProfileWebsitesViewModel viewModel);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule_ProvideFactory {
    private KeyModule_ProvideFactory() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileWebsitesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
