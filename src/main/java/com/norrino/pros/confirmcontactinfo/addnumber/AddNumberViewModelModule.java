/*
 * Registers ConfirmContactInfoAddNumberViewModel under its class key in two maps. The key module
 * puts a true flag into the activity-retained component's key set, marking the view model as
 * known. The binding module maps the same class key to the view model instance in the view model
 * component. Both annotations name the same class, which keeps lookup and creation in step.
 */
package com.norrino.pros.confirmcontactinfo.addnumber;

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
  topLevelClass = com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel.class
)
public final class AddNumberViewModelModule {
  private AddNumberViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AddNumberViewModelKeyModule {
    private AddNumberViewModelKeyModule() {
    }

    /**
     * Only the class key matters here; the boolean value just marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConfirmContactInfoAddNumberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      return true;
    }
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class AddNumberViewModelBindingModule {
    private AddNumberViewModelBindingModule() {
    }

    /**
     * The component builds the view model through its injectable constructor and stores it in the
     * map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConfirmContactInfoAddNumberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConfirmContactInfoAddNumberViewModel vm);
  }
}
