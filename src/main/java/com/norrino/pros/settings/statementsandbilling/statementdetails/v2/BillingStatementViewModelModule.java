/*
 * Registers BillingStatementViewModel with Hilt in two places under one lazy class key. The
 * binding module adds the view model to the view model map of ViewModelComponent, and the key
 * module adds true to the key set of ActivityRetainedComponent. The fragment factory checks the
 * key set to decide whether Hilt builds a class and then takes the instance from the map, so the
 * two keys must stay identical.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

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
    topLevelClass = BillingStatementViewModel.class
)
public final class BillingStatementViewModelModule {
  private BillingStatementViewModelModule() {
  }

  /**
   * Binds {@link BillingStatementViewModel} into the Hilt view model map.
   */
  @Module
  @Instrumented
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillingStatementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BillingStatementViewModel viewModel);
  }

  /**
   * Adds the key of {@link BillingStatementViewModel} to the Hilt view model key set.
   */
  @Module
  @Instrumented
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillingStatementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Only a marker value; the class key is what the key set is searched by.
      return true;
    }
  }
}
