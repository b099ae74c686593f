/*
 * Registers PaymentErrorActionViewModel with Hilt's view model lookup. The binds module, in the
 * ViewModelComponent, maps the class key to the view model instance. The key module, in the
 * ActivityRetainedComponent, adds a true flag under that key to the key set. The outer class only
 * groups the two modules and has a private constructor.
 */
package com.norrino.pros.payment.error;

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
@OriginatingElement(topLevelClass = PaymentErrorActionViewModel.class)
public final class PaymentErrorActionViewModelModule {
  private PaymentErrorActionViewModelModule() {
  }

  @Module
  @Instrumented
  @InstallIn(ViewModelComponent.class)
  public abstract static class PaymentErrorActionViewModelBindsModule {
    private PaymentErrorActionViewModelBindsModule() {
    }

    /**
     * Exposes the injected view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentErrorActionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PaymentErrorActionViewModel vm);
  }

  @Module
  @Instrumented
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PaymentErrorActionViewModelKeyModule {
    private PaymentErrorActionViewModelKeyModule() {
    }

    /**
     * Literal true, so the key is always present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentErrorActionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKeyEnabled() {
      return true;
    }
  }
}
