/*
 * Registers OppLeadViewModel with Hilt through two nested modules that share the same lazy class
 * key. KeySetModule, installed in ActivityRetainedComponent, adds a true entry to the view-model
 * key set. ViewModelBindingModule, installed in ViewModelComponent, binds the view model into
 * Hilt's view-model map.
 */
package com.norrino.pros.opportunityleads.redesign;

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

@Instrumented
@OriginatingElement(
    topLevelClass = OppLeadViewModel.class
)
public final class OppLeadViewModelModule {
  private OppLeadViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    // Registers OppLeadViewModel in the set of Hilt view model keys.
    @Provides
    @IntoMap
    @LazyClassKey(OppLeadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OppLeadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OppLeadViewModel viewModel);
  }
}
