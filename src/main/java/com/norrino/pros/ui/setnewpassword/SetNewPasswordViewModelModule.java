package com.norrino.pros.ui.setnewpassword;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;
import dagger.multibindings.f;

/**
 * Hilt modules for {@link SetNewPasswordMigrationViewModel}: one registers its key, the other binds
 * the view model into the view model map.
 */
@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = SetNewPasswordMigrationViewModel.class)
public final class SetNewPasswordViewModelModule {

  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private SetNewPasswordViewModelModule() {}

  /** Registers the view model's key. */
  @h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class ViewModelMapModule {

    private ViewModelMapModule() {}

    /**
     * Always returns true, and SetNewPasswordHasViewModelProvider passes this value on. The
     * annotations key the entry by SetNewPasswordMigrationViewModel.class.
     */
    @i
    @d
    @f(SetNewPasswordMigrationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  /** Binds the view model. */
  @h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class ViewModelBindingModule {

    private ViewModelBindingModule() {}

    /**
     * Abstract and has no body; the annotations alone tie this view model to its class key as an
     * s1.
     */
    @dagger.a_2
    @d
    @f(SetNewPasswordMigrationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(SetNewPasswordMigrationViewModel vm);
  }
}
